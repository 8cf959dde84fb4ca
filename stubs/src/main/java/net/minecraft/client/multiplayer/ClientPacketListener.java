// Stand-in for Minecraft 1.19.2 (not the real game): the client's connection; its player list mirrors the server's players.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	private final MinecraftServer server;

	public ClientPacketListener(MinecraftServer server) {
		this.server = server;
	}

	@Nullable
	public PlayerInfo m_104949_(UUID id) {
		for (ServerPlayer player : server.getPlayers())
			if (player.m_20148_().equals(id))
				return new PlayerInfo(player.f_8941_.m_9290_());
		return null;
	}
}
