// Stand-in for Minecraft 1.19.2 (not the real game): the heightmap kinds.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		/** Blocks that stop motion, fluids included, leaves not. */
		MOTION_BLOCKING_NO_LEAVES,
		/** Blocks that stop motion. */
		OCEAN_FLOOR
	}
}
