// Stand-in for Minecraft 1.19.2 (not the real game): the one state of a block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block m_60734_() {
		return block;
	}

	public float m_60800_(BlockGetter level, BlockPos pos) {
		return block.getHardness();
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return tag.contains(new ResourceLocation(block.getId()));
	}

	/**
	 * Only Blocks.AIR counts here, unlike Minecraft, where cave and void air count too.
	 */
	public boolean isAir() {
		return block == Blocks.AIR;
	}

	public boolean isFluid() {
		return block.getId().equals("minecraft:water");
	}

	@Override
	public String toString() {
		return block.toString();
	}
}
