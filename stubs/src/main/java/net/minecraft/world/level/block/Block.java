// Stand-in for Minecraft 1.19.2 (not the real game): a block with an id, a hardness and whether it can be stood on.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	final String id;
	final float hardness;
	final boolean solid;
	private final BlockState state = new BlockState(this);

	public Block(String id, float hardness, boolean solid) {
		this.id = id;
		this.hardness = hardness;
		this.solid = solid;
	}

	public BlockState m_49966_() {
		return state;
	}

	public String getId() {
		return id;
	}

	public float getHardness() {
		return hardness;
	}

	public boolean isSolid() {
		return solid;
	}

	/** The stand-in has no item drops: broken blocks leave nothing behind. */
	public static void m_49892_(BlockState state, LevelAccessor level, BlockPos pos, @Nullable BlockEntity blockEntity) {
	}

	@Override
	public String toString() {
		return id;
	}
}
