// Stand-in for Minecraft 1.19.2 (not the real game): the vanilla blocks the stand-in's world and commands use.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Blocks {
	private static final Map<String, Block> BY_ID = new HashMap<>();
	public static final Block AIR = add("air", 0, false);
	public static final Block STONE = add("stone", 1.5f, true);
	public static final Block DIRT = add("dirt", 0.5f, true);
	public static final Block GRASS_BLOCK = add("grass_block", 0.6f, true);
	public static final Block BEDROCK = add("bedrock", -1, true);

	static {
		add("deepslate", 3, true);
		add("obsidian", 50, true);
		add("glass", 0.3f, true);
		add("oak_log", 2, true);
		add("oak_leaves", 0.2f, true);
		add("grass", 0, false);
		add("water", 100, false);
	}

	private static Block add(String name, float hardness, boolean solid) {
		Block block = new Block("minecraft:" + name, hardness, solid);
		BY_ID.put(block.id, block);
		return block;
	}

	/**
	 * Unknown ids give null; vanilla's block registry falls back to air.
	 */
	public static Block byId(String id) {
		return BY_ID.get(new ResourceLocation(id).toString());
	}
}
