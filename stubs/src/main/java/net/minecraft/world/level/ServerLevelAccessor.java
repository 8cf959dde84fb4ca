// Stand-in for Minecraft 1.19.2 (not the real game): a server-side world.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
