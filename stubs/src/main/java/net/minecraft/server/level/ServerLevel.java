// Stand-in for Minecraft 1.19.2 (not the real game): the server's overworld.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
	/**
	 * A fresh, empty storage, not the one the game's level takes from its chunk source.
	 */
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server) {
		super(false, server);
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}
}
