// Stand-in for Minecraft 1.19.2 (not the real game): block entities (the stand-in has none).
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
