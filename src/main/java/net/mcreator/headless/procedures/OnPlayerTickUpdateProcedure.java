/*
 * Runs once per player tick to drive the headless mod's per-player behaviour. It counts down the
 * jumpscare, cave-noise, bush-rustle and two spawn timers kept in the player-variables capability,
 * and plays ambient cave, rustle and footstep sounds. It marks headless entities along the
 * player's line of sight as spotted and moves them from normal to stalk mode. When no headless of
 * either kind is within range, it spawns HeadlessEntity or HallucinationHeadlessEntity near the
 * player as their timers expire. State between ticks lives only in that capability, in shared
 * world and map variables, and in the spawned entities' persistent data, and each capability write
 * is followed by syncPlayerVariables.
 */
package net.mcreator.headless.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.mcreator.headless.HeadlessMod;
import net.mcreator.headless.configuration.HeadlessConfigurationConfiguration;
import net.mcreator.headless.entity.HallucinationHeadlessEntity;
import net.mcreator.headless.entity.HeadlessEntity;
import net.mcreator.headless.init.HeadlessModEntities;
import net.mcreator.headless.network.HeadlessModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The annotation registers this class on Forge's event bus, so onPlayerTick is called for player
 * tick events without any manual registration.
 */
@Mod.EventBusSubscriber
public class OnPlayerTickUpdateProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Player tick events arrive in a start phase and an end phase, so filtering to END makes
		// the procedure run once per tick rather than twice. The event object is passed along, but
		// execute does not read it.
		if (event.phase == TickEvent.Phase.END) {
			// The event's player is used both as the entity and as the source of the position, and
			// world comes from its f_19853_.
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Public entry that lets other procedures run the same per-tick logic without an event, and it
	 * forwards a null event to the private overload.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * The locals declared below are scratch values rebuilt on each call. Reads use orElse(new
	 * PlayerVariables()), so a player without the capability reads default values while ifPresent
	 * silently drops every write.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns at once and leaves every timer unchanged for this call.
		if (entity == null)
			return;
		// setMoreTime chooses the shorter cave-noise reload when no cave sound played this cycle.
		// break_loops carries a match out of the inner entity loop so the outer line-of-sight loop
		// can stop too.
		boolean setMoreTime = false;
		boolean break_loops = false;
		// Distance is the current step along the player's sight, raised by 10 per step, and
		// MaxDistance caps it at 300 once set.
		double Distance = 0;
		double MaxDistance = 0;
		// sx, sy and sz hold a candidate spawn position, or grid offsets during the bush scan.
		// Negative holds the m_216271_ result for bounds 1 and 2, and comparing it with 1 picks
		// the negative or the positive offset range.
		double sx = 0;
		double sy = 0;
		double sz = 0;
		double Negative = 0;
		double DistanceToSpot = 0;
		// Headless_Jumpscare drops by one per tick while positive. This runs ahead of the config
		// and game-mode gates, so it keeps falling even when the rest of the procedure is skipped.
		if ((entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).Headless_Jumpscare > 0) {
			{
				// _setval goes into its own local because the ifPresent lambda can only capture
				// effectively final variables. The same pattern repeats for every capability write
				// below.
				double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).Headless_Jumpscare - 1;
				entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Headless_Jumpscare = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// A HEADLESS_SPAWN_CHANCE of zero switches off everything after the jumpscare countdown:
		// cave noises, bush rustles, spotting, stalking and hallucination spawns, not only the
		// headless spawn roll.
		if ((HeadlessConfigurationConfiguration.HEADLESS_SPAWN_CHANCE.get()) > 0) {
			// For a ServerPlayer, each anonymous checkGamemode compares the game type from its
			// f_8941_. Otherwise, when the level's m_5776_ is true, it looks up the entry for the
			// player's profile id through Minecraft.m_91087_().m_91403_() and returns false if
			// that entry is null. The rest runs only for SURVIVAL or ADVENTURE.
			if ((new Object() {
				public boolean checkGamemode(Entity entity) {
					if (entity instanceof ServerPlayer _plr) {
						return _plr.f_8941_.m_9290_() == GameType.SURVIVAL;
					} else if (entity.f_19853_.m_5776_() && entity instanceof Player _plr) {
						return (Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()) != null)
								&& (Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()).m_105325_() == GameType.SURVIVAL);
					}
					return false;
				}
			}.checkGamemode(entity) || new Object() {
				public boolean checkGamemode(Entity entity) {
					if (entity instanceof ServerPlayer _plr) {
						return _plr.f_8941_.m_9290_() == GameType.ADVENTURE;
					} else if (entity.f_19853_.m_5776_() && entity instanceof Player _plr) {
						return (Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()) != null)
								&& (Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()).m_105325_() == GameType.ADVENTURE);
					}
					return false;
				}
			}.checkGamemode(entity))) {
				// move_counter is cleared once it reaches 40 and otherwise only grows by one in
				// the branch below. Because the reset is tested first, a counter that hits 40 is
				// zeroed on the following tick instead of growing past it.
				if ((entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).move_counter >= 40) {
					{
						double _setval = 0;
						entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.move_counter = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (!world.m_6443_(HeadlessEntity.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()
						&& world.m_6443_(HeadlessEntity.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream().sorted(new Object() {
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
							}
						}.compareDistOf(x, y, z)).findFirst().orElse(null).getPersistentData().m_128471_("isSpotted")
						|| !world.m_6443_(HallucinationHeadlessEntity.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()
								&& world.m_6443_(HallucinationHeadlessEntity.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
									}
								}.compareDistOf(x, y, z)).findFirst().orElse(null).getPersistentData().m_128471_("isSpotted")) {
					// DistanceToSpot is the straight-line distance from the rounded position saved
					// at spotting time to the player's current position. For a spot at (10, 64,
					// 10) and a player at (13, 64, 14), it is sqrt(9 + 0 + 16) = 5.
					DistanceToSpot = Math.sqrt(Math.pow((entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spotInX - entity.m_20185_(), 2)
							+ Math.pow((entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spotInY - entity.m_20186_(), 2)
							+ Math.pow((entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spotInZ - entity.m_20189_(), 2));
					// && binds tighter than ||, so this condition has five alternatives: moved
					// more than 3 from the spot, m_21254_ on a LivingEntity, m_20159_, m_5803_ on
					// a LivingEntity, or m_20142_. Any one of them adds 1 to move_counter for this
					// tick.
					if (DistanceToSpot > 3 || entity instanceof LivingEntity _livEnt12 && _livEnt12.m_21254_() || entity.m_20159_()
							|| entity instanceof LivingEntity _livEnt14 && _livEnt14.m_5803_() || entity.m_20142_()) {
						{
							double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).move_counter + 1;
							entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.move_counter = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
				// cave_noise_ticks falls at a rate set by the biome tags at the player's block.
				// Outside danger_biomes and is_forest it falls by 1, or in safe_biomes by 1 only
				// on a passing 0.75 roll. Inside either tag it falls by the m_216271_ result for
				// bounds 2 and 3 on about 30% of ticks, and by 1 otherwise.
				if ((entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).cave_noise_ticks > 0) {
					if (!(world.m_204166_(new BlockPos(x, y, z)))
							.m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:danger_biomes")))
							&& !(world.m_204166_(new BlockPos(x, y, z)))
									.m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_forest")))) {
						if ((world.m_204166_(new BlockPos(x, y, z)))
								.m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:safe_biomes")))) {
							// Math.random() lies in [0, 1), so 0.75 >= Math.random() passes about
							// three ticks in four. A 1200 countdown in a safe biome therefore
							// lasts about 1600 ticks.
							if ((0.75) >= Math.random()) {
								{
									double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).cave_noise_ticks
											- 1;
									entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.cave_noise_ticks = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
							}
						} else {
							{
								double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).cave_noise_ticks
										- 1;
								entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.cave_noise_ticks = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					} else if ((0.3) >= Math.random()) {
						{
							// In danger or forest biomes, the larger decrement on roughly 30% of
							// ticks brings the next cave noise sooner than anywhere else.
							double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).cave_noise_ticks
									- Mth.m_216271_(RandomSource.m_216327_(), 2, 3);
							entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cave_noise_ticks = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						{
							double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).cave_noise_ticks
									- 1;
							entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cave_noise_ticks = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					// Reached when cave_noise_ticks is zero or below. The rare sound plays when
					// m_63936_ of m_8044_ equals 4 and either the world is not a Level or its
					// m_46461_ is false. Otherwise a 0.35 roll picks the ordinary cave noise, and
					// if that roll also fails, no sound plays and setMoreTime is raised.
					if ((world.m_6042_().m_63936_(world.m_8044_()) == 4 && (!(world instanceof Level _lvl21) || !_lvl21.m_46461_()))) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// The sound is placed one block above the player, offset on x and
								// z by m_216271_ with bounds -20 and 20 each. Where m_5776_ is
								// false it goes through m_5594_ with a null first argument,
								// otherwise through m_7785_, both with the arguments 8 and 1 in
								// the AMBIENT source.
								_level.m_5594_(null, new BlockPos((x + Mth.m_216271_(RandomSource.m_216327_(), -20, 20)), (y + 1),
										(z + Mth.m_216271_(RandomSource.m_216327_(), -20, 20))),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:rare_cave_noise")),
										SoundSource.AMBIENT, 8, 1);
							} else {
								_level.m_7785_((x + Mth.m_216271_(RandomSource.m_216327_(), -20, 20)), (y + 1),
										(z + Mth.m_216271_(RandomSource.m_216327_(), -20, 20)),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:rare_cave_noise")),
										SoundSource.AMBIENT, 8, 1, false);
							}
						}
						{
							// A rare cave noise brings both spawn timers forward, by m_216271_
							// with bounds 800 and 1200 for spawn_headless_tick and bounds 300 and
							// 500 for spawn_hheadless_tick. A timer can drop below zero, and since
							// the countdowns only test > 0, a negative value means the spawn roll
							// runs at the next opportunity.
							double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spawn_headless_tick
									- Mth.m_216271_(RandomSource.m_216327_(), 800, 1200);
							entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.spawn_headless_tick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spawn_hheadless_tick
									- Mth.m_216271_(RandomSource.m_216327_(), 300, 500);
							entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.spawn_hheadless_tick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else if ((0.35) >= Math.random()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos((x + Mth.m_216271_(RandomSource.m_216327_(), -20, 20)), (y + 1),
										(z + Mth.m_216271_(RandomSource.m_216327_(), -20, 20))),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:cave_noise")),
										SoundSource.AMBIENT, 8, 1);
							} else {
								_level.m_7785_((x + Mth.m_216271_(RandomSource.m_216327_(), -20, 20)), (y + 1),
										(z + Mth.m_216271_(RandomSource.m_216327_(), -20, 20)),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:cave_noise")),
										SoundSource.AMBIENT, 8, 1, false);
							}
						}
						{
							// The ordinary cave noise cuts the headless timer by bounds 400 and
							// 600 and the hallucination timer by bounds 600 and 800. That is a
							// smaller headless cut and a larger hallucination cut than the rare
							// sound gives.
							double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spawn_headless_tick
									- Mth.m_216271_(RandomSource.m_216327_(), 400, 600);
							entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.spawn_headless_tick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spawn_hheadless_tick
									- Mth.m_216271_(RandomSource.m_216327_(), 600, 800);
							entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.spawn_hheadless_tick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						setMoreTime = true;
					}
					// Reloads are counted in units of 60 * 20 = 1200, so a draw of 3 gives 3600
					// and a draw of 10 gives 12000. A silent cycle reloads with bounds 2 and 5
					// units, and a cycle that played a sound reloads with bounds 6 and 15 units.
					if (setMoreTime) {
						{
							double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 2, 5)) * (60 * 20);
							entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cave_noise_ticks = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						{
							double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 6, 15)) * (60 * 20);
							entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cave_noise_ticks = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
				// The bush scan runs only on ticks where the shared WorldVariables each_10_seconds
				// equals exactly 100, and only when the player's block lies in a biome tagged
				// forge:bushes_biomes.
				if ((HeadlessModVariables.WorldVariables.get(world).each_10_seconds) == 100) {
					if ((world.m_204166_(new BlockPos(x, y, z)))
							.m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:bushes_biomes")))) {
						// Scans a 9 by 9 grid at the player's own y. sx starts at -4 and grows by
						// 1 per row, and sz restarts at -4 for each row, so the 81 checks cover
						// x-4..x+4 by z-4..z+4. Any block tagged forge:bushes sets found_bush, and
						// this method only ever writes true to it.
						sx = -4;
						for (int index0 = 0; index0 < 9; index0++) {
							sz = -4;
							for (int index1 = 0; index1 < 9; index1++) {
								if ((world.m_8055_(new BlockPos(x + sx, y, z + sz))).m_204336_(BlockTags.create(new ResourceLocation("forge:bushes")))) {
									{
										boolean _setval = true;
										entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.found_bush = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
								}
								sz = sz + 1;
							}
							sx = sx + 1;
						}
					}
				}
				// bush_rustle_ticks drops by one per tick. Only at zero or below does the branch
				// decide whether to rustle, and each path through that branch reloads the counter.
				if ((entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).bush_rustle_ticks > 0) {
					{
						double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).bush_rustle_ticks - 1;
						entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.bush_rustle_ticks = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					// If no bush was found, or the 0.35 roll fails, the counter reloads with
					// bounds 2 and 6 units of 1200. A rustle instead leads to the longer bounds of
					// 7 and 12 units.
					if ((entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).found_bush) {
						if ((0.35) >= Math.random()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									// The rustle sound plays one block above the player, at
									// offsets with bounds -4 and 4 on x and z, with the arguments
									// 1 and 1 in the AMBIENT source.
									_level.m_5594_(null, new BlockPos((x + Mth.m_216271_(RandomSource.m_216327_(), -4, 4)), (y + 1),
											(z + Mth.m_216271_(RandomSource.m_216327_(), -4, 4))),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:bush_rustling")),
											SoundSource.AMBIENT, 1, 1);
								} else {
									_level.m_7785_((x + Mth.m_216271_(RandomSource.m_216327_(), -4, 4)), (y + 1),
											(z + Mth.m_216271_(RandomSource.m_216327_(), -4, 4)),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:bush_rustling")),
											SoundSource.AMBIENT, 1, 1, false);
								}
							}
							{
								// A rustle brings both spawn timers forward by the m_216271_
								// result for bounds 200 and 400, drawn separately for each timer.
								double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spawn_headless_tick
										- Mth.m_216271_(RandomSource.m_216327_(), 200, 400);
								entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.spawn_headless_tick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spawn_hheadless_tick
										- Mth.m_216271_(RandomSource.m_216327_(), 200, 400);
								entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.spawn_hheadless_tick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// On about one rustle in ten, four footstep sounds follow. Each
							// queueServerWork call is made inside the previous callback, so the
							// delays 5, 3, 3 and 2 add up to 5, 8, 11 and 13. The lambdas capture
							// this tick's x, y and z, so the steps cluster around where the player
							// stood, at offsets with bounds -7 and 7.
							if ((0.1) >= Math.random()) {
								// A short series of footstep sounds around the player
								HeadlessMod.queueServerWork(5, () -> {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, new BlockPos((x + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)), y,
													(z + Mth.m_216271_(RandomSource.m_216327_(), -7, 7))),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.steps")),
													SoundSource.HOSTILE, 0.3f, 1);
										} else {
											_level.m_7785_((x + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)), y,
													(z + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.steps")),
													SoundSource.HOSTILE, 0.3f, 1, false);
										}
									}
									HeadlessMod.queueServerWork(3, () -> {
										if (world instanceof Level _level) {
											if (!_level.m_5776_()) {
												_level.m_5594_(null, new BlockPos((x + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)), y,
														(z + Mth.m_216271_(RandomSource.m_216327_(), -7, 7))),
														ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.steps")),
														SoundSource.HOSTILE, 0.3f, 1);
											} else {
												_level.m_7785_((x + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)), y,
														(z + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)),
														ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.steps")),
														SoundSource.HOSTILE, 0.3f, 1, false);
											}
										}
										HeadlessMod.queueServerWork(3, () -> {
											if (world instanceof Level _level) {
												if (!_level.m_5776_()) {
													_level.m_5594_(null, new BlockPos((x + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)), y,
															(z + Mth.m_216271_(RandomSource.m_216327_(), -7, 7))),
															ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.steps")),
															SoundSource.HOSTILE, 0.3f, 1);
												} else {
													_level.m_7785_((x + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)), y,
															(z + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)),
															ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.steps")),
															SoundSource.HOSTILE, 0.3f, 1, false);
												}
											}
											HeadlessMod.queueServerWork(2, () -> {
												if (world instanceof Level _level) {
													if (!_level.m_5776_()) {
														_level.m_5594_(null, new BlockPos((x + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)), y,
																(z + Mth.m_216271_(RandomSource.m_216327_(), -7, 7))),
																ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.steps")),
																SoundSource.HOSTILE, 0.3f, 1);
													} else {
														_level.m_7785_((x + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)), y,
																(z + Mth.m_216271_(RandomSource.m_216327_(), -7, 7)),
																ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.steps")),
																SoundSource.HOSTILE, 0.3f, 1, false);
													}
												}
											});
										});
									});
								});
							}
							{
								// After a rustle the counter waits longer, bounds 7 and 12 units;
								// a draw of 8 gives 9600.
								double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 7, 12)) * (60 * 20);
								entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.bush_rustle_ticks = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						} else {
							{
								double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 2, 6)) * (60 * 20);
								entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.bush_rustle_ticks = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					} else {
						{
							double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 2, 6)) * (60 * 20);
							entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.bush_rustle_ticks = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
				// If any HeadlessEntity or HallucinationHeadlessEntity is in the 300 box, the
				// spotting and stalking logic runs and both spawn countdowns pause. With none in
				// range, the countdowns and spawn attempts in the else branch run instead.
				if (!world.m_6443_(HeadlessEntity.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()
						|| !world.m_6443_(HallucinationHeadlessEntity.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()) {
					// The line-of-sight search runs only while MapVariables' each_10_ticks is zero
					// or below.
					if (HeadlessModVariables.MapVariables.get(world).each_10_ticks <= 0) {
						// Step along the player's line of sight looking for a headless that has not been spotted yet
						MaxDistance = 300;
						// Distance is raised before it is used, so the samples fall at 10, 20, ...
						// 300, thirty steps in all. Each step clips from m_20299_(1f) toward
						// m_20252_(1f) scaled by Distance, with VISUAL blocks and no fluids.
						// _center is the m_82425_ block position of that clip result, which is
						// rebuilt three times with the same inputs, once per coordinate.
						while (Distance < MaxDistance) {
							Distance = Distance + 10;
							Vec3 _center = new Vec3(
									(entity.f_19853_.m_45547_(
											new ClipContext(entity.m_20299_(1f),
													entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(Distance)), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
													entity)))
															.m_82425_().m_123341_(),
									(entity.f_19853_.m_45547_(
											new ClipContext(entity.m_20299_(1f),
													entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(Distance)), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
													entity)))
															.m_82425_().m_123342_(),
									(entity.f_19853_.m_45547_(
											new ClipContext(entity.m_20299_(1f),
													entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(Distance)), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
													entity)))
															.m_82425_().m_123343_());
							// Gathers each entity in the box around _center grown by m_82400_(10)
							// and sorts them nearest to _center first, so the loop below meets the
							// closest candidate to the sample point first.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(10), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
							// The first entity tagged headless:is_headless whose isSpotted is
							// still false is claimed for this player. The player's rounded
							// position is saved as the spot that the move check above measures
							// from.
							for (Entity entityiterator : _entfound) {
								if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("headless:is_headless")))
										&& !entityiterator.getPersistentData().m_128471_("isSpotted")) {
									// Setting isSpotted here stops this entity from being claimed
									// again by any player's search, because the test above
									// requires it to be false.
									entityiterator.getPersistentData().m_128379_("isSpotted", true);
									entityiterator.getPersistentData().m_128347_("targetID",
											(entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).playerID);
									{
										// Math.round returns a long, which is widened back to
										// double for the capability. A player at x = 12.6 stores
										// 13, and one at -12.6 stores -13.
										double _setval = Math.round(x);
										entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.spotInX = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										double _setval = Math.round(y);
										entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.spotInY = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										double _setval = Math.round(z);
										entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.spotInZ = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									// The spotted sound plays at the entity's position with
									// Distance / 2 as its first numeric argument. A headless found
									// at the 40 step gets 20.0f, and one found at 300 gets 150.0f.
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, new BlockPos((entityiterator.m_20185_()), (entityiterator.m_20186_()), (entityiterator.m_20189_())),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.spotted")), SoundSource.HOSTILE,
													(float) (Distance / 2), 1);
										} else {
											_level.m_7785_((entityiterator.m_20185_()), (entityiterator.m_20186_()), (entityiterator.m_20189_()),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.spotted")), SoundSource.HOSTILE,
													(float) (Distance / 2), 1, false);
										}
									}
									// Only a HeadlessEntity can be told to flee, and only when
									// ENABLE_FLEE_MECHANIC is on. If headlessLastAction already
									// contains "fled" the chance is 0.125, otherwise 0.33, and a
									// pass writes "flee" as the entity's persistent mode.
									if (entityiterator instanceof HeadlessEntity && (HeadlessConfigurationConfiguration.ENABLE_FLEE_MECHANIC.get())) {
										if ((entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).headlessLastAction
												.contains("fled")) {
											if ((0.125) >= Math.random()) {
												entityiterator.getPersistentData().m_128359_("mode", ("flee"));
											}
										} else {
											if ((0.33) >= Math.random()) {
												entityiterator.getPersistentData().m_128359_("mode", ("flee"));
											}
										}
									}
									// Two effects are applied where m_5776_ is false: f_216964_
									// for 60 with amplifier 0, then f_19597_ for 20 with amplifier
									// 1, each with both flags false.
									if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false));
									if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 1, false, false));
									// break_loops lets the outer while stop as well. Without it,
									// the search would keep stepping outward and could mark
									// further headless entities in the same tick.
									break_loops = true;
									break;
								}
							}
							if (break_loops)
								break;
						}
					}
					// This runs on each tick while a headless is in range, apart from the
					// each_10_ticks gate. It walks the box grown by m_82400_(150) nearest first,
					// and acts on a tagged, spotted entity only if its targetID equals this
					// player's playerID.
					Vec3 _center = new Vec3((x), (y), (z));
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(150), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						if ((entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("headless:is_headless")))
								&& entityiterator.getPersistentData().m_128471_("isSpotted"))
								&& (entityiterator.getPersistentData().m_128459_("targetID") == (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new HeadlessModVariables.PlayerVariables())).playerID)) {
							// Here mode only moves forward: a mode containing "normal" becomes
							// "stalk", and on later ticks a stalking entity leads to the stop
							// command. Any other mode, such as "flee", is left untouched.
							if ((entityiterator.getPersistentData().m_128461_("mode")).contains(("normal"))) {
								entityiterator.getPersistentData().m_128359_("mode", ("stalk"));
							} else if ((entityiterator.getPersistentData().m_128461_("mode")).contains(("stalk"))) {
								// The command runs from the player's position and rotation with
								// permission level 4, only where m_5776_ is false and m_20194_ is
								// not null. Its positioned ^ ^ ^1, rotated as @s, ^ ^ ^-1 test
								// passes when the player faces close to a headless within 300, and
								// then headless stop runs on each entity of that type.
								if (entityiterator instanceof HeadlessEntity) {
									if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
										entity.m_20194_().m_129892_().m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
														entity.f_19853_ instanceof ServerLevel ? (ServerLevel) entity.f_19853_ : null, 4, entity.m_7755_().getString(),
														entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
												"execute as @s at @s anchored eyes facing entity @e[distance=..300,type=headless:headless] eyes anchored feet positioned ^ ^ ^1 rotated as @s positioned ^ ^ ^-1 if entity @s[distance=..0.9] run headless stop @e[type=headless:headless]");
									}
								} else {
									// The hallucination branch sends the same command with
									// headless:hallucination_headless in both selectors, so a
									// stalking hallucination stops only its own type.
									if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
										entity.m_20194_().m_129892_().m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
														entity.f_19853_ instanceof ServerLevel ? (ServerLevel) entity.f_19853_ : null, 4, entity.m_7755_().getString(),
														entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
												"execute as @s at @s anchored eyes facing entity @e[distance=..300,type=headless:hallucination_headless] eyes anchored feet positioned ^ ^ ^1 rotated as @s positioned ^ ^ ^-1 if entity @s[distance=..0.9] run headless stop @e[type=headless:hallucination_headless]");
									}
								}
							}
							// The loop stops at the first entity matching this player, whatever
							// its mode. With several entities targeting the same player, only the
							// nearest advances per tick.
							break;
						}
					}
				} else {
					// spawn_headless_tick counts down with biome weighting, like cave_noise_ticks.
					// In safe_biomes it drops by 4 on about one tick in ten, about 0.4 per tick on
					// average. In danger_biomes or is_forest it drops faster on about 30% of
					// ticks, and elsewhere it drops by 1.
					if ((entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spawn_headless_tick > 0) {
						if ((!world.m_204166_(new BlockPos(x, y, z))
								.m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:danger_biomes")))
								&& !(world.m_204166_(new BlockPos(x, y, z)))
										.m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:is_forest"))))) {
							if ((world.m_204166_(new BlockPos(x, y, z)))
									.m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("forge:safe_biomes")))) {
								if ((0.1) >= Math.random()) {
									{
										double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spawn_headless_tick
												- 4;
										entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.spawn_headless_tick = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
								}
							} else {
								{
									double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spawn_headless_tick
											- 1;
									entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.spawn_headless_tick = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
							}
						} else if ((0.3) >= Math.random()) {
							{
								double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spawn_headless_tick
										- Mth.m_216271_(RandomSource.m_216327_(), 2, 3);
								entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.spawn_headless_tick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						} else {
							{
								double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spawn_headless_tick
										- 1;
								entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.spawn_headless_tick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					} else {
						// At zero or below, the config chance is tested against m_216271_ with
						// bounds 1 and 100. A HEADLESS_SPAWN_CHANCE of 25 passes when that value
						// is 25 or lower.
						if ((HeadlessConfigurationConfiguration.HEADLESS_SPAWN_CHANCE.get()) >= Mth.m_216271_(RandomSource.m_216327_(), 1, 100)) {
							// SPAWN_TYPE is matched with contains and checked in order, so a value
							// containing both "surface" and "caves" takes this branch. The surface
							// branch needs the player's y not below the OCEAN_FLOOR height at its
							// column and m_46461_ false. If that fails, the timer stays at or
							// below zero and the roll repeats on the next tick.
							if ((HeadlessConfigurationConfiguration.SPAWN_TYPE.get()).contains(("surface"))) {
								if (!(entity.m_20186_() < world.m_6924_(Heightmap.Types.OCEAN_FLOOR, (int) x, (int) z)
										|| ((world instanceof Level _lvl99) && _lvl99.m_46461_()))) {
									// Up to 24 candidate spots are tried. Each axis gets an offset
									// with a magnitude between bounds 25 and 70 and a side picked
									// by Negative, so a candidate lies at least 25 away on both x
									// and z. For example, Negative 1 with a draw of -40 gives sx =
									// x - 40.
									for (int index2 = 0; index2 < 24; index2++) {
										Negative = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
										if (Negative == 1) {
											sx = (x + Mth.m_216271_(RandomSource.m_216327_(), -70, -25));
										} else {
											sx = (x + Mth.m_216271_(RandomSource.m_216327_(), 25, 70));
										}
										Negative = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
										if (Negative == 1) {
											sz = (z + Mth.m_216271_(RandomSource.m_216327_(), -70, -25));
										} else {
											sz = (z + Mth.m_216271_(RandomSource.m_216327_(), 25, 70));
										}
										// The vertical range depends on whether the player is
										// below the MOTION_BLOCKING_NO_LEAVES height of the
										// player's own column, not the candidate's. Below it, the
										// candidate y is within bounds -16 and 16 of the player;
										// otherwise it is within bounds -3 and 18.
										if (entity.m_20186_() < world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z)) {
											sy = (y + Mth.m_216271_(RandomSource.m_216327_(), -16, 16));
										} else {
											sy = (y + Mth.m_216271_(RandomSource.m_216327_(), -3, 18));
										}
										// A candidate whose block is tagged forge:no_crawl_needed
										// ends the 24-try loop whether or not the descent spawns
										// anything. An untagged block writes a short reload and
										// moves to the next try, so if every try is untagged, the
										// timer keeps the last short value.
										if ((world.m_8055_(new BlockPos(sx, sy, sz)))
												.m_204336_(BlockTags.create(new ResourceLocation("forge:no_crawl_needed")))) {
											// Descends one block at a time for up to 32 blocks,
											// starting one below the candidate. The first block
											// not tagged headless:headless_not_spawnable_on gets
											// the entity placed one above it, plus a reload of
											// bounds 7 and 14 units. Each tagged block writes
											// bounds 2 and 4 units, which stays if all 32 are
											// tagged.
											for (int index3 = 0; index3 < 32; index3++) {
												sy = sy - 1;
												if (!(world.m_8055_(new BlockPos(sx, sy, sz)))
														.m_204336_(BlockTags.create(new ResourceLocation("headless:headless_not_spawnable_on")))) {
													// The entity is created only on a ServerLevel, but
													// the reload after this block does not depend on
													// that test.
													if (world instanceof ServerLevel _level) {
														// The steps run in order: construct the entity, set
														// it at (sx, sy + 1, sz) with
														// m_213780_().m_188501_() * 360F and 0 as the last
														// arguments, run m_6518_ with MOB_SUMMONED and
														// m_6436_ of its block, then add it to the world
														// with m_7967_.
														Entity entityToSpawn = new HeadlessEntity(HeadlessModEntities.HEADLESS.get(), _level);
														entityToSpawn.m_7678_((sx), (sy + 1), (sz), world.m_213780_().m_188501_() * 360F, 0);
														if (entityToSpawn instanceof Mob _mobToSpawn)
															_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
														world.m_7967_(entityToSpawn);
													}
													{
														double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 7, 14)) * (60 * 20);
														entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
															capability.spawn_headless_tick = _setval;
															capability.syncPlayerVariables(entity);
														});
													}
													// After a spawn this leaves the descent, and the
													// break right after the loop then leaves the 24-try
													// loop.
													break;
												} else {
													{
														double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 2, 4)) * (60 * 20);
														entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
															capability.spawn_headless_tick = _setval;
															capability.syncPlayerVariables(entity);
														});
													}
												}
											}
											break;
										} else {
											{
												double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 2, 4)) * (60 * 20);
												entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
													capability.spawn_headless_tick = _setval;
													capability.syncPlayerVariables(entity);
												});
											}
										}
									}
								}
							} else if ((HeadlessConfigurationConfiguration.SPAWN_TYPE.get()).contains(("caves"))) {
								// The caves branch needs the player below the
								// MOTION_BLOCKING_NO_LEAVES height at its column and m_46861_
								// false at its block. The candidate search that follows matches
								// the surface one.
								if (entity.m_20186_() < world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z)
										&& !(world.m_46861_(new BlockPos(x, y, z)))) {
									for (int index4 = 0; index4 < 24; index4++) {
										Negative = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
										if (Negative == 1) {
											sx = (x + Mth.m_216271_(RandomSource.m_216327_(), -70, -25));
										} else {
											sx = (x + Mth.m_216271_(RandomSource.m_216327_(), 25, 70));
										}
										Negative = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
										if (Negative == 1) {
											sz = (z + Mth.m_216271_(RandomSource.m_216327_(), -70, -25));
										} else {
											sz = (z + Mth.m_216271_(RandomSource.m_216327_(), 25, 70));
										}
										if (entity.m_20186_() < world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z)) {
											sy = (y + Mth.m_216271_(RandomSource.m_216327_(), -16, 16));
										} else {
											sy = (y + Mth.m_216271_(RandomSource.m_216327_(), -3, 18));
										}
										if ((world.m_8055_(new BlockPos(sx, sy, sz)))
												.m_204336_(BlockTags.create(new ResourceLocation("forge:no_crawl_needed")))) {
											for (int index5 = 0; index5 < 32; index5++) {
												sy = sy - 1;
												if (!(world.m_8055_(new BlockPos(sx, sy, sz)))
														.m_204336_(BlockTags.create(new ResourceLocation("headless:headless_not_spawnable_on")))) {
													if (world instanceof ServerLevel _level) {
														Entity entityToSpawn = new HeadlessEntity(HeadlessModEntities.HEADLESS.get(), _level);
														entityToSpawn.m_7678_((sx), (sy + 1), (sz), world.m_213780_().m_188501_() * 360F, 0);
														if (entityToSpawn instanceof Mob _mobToSpawn)
															_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
														world.m_7967_(entityToSpawn);
													}
													{
														double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 7, 14)) * (60 * 20);
														entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
															capability.spawn_headless_tick = _setval;
															capability.syncPlayerVariables(entity);
														});
													}
													break;
												} else {
													{
														double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 2, 4)) * (60 * 20);
														entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
															capability.spawn_headless_tick = _setval;
															capability.syncPlayerVariables(entity);
														});
													}
												}
											}
											break;
										} else {
											{
												double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 2, 4)) * (60 * 20);
												entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
													capability.spawn_headless_tick = _setval;
													capability.syncPlayerVariables(entity);
												});
											}
										}
									}
								}
							} else {
								// Any other SPAWN_TYPE proceeds when m_46461_ is false or the
								// caves condition holds. Unlike the surface branch, it does not
								// compare y with the OCEAN_FLOOR height.
								if (!((world instanceof Level _lvl140) && _lvl140.m_46461_()) || (entity.m_20186_() < world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z)
										&& !(world.m_46861_(new BlockPos(x, y, z))))) {
									for (int index6 = 0; index6 < 24; index6++) {
										Negative = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
										if (Negative == 1) {
											sx = (x + Mth.m_216271_(RandomSource.m_216327_(), -70, -25));
										} else {
											sx = (x + Mth.m_216271_(RandomSource.m_216327_(), 25, 70));
										}
										Negative = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
										if (Negative == 1) {
											sz = (z + Mth.m_216271_(RandomSource.m_216327_(), -70, -25));
										} else {
											sz = (z + Mth.m_216271_(RandomSource.m_216327_(), 25, 70));
										}
										if (entity.m_20186_() < world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z)) {
											sy = (y + Mth.m_216271_(RandomSource.m_216327_(), -16, 16));
										} else {
											sy = (y + Mth.m_216271_(RandomSource.m_216327_(), -3, 18));
										}
										if ((world.m_8055_(new BlockPos(sx, sy, sz)))
												.m_204336_(BlockTags.create(new ResourceLocation("forge:no_crawl_needed")))) {
											for (int index7 = 0; index7 < 32; index7++) {
												sy = sy - 1;
												if (!(world.m_8055_(new BlockPos(sx, sy, sz)))
														.m_204336_(BlockTags.create(new ResourceLocation("headless:headless_not_spawnable_on")))) {
													if (world instanceof ServerLevel _level) {
														Entity entityToSpawn = new HeadlessEntity(HeadlessModEntities.HEADLESS.get(), _level);
														entityToSpawn.m_7678_((sx), (sy + 1), (sz), world.m_213780_().m_188501_() * 360F, 0);
														if (entityToSpawn instanceof Mob _mobToSpawn)
															_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
														world.m_7967_(entityToSpawn);
													}
													{
														double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 7, 14)) * (60 * 20);
														entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
															capability.spawn_headless_tick = _setval;
															capability.syncPlayerVariables(entity);
														});
													}
													break;
												} else {
													{
														double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 2, 4)) * (60 * 20);
														entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
															capability.spawn_headless_tick = _setval;
															capability.syncPlayerVariables(entity);
														});
													}
												}
											}
											break;
										} else {
											{
												double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 2, 4)) * (60 * 20);
												entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
													capability.spawn_headless_tick = _setval;
													capability.syncPlayerVariables(entity);
												});
											}
										}
									}
								}
							}
						} else {
							{
								// A failed headless roll reloads with bounds 3 and 5 units of
								// 1200; a draw of 4 gives 4800.
								double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 3, 5)) * (60 * 20);
								entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.spawn_headless_tick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
					// spawn_hheadless_tick falls by exactly 1 per tick with no biome weighting,
					// and only while no headless of either kind is in range. Cave noises and
					// rustles cut it in larger steps.
					if ((entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spawn_hheadless_tick > 0) {
						{
							double _setval = (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).spawn_hheadless_tick
									- 1;
							entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.spawn_hheadless_tick = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						// The hallucination roll compares HHEADLESS_SPAWN_CHANCE against bounds 1
						// and 100 in the same way, and branches on SPAWN_TYPE in the same order as
						// the headless roll.
						if ((HeadlessConfigurationConfiguration.HHEADLESS_SPAWN_CHANCE.get()) >= Mth.m_216271_(RandomSource.m_216327_(), 1, 100)) {
							if ((HeadlessConfigurationConfiguration.SPAWN_TYPE.get()).contains(("surface"))) {
								if (!(entity.m_20186_() < world.m_6924_(Heightmap.Types.OCEAN_FLOOR, (int) x, (int) z)
										|| ((world instanceof Level _lvl168) && _lvl168.m_46461_()))) {
									// Hallucination candidates sit farther out than headless ones:
									// offsets with magnitudes between bounds 30 and 75 on each
									// axis, so at least 30 away on both x and z.
									for (int index8 = 0; index8 < 24; index8++) {
										Negative = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
										if (Negative == 1) {
											sx = (x + Mth.m_216271_(RandomSource.m_216327_(), -75, -30));
										} else {
											sx = (x + Mth.m_216271_(RandomSource.m_216327_(), 30, 75));
										}
										Negative = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
										if (Negative == 1) {
											sz = (z + Mth.m_216271_(RandomSource.m_216327_(), -75, -30));
										} else {
											sz = (z + Mth.m_216271_(RandomSource.m_216327_(), 30, 75));
										}
										if (entity.m_20186_() < world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z)) {
											sy = (y + Mth.m_216271_(RandomSource.m_216327_(), -16, 16));
										} else {
											sy = (y + Mth.m_216271_(RandomSource.m_216327_(), -3, 18));
										}
										if ((world.m_8055_(new BlockPos(sx, sy, sz)))
												.m_204336_(BlockTags.create(new ResourceLocation("forge:no_crawl_needed")))) {
											// Unlike the headless descent, the long reload of
											// bounds 6 and 14 units is written on each step before
											// the block test. A tagged candidate column therefore
											// leaves a long wait even if all 32 blocks are
											// unsuitable and nothing spawns.
											for (int index9 = 0; index9 < 32; index9++) {
												sy = sy - 1;
												{
													double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 6, 14)) * (60 * 20);
													entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
														capability.spawn_hheadless_tick = _setval;
														capability.syncPlayerVariables(entity);
													});
												}
												if (!(world.m_8055_(new BlockPos(sx, sy, sz)))
														.m_204336_(BlockTags.create(new ResourceLocation("headless:headless_not_spawnable_on")))) {
													if (world instanceof ServerLevel _level) {
														Entity entityToSpawn = new HallucinationHeadlessEntity(HeadlessModEntities.HALLUCINATION_HEADLESS.get(),
																_level);
														entityToSpawn.m_7678_((sx), (sy + 1), (sz), world.m_213780_().m_188501_() * 360F, 0);
														if (entityToSpawn instanceof Mob _mobToSpawn)
															_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
														world.m_7967_(entityToSpawn);
													}
													// This leaves the descent only, and the break after
													// the loop then ends the 24 tries.
													break;
												}
											}
											break;
										} else {
											{
												// An untagged candidate writes bounds 4 and 8 units
												// and moves on to the next of the 24 tries.
												double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 4, 8)) * (60 * 20);
												entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
													capability.spawn_hheadless_tick = _setval;
													capability.syncPlayerVariables(entity);
												});
											}
										}
									}
								}
							} else if ((HeadlessConfigurationConfiguration.SPAWN_TYPE.get()).contains(("caves"))) {
								// The same caves condition as the headless branch gates the
								// hallucination search.
								if (entity.m_20186_() < world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z)
										&& !(world.m_46861_(new BlockPos(x, y, z)))) {
									for (int index10 = 0; index10 < 24; index10++) {
										Negative = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
										if (Negative == 1) {
											sx = (x + Mth.m_216271_(RandomSource.m_216327_(), -75, -30));
										} else {
											sx = (x + Mth.m_216271_(RandomSource.m_216327_(), 30, 75));
										}
										Negative = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
										if (Negative == 1) {
											sz = (z + Mth.m_216271_(RandomSource.m_216327_(), -75, -30));
										} else {
											sz = (z + Mth.m_216271_(RandomSource.m_216327_(), 30, 75));
										}
										if (entity.m_20186_() < world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z)) {
											sy = (y + Mth.m_216271_(RandomSource.m_216327_(), -16, 16));
										} else {
											sy = (y + Mth.m_216271_(RandomSource.m_216327_(), -3, 18));
										}
										if ((world.m_8055_(new BlockPos(sx, sy, sz)))
												.m_204336_(BlockTags.create(new ResourceLocation("forge:no_crawl_needed")))) {
											// The same descent runs as in the surface branch, with
											// the long reload written on each step before the
											// block test.
											for (int index11 = 0; index11 < 32; index11++) {
												sy = sy - 1;
												{
													double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 6, 14)) * (60 * 20);
													entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
														capability.spawn_hheadless_tick = _setval;
														capability.syncPlayerVariables(entity);
													});
												}
												if (!(world.m_8055_(new BlockPos(sx, sy, sz)))
														.m_204336_(BlockTags.create(new ResourceLocation("headless:headless_not_spawnable_on")))) {
													if (world instanceof ServerLevel _level) {
														Entity entityToSpawn = new HallucinationHeadlessEntity(HeadlessModEntities.HALLUCINATION_HEADLESS.get(),
																_level);
														entityToSpawn.m_7678_((sx), (sy + 1), (sz), world.m_213780_().m_188501_() * 360F, 0);
														if (entityToSpawn instanceof Mob _mobToSpawn)
															_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
														world.m_7967_(entityToSpawn);
													}
													break;
												}
											}
											break;
										} else {
											{
												double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 4, 8)) * (60 * 20);
												entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
													capability.spawn_hheadless_tick = _setval;
													capability.syncPlayerVariables(entity);
												});
											}
										}
									}
								}
							} else {
								// Like the headless fallback, any other spawn type accepts either
								// the negated m_46461_ result or the caves condition.
								if (!((world instanceof Level _lvl171) && _lvl171.m_46461_()) || (entity.m_20186_() < world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) && !(world.m_46861_(new BlockPos(x, y, z)))))
								for (int index12 = 0; index12 < 24; index12++) {
									// The unbraced if above governs this whole for loop. When
									// neither of its conditions holds, no candidate is tried and
									// the timer stays at or below zero for the next tick's roll.
									Negative = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
									if (Negative == 1) {
										sx = (x + Mth.m_216271_(RandomSource.m_216327_(), -75, -30));
									} else {
										sx = (x + Mth.m_216271_(RandomSource.m_216327_(), 30, 75));
									}
									Negative = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
									if (Negative == 1) {
										sz = (z + Mth.m_216271_(RandomSource.m_216327_(), -75, -30));
									} else {
										sz = (z + Mth.m_216271_(RandomSource.m_216327_(), 30, 75));
									}
									if (entity.m_20186_() < world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z)) {
										sy = (y + Mth.m_216271_(RandomSource.m_216327_(), -16, 16));
									} else {
										sy = (y + Mth.m_216271_(RandomSource.m_216327_(), -3, 18));
									}
									if ((world.m_8055_(new BlockPos(sx, sy, sz)))
											.m_204336_(BlockTags.create(new ResourceLocation("forge:no_crawl_needed")))) {
										// As in the other hallucination branches, each descent
										// step first writes the reload of bounds 6 and 14 units.
										for (int index13 = 0; index13 < 32; index13++) {
											sy = sy - 1;
											{
												double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 6, 14)) * (60 * 20);
												entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
													capability.spawn_hheadless_tick = _setval;
													capability.syncPlayerVariables(entity);
												});
											}
											if (!(world.m_8055_(new BlockPos(sx, sy, sz)))
													.m_204336_(BlockTags.create(new ResourceLocation("headless:headless_not_spawnable_on")))) {
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = new HallucinationHeadlessEntity(HeadlessModEntities.HALLUCINATION_HEADLESS.get(),
															_level);
													entityToSpawn.m_7678_((sx), (sy + 1), (sz), world.m_213780_().m_188501_() * 360F, 0);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													world.m_7967_(entityToSpawn);
												}
												break;
											}
										}
										break;
									} else {
										{
											double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 4, 8)) * (60 * 20);
											entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
												capability.spawn_hheadless_tick = _setval;
												capability.syncPlayerVariables(entity);
											});
										}
									}
								}
							}
						} else {
							{
								// A failed hallucination roll reloads with bounds 4 and 8 units of
								// 1200; a draw of 5 gives 6000.
								double _setval = (Mth.m_216271_(RandomSource.m_216327_(), 4, 8)) * (60 * 20);
								entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.spawn_hheadless_tick = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				}
			}
		}
	}
}
