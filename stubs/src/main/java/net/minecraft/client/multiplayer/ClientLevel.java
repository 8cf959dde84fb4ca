// Stand-in for Minecraft 1.19.2 (not the real game): the client's copy of the world (it holds only the client player).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(true, null);
	}
}
