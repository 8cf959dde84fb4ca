// Stand-in for Minecraft 1.19.2 (not the real game): a flat world with one biome, its blocks, entities, time and sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
	public static final int MIN_Y = -64;
	public static final int MAX_Y = 319;
	private static final DimensionType OVERWORLD = new DimensionType();
	private final boolean clientSide;
	@Nullable
	private final MinecraftServer server;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final RandomSource random = RandomSource.m_216327_();
	private int nextEntityId = 1;
	private long dayTime = 1000;
	private String biome = "minecraft:plains";

	protected Level(boolean clientSide, @Nullable MinecraftServer server) {
		this.clientSide = clientSide;
		this.server = server;
	}

	@Override
	public boolean m_5776_() {
		return clientSide;
	}

	@Nullable
	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(pos);
		if (state != null)
			return state;
		int y = pos.m_123342_();
		return (y == MIN_Y ? Blocks.BEDROCK : y > MIN_Y && y < 60 ? Blocks.STONE : y >= 60 && y < 63 ? Blocks.DIRT : y == 63 ? Blocks.GRASS_BLOCK : Blocks.AIR)
				.m_49966_();
	}

	public void setBlock(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}

	@Override
	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).isAir();
	}

	/**
	 * drop is ignored and nothing is dropped; vanilla spills the block's items when it is true.
	 */
	@Override
	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.isAir())
			return false;
		System.out.println("[break] " + pos + " " + state);
		setBlock(pos, Blocks.AIR.m_49966_());
		return true;
	}

	/** Neighbour updates: the stand-in's blocks do not react to them. */
	public void m_46672_(BlockPos pos, Block block) {
	}

	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		for (int y = MAX_Y; y >= MIN_Y; y--) {
			BlockState state = m_8055_(new BlockPos(x, y, z));
			boolean blocks = state.m_60734_().isSolid() || type == Heightmap.Types.MOTION_BLOCKING_NO_LEAVES && state.isFluid();
			if (blocks && !(type == Heightmap.Types.MOTION_BLOCKING_NO_LEAVES && state.m_60734_().getId().endsWith("leaves")))
				return y + 1;
		}
		return MIN_Y;
	}

	/**
	 * Any non-air block above hides the sky here, glass included; vanilla goes by sky light, which
	 * glass lets through.
	 */
	@Override
	public boolean m_46861_(BlockPos pos) {
		for (int y = pos.m_123342_() + 1; y <= MAX_Y; y++)
			if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).isAir())
				return false;
		return true;
	}

	/**
	 * Gives 15 only by day under open sky and 0 otherwise; vanilla also counts block light and the
	 * dimmer sky light of night.
	 */
	@Override
	public int m_46803_(BlockPos pos) {
		return m_46461_() && m_46861_(pos) ? 15 : 0;
	}

	public boolean m_46461_() {
		return dayTime % 24000 < 13000;
	}

	@Override
	public long m_8044_() {
		return dayTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	@Override
	public DimensionType m_6042_() {
		return OVERWORLD;
	}

	/**
	 * pos is ignored: every position reports the one biome set through setBiome.
	 */
	@Override
	public Holder<Biome> m_204166_(BlockPos pos) {
		String id = biome;
		return tag -> tag.contains(new ResourceLocation(id));
	}

	public void setBiome(String biome) {
		this.biome = new ResourceLocation(biome).toString();
	}

	@Override
	public RandomSource m_213780_() {
		return random;
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance();
	}

	/**
	 * Samples the ray every 0.1 blocks and treats any non-air block as a full cube, ignoring the
	 * context's block mode; vanilla tests the shape of each block crossed, so this can clip
	 * corners or slip past them. A miss gives the end block here, with no miss type as in vanilla.
	 */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 step = context.to.m_82546_(context.from);
		int steps = (int) Math.ceil(step.m_82553_() / 0.1);
		for (int i = 0; i <= steps; i++) {
			Vec3 at = context.from.m_82549_(step.m_82490_(steps == 0 ? 0 : (double) i / steps));
			BlockPos pos = new BlockPos(at.f_82479_, at.f_82480_, at.f_82481_);
			BlockState state = m_8055_(pos);
			if (!state.isAir() && !(state.isFluid() && context.fluid == ClipContext.Fluid.NONE))
				return new BlockHitResult(pos);
		}
		return new BlockHitResult(new BlockPos(context.to.f_82479_, context.to.f_82480_, context.to.f_82481_));
	}

	public List<Entity> getEntities() {
		return entities;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities)
			if (type.isInstance(entity) && !entity.m_213877_() && box.contains(entity.m_20182_()) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	@Override
	public List<Player> m_6907_() {
		return entities.stream().filter(e -> e instanceof Player && !e.m_213877_()).map(Player.class::cast).toList();
	}

	@Override
	public boolean m_7967_(Entity entity) {
		entity.setId(nextEntityId++);
		entities.add(entity);
		System.out.println("[spawn] " + entity + " at " + entity.m_20182_());
		return true;
	}

	public void m_5594_(@Nullable Player player, BlockPos pos, @Nullable SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (sound == null)
			System.out.println("[missing] sound event at " + pos);
		else
			System.out.println("[sound] " + sound.m_11660_() + " " + source.name().toLowerCase() + " " + pos + " " + volume);
	}

	public void m_7785_(double x, double y, double z, @Nullable SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
		m_5594_(null, new BlockPos(x, y, z), sound, source, volume, pitch);
	}

	/** One tick: time passes, then every entity ticks and the removed ones leave. */
	public void tickEntities() {
		dayTime++;
		for (Entity entity : new ArrayList<>(entities))
			if (!entity.m_213877_())
				entity.m_8119_();
		entities.removeIf(Entity::m_213877_);
	}
}
