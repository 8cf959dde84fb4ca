// Stand-in for Minecraft 1.19.2 (not the real game): how much a tooltip shows.
package net.minecraft.world.item;

public enum TooltipFlag {
	NORMAL, ADVANCED
}
