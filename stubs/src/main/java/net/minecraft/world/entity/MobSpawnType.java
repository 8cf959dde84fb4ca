// Stand-in for Minecraft 1.19.2 (not the real game): why a mob was spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
	NATURAL, COMMAND, SPAWN_EGG, MOB_SUMMONED
}
