// Stand-in for Minecraft 1.19.2 (not the real game): a player's abilities.
package net.minecraft.world.entity.player;

public class Abilities {
	/** instabuild: creative players use items up without losing them. */
	public boolean f_35937_;
}
