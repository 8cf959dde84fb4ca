// Stand-in for Minecraft 1.19.2 (not the real game): the overworld's dimension type.
package net.minecraft.world.level.dimension;

public class DimensionType {
	public int m_63936_(long dayTime) {
		return (int) (dayTime / 24000L % 8L + 8L) % 8;
	}
}
