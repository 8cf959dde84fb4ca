// Stand-in for Minecraft 1.19.2 (not the real game): the server: one flat overworld, its players, commands and ticks.
package net.minecraft.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.HostCommands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	private final Commands commands = new Commands();
	private final List<ServerPlayer> players = new ArrayList<>();

	public MinecraftServer() {
		HostCommands.register(commands.m_82094_());
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public Commands m_129892_() {
		return commands;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	public ServerPlayer getPlayer(String name) {
		return players.stream().filter(p -> p.m_36316_().getName().equals(name)).findFirst().orElse(null);
	}

	/** Logs a player in at the world spawn; the first one is also the client's player. */
	public ServerPlayer login(String name) {
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
		if (players.isEmpty())
			Minecraft.connect(new ClientPacketListener(this), new LocalPlayer(new ClientLevel(), profile));
		ServerPlayer player = new ServerPlayer(this, overworld, profile);
		player.m_7678_(0.5, 64, 0.5, 0, 0);
		players.add(player);
		overworld.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/** A dead player comes back at the world spawn as a new player object with the same profile and game mode. */
	public void respawn(ServerPlayer dead) {
		ServerPlayer player = new ServerPlayer(this, overworld, dead.m_36316_());
		player.m_143403_(dead.f_8941_.m_9290_());
		player.m_7678_(0.5, 64, 0.5, 0, 0);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
		players.set(players.indexOf(dead), player);
		overworld.m_7967_(player);
	}

	public CommandSourceStack sourceOf(Player player) {
		// Every player gets permission level 4 here, while the game grants each player the level
		// set by the server's operator list.
		return new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), player.m_20155_(), overworld, 4, player.m_7755_().getString(),
				player.m_5446_(), this, player);
	}

	/** Runs a console line as the named player. */
	public int runCommand(String player, String command) {
		return commands.m_230957_(sourceOf(getPlayer(player)), command);
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, overworld));
		overworld.tickEntities();
		for (ServerPlayer player : new ArrayList<>(players)) {
			// START and END are posted back to back with no player update between them, while in
			// the game they bracket the player's own tick.
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, overworld));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
