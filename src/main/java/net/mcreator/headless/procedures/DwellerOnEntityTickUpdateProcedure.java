/*
 * Runs one pass of an entity's behaviour and keeps almost all state between passes as keys in the
 * entity's persistent data and in the player capability from HeadlessModVariables. When the
 * entity's m_5448_ value is null, the "mode" key (normal, chase, stalk or flee) picks a branch
 * that works on the player whose playerID equals the stored targetID; if "isSpotted" is false, the
 * despawnTicks countdown runs instead. When m_5448_ is set, the code checks the target's game
 * mode, records targetID and the chase timers, and may break blocks, leap and path toward the
 * target. Every call then ends with shared timers, including a random event that can lengthen the
 * despawn or chase countdowns. Many branches end by calling m_146870_ on the entity, but only
 * where m_5776_ is false.
 */
package net.mcreator.headless.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.mcreator.headless.HeadlessMod;
import net.mcreator.headless.configuration.HeadlessConfigurationConfiguration;
import net.mcreator.headless.entity.HeadlessEntity;
import net.mcreator.headless.init.HeadlessModMobEffects;
import net.mcreator.headless.network.HeadlessModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Has only the static execute entry point and no fields, so all state between calls lives in the
 * entity's persistent data, in the players' capabilities and in the world's MapVariables.
 */
public class DwellerOnEntityTickUpdateProcedure {
	/**
	 * Takes the world, a position x, y, z and the entity, and returns at once on a null entity.
	 * Sounds, the 3 by 3 by 3 scan and the up or down breaks use the passed x, y, z. The front and
	 * diagonal breaks and the leap read the entity's own position instead.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Per-call flags. straightDirection becomes true when the m_146908_ value falls in no
		// diagonal band. attack_player_condition becomes true when the matched player's
		// move_counter is at least 20.
		boolean straightDirection = false;
		boolean hasTarget = false;
		boolean attack_player_condition = false;
		// sx, sy and sz are the offsets for the 3 by 3 by 3 block scan. repeatsPassed counts the
		// passes of the flee-spot search.
		double sx = 0;
		double sy = 0;
		double sz = 0;
		double repeatsPassed = 0;
		// Re-adds the MobEffects.f_19611_ instance with a 60-tick duration on every call, only
		// where m_5776_ is false. While calls come less than 60 ticks apart, the effect does not
		// lapse.
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 60, 0, false, false));
		// Sets hasTarget when any entity in world.m_6907_() has a playerID equal to the stored
		// targetID. An entity without the capability is compared through a freshly built
		// PlayerVariables. The list is copied into an ArrayList before the loop starts.
		for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
			// This is an exact double comparison. targetID is written only from a playerID, so the
			// two values match bit for bit.
			if (((entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).playerID) == (entity.getPersistentData().m_128459_("targetID"))) {
				hasTarget = true;
				break;
			}
		}
		// A missing or empty mode is set to normal, so a new entity enters the normal branch.
		if (entity.getPersistentData().m_128461_("mode").isEmpty()) {
			entity.getPersistentData().m_128359_("mode", "normal");
		}
		// Splits into two top-level branches. With no m_5448_ value, behaviour depends on
		// isSpotted and mode; otherwise it depends on the current target.
		if (!((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null)) {
			// isSpotted is set true only in the targeted branch further down. Once it is cleared,
			// the despawnTicks countdown runs in place of the modes.
			if (entity.getPersistentData().m_128471_("isSpotted")) {
				// Modes are tested with contains, in the order normal, chase, stalk, flee. A value
				// that holds more than one of these words takes the first that matches.
				if (entity.getPersistentData().m_128461_("mode").contains("normal")) {
					if (hasTarget) {
						// First pass over the players. It finds the one with the stored targetID
						// and marks an attack once that player's move_counter has reached 20 (19
						// does not, 20 does). It also makes the entity leave if that player is in
						// creative or spectator.
						for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
							if (((entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).playerID) == (entity.getPersistentData().m_128459_("targetID"))) {
								if (((entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).move_counter) >= 20) {
									attack_player_condition = true;
								}
								// For a ServerPlayer, checkGamemode compares f_8941_.m_9290_()
								// with CREATIVE. Where m_5776_ is true, it looks up
								// m_36316_().getId() through
								// Minecraft.m_91087_().m_91403_().m_104949_ and needs a non-null
								// entry whose m_105325_ is CREATIVE. Any other entity gives false.
								// The second copy tests SPECTATOR the same way.
								if ((new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
										else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
										return false;
									}
								}.checkGamemode(entityiterator)) || (new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
										return false;
									}
								}.checkGamemode(entityiterator))) {
									// Plays headless:monster.flees at the passed position. It uses
									// m_5594_ with no player when m_5776_ is false and m_7785_
									// otherwise. Every sound in this method follows this pattern.
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, new BlockPos(x, y, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.flees")), SoundSource.HOSTILE, 1, 1);
										} else {
											_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.flees")), SoundSource.HOSTILE, 1, 1, false);
										}
									}
									// Nothing returns after m_146870_, so the rest of this call,
									// including the timers at the end, still runs.
									if (!entity.f_19853_.m_5776_())
										entity.m_146870_();
								}
								// Stops at the first player that matches. If two entities share a
								// playerID, only the first in list order is acted on.
								break;
							}
						}
						// Turns the stalk into a chase. It calls m_6710_ with the player, sets
						// mode to chase, and gives the player MobEffects.f_216964_ for 100 ticks
						// in extreme mode or 60 otherwise. The entity then paths to the player's
						// rounded x and z and the ceiling of y, at speed 2 or 1.5. For example, a
						// player at (10.6, 64.2, -3.4) gives the goal (11, 65, -3).
						if (attack_player_condition) {
							for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
								if (((entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).playerID) == (entity.getPersistentData().m_128459_(
										"targetID"))) {
									if (entity instanceof Mob _entity && entityiterator instanceof LivingEntity _ent)
										_entity.m_6710_(_ent);
									entity.getPersistentData().m_128359_("mode", "chase");
									if ((HeadlessConfigurationConfiguration.EXTREME_MODE.get())) {
										if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, false, false));
										if (entity instanceof Mob _entity) {
											_entity.m_21573_().m_26519_(Math.round(entityiterator.m_20185_()), Math.ceil(entityiterator.m_20186_()), Math.round(entityiterator.m_20189_()), 2);
										}
									} else {
										if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false));
										if (entity instanceof Mob _entity) {
											_entity.m_21573_().m_26519_(Math.round(entityiterator.m_20185_()), Math.ceil(entityiterator.m_20186_()), Math.round(entityiterator.m_20189_()), 1.5);
										}
									}
									{
										// move_counter goes back to 0, so the player must build it
										// up to 20 again before the next attack. Each capability
										// write is followed by syncPlayerVariables on the same
										// entity.
										double _setval = 0;
										entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.move_counter = _setval;
											capability.syncPlayerVariables(entityiterator);
										});
									}
									{
										// headlessLastAction records chased here; the flee branch
										// writes fled into the same field.
										String _setval = "chased";
										entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.headlessLastAction = _setval;
											capability.syncPlayerVariables(entityiterator);
										});
									}
									break;
								}
							}
						} else {
							// When there is no attack, the entity only calls m_7618_ with the EYES
							// anchor, aimed at a point 1.75 above the player's y.
							for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
								if (((entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).playerID) == (entity.getPersistentData().m_128459_(
										"targetID"))) {
									entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entityiterator.m_20185_(), (entityiterator.m_20186_() + 1.75), entityiterator.m_20189_()));
									break;
								}
							}
						}
					} else {
						// Clearing isSpotted hands control to the despawnTicks countdown on the
						// next call.
						entity.getPersistentData().m_128379_("isSpotted", false);
					}
				} else if (entity.getPersistentData().m_128461_("mode").contains("chase")) {
					// As in normal mode, if no player has the stored targetID, isSpotted is cleared
					// and the next tick goes to the countdown.
					if (!hasTarget)
						entity.getPersistentData().m_128379_("isSpotted", false);
					// Chase calls m_6710_ with the player on every call and re-issues m_26519_ at
					// speed 2 in extreme mode or 1.25 otherwise. Unlike the normal branch, y is
					// rounded here, not raised to its ceiling.
					for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
						if (((entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).playerID) == (entity.getPersistentData().m_128459_("targetID"))) {
							if (entity instanceof Mob _entity && entityiterator instanceof LivingEntity _ent)
								_entity.m_6710_(_ent);
							if ((HeadlessConfigurationConfiguration.EXTREME_MODE.get())) {
								if (entity instanceof Mob _entity) {
									_entity.m_21573_().m_26519_(Math.round(entityiterator.m_20185_()), Math.round(entityiterator.m_20186_()), Math.round(entityiterator.m_20189_()), 2);
								}
							} else {
								if (entity instanceof Mob _entity)
									_entity.m_21573_().m_26519_(Math.round(entityiterator.m_20185_()), Math.round(entityiterator.m_20186_()), Math.round(entityiterator.m_20189_()), 1.25);
							}
							// As in the normal branch, a creative or spectator player makes the
							// entity play the flee sound and call m_146870_.
							if ((new Object() {
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer)
										return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
									else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
										return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
												&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
									return false;
								}
							}.checkGamemode(entityiterator)) || (new Object() {
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer)
										return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
									else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
										return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
												&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
									return false;
								}
							}.checkGamemode(entityiterator))) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(x, y, z),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.flees")), SoundSource.HOSTILE, 1, 1);
									} else {
										_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.flees")), SoundSource.HOSTILE, 1, 1, false);
									}
								}
								if (!entity.f_19853_.m_5776_())
									entity.m_146870_();
							}
							break;
						}
					}
				} else if (entity.getPersistentData().m_128461_("mode").contains("stalk")) {
					// Stalk repeats the normal branch's attack test and look-at, then also moves
					// toward the player further down.
					if (hasTarget) {
						for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
							if (((entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).playerID) == (entity.getPersistentData().m_128459_("targetID"))) {
								if (((entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).move_counter) >= 20) {
									attack_player_condition = true;
								}
								if ((new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
										else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
										return false;
									}
								}.checkGamemode(entityiterator)) || (new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
										return false;
									}
								}.checkGamemode(entityiterator))) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, new BlockPos(x, y, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.flees")), SoundSource.HOSTILE, 1, 1);
										} else {
											_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.flees")), SoundSource.HOSTILE, 1, 1, false);
										}
									}
									if (!entity.f_19853_.m_5776_())
										entity.m_146870_();
								}
								break;
							}
						}
						// Same hand-off as in the normal branch: chase mode, the effect on the
						// player, the path, the move_counter reset and the chased action.
						if (attack_player_condition) {
							for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
								if (((entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).playerID) == (entity.getPersistentData().m_128459_(
										"targetID"))) {
									if (entity instanceof Mob _entity && entityiterator instanceof LivingEntity _ent)
										_entity.m_6710_(_ent);
									entity.getPersistentData().m_128359_("mode", "chase");
									if ((HeadlessConfigurationConfiguration.EXTREME_MODE.get())) {
										if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, false, false));
										if (entity instanceof Mob _entity) {
											_entity.m_21573_().m_26519_(Math.round(entityiterator.m_20185_()), Math.ceil(entityiterator.m_20186_()), Math.round(entityiterator.m_20189_()), 2);
										}
									} else {
										if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
											_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false));
										if (entity instanceof Mob _entity) {
											_entity.m_21573_().m_26519_(Math.round(entityiterator.m_20185_()), Math.ceil(entityiterator.m_20186_()), Math.round(entityiterator.m_20189_()), 1.5);
										}
									}
									{
										double _setval = 0;
										entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.move_counter = _setval;
											capability.syncPlayerVariables(entityiterator);
										});
									}
									{
										String _setval = "chased";
										entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.headlessLastAction = _setval;
											capability.syncPlayerVariables(entityiterator);
										});
									}
									break;
								}
							}
						} else {
							for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
								if (((entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).playerID) == (entity.getPersistentData().m_128459_(
										"targetID"))) {
									entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entityiterator.m_20185_(), (entityiterator.m_20186_() + 1.75), entityiterator.m_20189_()));
									break;
								}
							}
						}
					} else {
						entity.getPersistentData().m_128379_("isSpotted", false);
					}
					// Moves toward the target unless it is being stared at, in which case it freezes in place
					if (!(entity instanceof LivingEntity _livEnt4 && _livEnt4.m_21023_((HeadlessModMobEffects.BEING_STARED_AT.get())))) {
						// When the entity is not stared at, it moves at speed 2 in extreme mode
						// and 1 otherwise, the slowest of the modes. The creative and spectator
						// check runs again inside this loop.
						for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
							if (((entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).playerID) == (entity.getPersistentData().m_128459_(
									"targetID"))) {
								if ((HeadlessConfigurationConfiguration.EXTREME_MODE.get())) {
									if (entity instanceof Mob _entity)
										_entity.m_21573_().m_26519_(Math.round(entityiterator.m_20185_()), Math.round(entityiterator.m_20186_()), Math.round(entityiterator.m_20189_()), 2);
								} else {
									if (entity instanceof Mob _entity)
										_entity.m_21573_().m_26519_(Math.round(entityiterator.m_20185_()), Math.round(entityiterator.m_20186_()), Math.round(entityiterator.m_20189_()), 1);
								}
								if ((new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
										else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
										return false;
									}
								}.checkGamemode(entityiterator)) || (new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
										return false;
									}
								}.checkGamemode(entityiterator))) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, new BlockPos(x, y, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.flees")), SoundSource.HOSTILE, 1, 1);
										} else {
											_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.flees")), SoundSource.HOSTILE, 1, 1, false);
										}
									}
									if (!entity.f_19853_.m_5776_())
										entity.m_146870_();
								}
								break;
							}
						}
					} else {
						// Calls m_26573_ on the navigation and adds MobEffects.f_19597_ at
						// amplifier 255 for only 2 ticks. The freeze therefore lasts only while
						// the BEING_STARED_AT effect keeps sending later calls into this branch.
						if (entity instanceof Mob _entity)
							_entity.m_21573_().m_26573_();
						if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 255, false, false));
					}
				} else if (entity.getPersistentData().m_128461_("mode").contains("flee")) {
					// Flee needs ENABLE_FLEE_MECHANIC; with it off, the mode falls back to normal.
					if ((HeadlessConfigurationConfiguration.ENABLE_FLEE_MECHANIC.get())) {
						// Once a spot has been accepted, fleeing stays true and each call re-paths
						// to the stored fleeX, fleeY and fleeZ at speed 3. Nothing in this branch
						// clears fleeing.
						if (entity.getPersistentData().m_128471_("fleeing")) {
							if (entity instanceof Mob _entity) {
								_entity.m_21573_().m_26519_((entity.getPersistentData().m_128459_("fleeX")), (entity.getPersistentData().m_128459_("fleeY")), (entity.getPersistentData().m_128459_("fleeZ")), 3);
							}
						} else {
							// repeatsPassed starts at 1 and is raised before the test, so it
							// equals 19 on the pass where index0 is 17, and that pass switches
							// mode to stalk. Every other pass of the 20 draws a candidate spot.
							// The loop breaks at the first candidate that is accepted.
							repeatsPassed = 1;
							for (int index0 = 0; index0 < 20; index0++) {
								repeatsPassed = repeatsPassed + 1;
								if (repeatsPassed == 19) {
									entity.getPersistentData().m_128359_("mode", "stalk");
								} else {
									// Candidate x and z are the entity's coordinate plus an
									// m_216271_ draw between -12 and 12, rounded, plus 0.5.
									// Candidate y adds a draw between -1 and 1 and takes the
									// ceiling. For example, x 100.3 with a draw of 5 gives
									// round(105.3) + 0.5 = 105.5.
									entity.getPersistentData().m_128347_("fleeX", Math.round((entity.m_20185_()) + Mth.m_216271_(RandomSource.m_216327_(), -12, 12)) + 0.5);
									entity.getPersistentData().m_128347_("fleeY", Math.ceil((entity.m_20186_()) + Mth.m_216271_(RandomSource.m_216327_(), -1, 1)));
									entity.getPersistentData().m_128347_("fleeZ", Math.round((entity.m_20189_()) + Mth.m_216271_(RandomSource.m_216327_(), -12, 12)) + 0.5);
									// A candidate must pass world.m_46859_ at its block and have
									// an m_46803_ value below 10; otherwise the next pass draws
									// again.
									if (world.m_46859_(
											new BlockPos((entity.getPersistentData().m_128459_("fleeX")), (entity.getPersistentData().m_128459_("fleeY")), (entity.getPersistentData().m_128459_("fleeZ"))))
											&& world.m_46803_(
													new BlockPos((entity.getPersistentData().m_128459_("fleeX")), (entity.getPersistentData().m_128459_("fleeY")), (entity.getPersistentData().m_128459_("fleeZ")))) < 10) {
										// Stores the straight-line distance from the target player
										// to the candidate. For example, a difference of (3, 0, 4)
										// gives sqrt(9 + 0 + 16) = 5.
										for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
											if (((entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).playerID) == (entity
													.getPersistentData().m_128459_("targetID"))) {
												entity.getPersistentData()
														.m_128347_("distanceBetweenFleeSpotAndTarget",
																Math.sqrt(Math.pow(entityiterator.m_20185_() - (entity.getPersistentData().m_128459_("fleeX")), 2)
																		+ Math.pow(entityiterator.m_20186_() - (entity.getPersistentData().m_128459_("fleeY")), 2)
																		+ Math.pow(entityiterator.m_20189_() - (entity.getPersistentData().m_128459_("fleeZ")), 2)));
												break;
											}
										}
										// The spot is accepted only if that distance is at least
										// the stored targetDistance. If no player matched
										// targetID, the distance key keeps the value it had
										// before.
										if ((entity.getPersistentData().m_128459_("distanceBetweenFleeSpotAndTarget")) >= (entity.getPersistentData().m_128459_("targetDistance"))) {
											// Accepting sets fleeing, paths to the spot at speed 3
											// and sets despawnTicks to a draw between 40 and 60.
											// It then records fled on the player and breaks out of
											// the search.
											entity.getPersistentData().m_128379_("fleeing", true);
											if (entity instanceof Mob _entity) {
												_entity.m_21573_().m_26519_((entity.getPersistentData().m_128459_("fleeX")), (entity.getPersistentData().m_128459_("fleeY")),
														(entity.getPersistentData().m_128459_("fleeZ")), 3);
											}
											entity.getPersistentData().m_128347_("despawnTicks", Mth.m_216271_(RandomSource.m_216327_(), 40, 60));
											for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
												if (((entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).playerID) == (entity
														.getPersistentData().m_128459_("targetID"))) {
													{
														String _setval = "fled";
														entityiterator.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
															capability.headlessLastAction = _setval;
															capability.syncPlayerVariables(entityiterator);
														});
													}
													break;
												}
											}
											break;
										}
									}
								}
							}
						}
					} else {
						entity.getPersistentData().m_128359_("mode", "normal");
					}
				}
			} else {
				// Counts down while unnoticed and despawns when the timer reaches one
				if ((entity.getPersistentData().m_128459_("despawnTicks")) > 1) {
					entity.getPersistentData().m_128347_("despawnTicks", (entity.getPersistentData().m_128459_("despawnTicks")) - 1);
				} else if ((entity.getPersistentData().m_128459_("despawnTicks")) == 1) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.flees")), SoundSource.HOSTILE, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.flees")), SoundSource.HOSTILE, 1, 1, false);
						}
					}
					if (!entity.f_19853_.m_5776_())
						entity.m_146870_();
				} else {
					// A value of 0 or below restarts the timer at a draw of 2 to 6 in extreme mode
					// or 2 to 4 otherwise, times 20 times 60. A draw of 3 gives 3600, so about
					// 3600 further calls pass before the entity leaves.
					if ((HeadlessConfigurationConfiguration.EXTREME_MODE.get())) {
						entity.getPersistentData().m_128347_("despawnTicks", Mth.m_216271_(RandomSource.m_216327_(), 2, 6) * 20 * 60);
					} else {
						entity.getPersistentData().m_128347_("despawnTicks", Mth.m_216271_(RandomSource.m_216327_(), 2, 4) * 20 * 60);
					}
				}
			}
		} else {
			// Only a player m_5448_ value reaches the game-mode check. Any other target goes
			// straight on to block breaking, leaping and the closing m_26519_.
			if ((entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null) instanceof Player || (entity instanceof Mob _mobEnt6 ? _mobEnt6.m_5448_() : null) instanceof ServerPlayer) {
				// The entity leaves when its player target is in neither SURVIVAL nor ADVENTURE,
				// using the same two-way checkGamemode lookup as above.
				if (!(new Object() {
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer)
							return _serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL;
						else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SURVIVAL;
						return false;
					}
				}.checkGamemode(entity instanceof Mob _mobEnt8 ? _mobEnt8.m_5448_() : null)) && !(new Object() {
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer)
							return _serverPlayer.f_8941_.m_9290_() == GameType.ADVENTURE;
						else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.ADVENTURE;
						return false;
					}
				}.checkGamemode(entity instanceof Mob _mobEnt9 ? _mobEnt9.m_5448_() : null))) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.flees")), SoundSource.HOSTILE, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.flees")), SoundSource.HOSTILE, 1, 1, false);
						}
					}
					if (!entity.f_19853_.m_5776_())
						entity.m_146870_();
				} else {
					// Records the chase so the mode branches can carry on once m_5448_ is gone. It
					// sets isSpotted true, copies targetID from the target's capability playerID
					// and sets mode to chase.
					entity.getPersistentData().m_128379_("isSpotted", true);
					entity.getPersistentData().m_128347_("targetID", ((entity instanceof Mob _mobEnt12 ? _mobEnt12.m_5448_() : null)
							.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HeadlessModVariables.PlayerVariables())).playerID);
					entity.getPersistentData().m_128359_("mode", "chase");
					// chaseTicks counts up by one per call until it reaches 1200, after which
					// every call reaches m_146870_. The random event can add to it: 1100 plus a
					// draw of 6 times 20 gives 1220, which ends the chase on the next call.
					if ((entity.getPersistentData().m_128459_("chaseTicks")) < 1200) {
						entity.getPersistentData().m_128347_("chaseTicks", (entity.getPersistentData().m_128459_("chaseTicks")) + 1);
					} else {
						if (!entity.f_19853_.m_5776_())
							entity.m_146870_();
					}
					// chaseSoundTicks counts down by one per call. At 0 the entity paths to the
					// target at speed 3 or 1.5 and plays headless:chase at the target's position
					// with volume 5, and the counter is reset to 65. The sound therefore repeats
					// every 66 calls.
					if ((entity.getPersistentData().m_128459_("chaseSoundTicks")) > 0) {
						entity.getPersistentData().m_128347_("chaseSoundTicks", (entity.getPersistentData().m_128459_("chaseSoundTicks")) - 1);
					} else {
						if ((HeadlessConfigurationConfiguration.EXTREME_MODE.get())) {
							if (entity instanceof Mob _entity)
								_entity.m_21573_().m_26519_((entity instanceof Mob _mobEnt16 ? _mobEnt16.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt17 ? _mobEnt17.m_5448_() : null).m_20186_(),
										(entity instanceof Mob _mobEnt18 ? _mobEnt18.m_5448_() : null).m_20189_(), 3);
						} else {
							if (entity instanceof Mob _entity)
								_entity.m_21573_().m_26519_((entity instanceof Mob _mobEnt20 ? _mobEnt20.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt21 ? _mobEnt21.m_5448_() : null).m_20186_(),
										(entity instanceof Mob _mobEnt22 ? _mobEnt22.m_5448_() : null).m_20189_(), 1.5);
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos((entity instanceof Mob _mobEnt25 ? _mobEnt25.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt26 ? _mobEnt26.m_5448_() : null).m_20186_(),
										(entity instanceof Mob _mobEnt27 ? _mobEnt27.m_5448_() : null).m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:chase")), SoundSource.HOSTILE, 5,
										1);
							} else {
								_level.m_7785_((entity instanceof Mob _mobEnt28 ? _mobEnt28.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt29 ? _mobEnt29.m_5448_() : null).m_20186_(),
										(entity instanceof Mob _mobEnt30 ? _mobEnt30.m_5448_() : null).m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:chase")), SoundSource.HOSTILE, 5, 1,
										false);
							}
						}
						entity.getPersistentData().m_128347_("chaseSoundTicks", 65);
					}
				}
			}
			// Block breaking needs BREAK_BLOCKS. breakCooldown gates the up or down breaks and the
			// forward breaks, but not the instant-break scan further down.
			if ((HeadlessConfigurationConfiguration.BREAK_BLOCKS.get())) {
				if ((entity.getPersistentData().m_128459_("breakCooldown")) > 0) {
					entity.getPersistentData().m_128347_("breakCooldown", (entity.getPersistentData().m_128459_("breakCooldown")) - 1);
				} else {
					// Breaks the block above or below when the nearby target is on a different level
					{
						final Vec3 center = new Vec3(x, y, z);
						// Gathers the entities in AABB(center, center).m_82400_(3.5), sorted by
						// m_20238_ to the passed position. Only the entry that is the m_5448_
						// value acts, so the up or down break needs the target inside that box.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(3.5), e -> true).stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(center)))
								.collect(Collectors.toList());
						for (Entity entityiterator : _entfound) {
							if (entityiterator == (entity instanceof Mob _mobEnt31 ? _mobEnt31.m_5448_() : null)) {
								// Up is chosen when the ceiling of the target's y exceeds the
								// floor of the entity's y: 66.2 against 64.5 gives 67 > 64. Down
								// is tried only otherwise, when the floor of the target's y is
								// below the ceiling of the entity's y: 62.0 against 64.5 gives 62
								// < 65. In both cases the block's m_60800_ must not exceed
								// MAX_BREAK_HARDNESS, and the block must not be in
								// headless:headless_cannot_break.
								if ((Math.ceil(entityiterator.m_20186_()) > Math.floor(entity.m_20186_()))
										&& ((world.m_8055_(new BlockPos(x, (y + 1), z))).m_60800_(world, new BlockPos(x, (y + 1), z)) <= (HeadlessConfigurationConfiguration.MAX_BREAK_HARDNESS
												.get()))
										&& !world.m_8055_(new BlockPos(x, (y + 1), z)).m_204336_(BlockTags.create(new ResourceLocation("headless:headless_cannot_break")))) {
									BlockPos pos = new BlockPos(x, (y + 1), z);
									// Calls Block.m_49892_ with the current state and a null last
									// argument, then world.m_46961_ with false. The task queued
									// with a delay of 1 calls m_46672_ at the same position. These
									// two breaks leave breakCooldown unchanged.
									Block.m_49892_(world.m_8055_(pos), world, new BlockPos(x, (y + 1), z), null);
									world.m_46961_(pos, false);
									HeadlessMod.queueServerWork(1, () -> {
										if (world instanceof Level _level)
											_level.m_46672_(new BlockPos(x, (y + 1), z), _level.m_8055_(new BlockPos(x, (y + 1), z)).m_60734_());
									});
								} else if ((Math.floor(entityiterator.m_20186_()) < Math.ceil(entity.m_20186_()))
										&& ((world.m_8055_(new BlockPos(x, (y - 1), z))).m_60800_(world, new BlockPos(x, (y - 1), z)) <= (HeadlessConfigurationConfiguration.MAX_BREAK_HARDNESS
												.get()))
										&& !world.m_8055_(new BlockPos(x, (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("headless:headless_cannot_break")))) {
									BlockPos pos = new BlockPos(x, (y - 1), z);
									Block.m_49892_(world.m_8055_(pos), world, new BlockPos(x, (y - 1), z), null);
									world.m_46961_(pos, false);
									HeadlessMod.queueServerWork(1, () -> {
										if (world instanceof Level _level)
											_level.m_46672_(new BlockPos(x, (y - 1), z), _level.m_8055_(new BlockPos(x, (y - 1), z)).m_60734_());
									});
								}
							}
						}
					}
					// The block in front: one step along the facing axis, level with the entity on the other.
					entity.getPersistentData().m_128347_("blockX", entity.m_20185_());
					entity.getPersistentData().m_128347_("blockZ", entity.m_20189_());
					// m_6350_ moves blockX or blockZ by one; any other value leaves both at the
					// entity's own coordinates. For example, EAST at x 10.4 gives blockX 11.4,
					// which BlockPos places in column 11.
					if (entity.m_6350_() == Direction.EAST) {
						entity.getPersistentData().m_128347_("blockX", (entity.m_20185_() + 1));
					} else if (entity.m_6350_() == Direction.WEST) {
						entity.getPersistentData().m_128347_("blockX", (entity.m_20185_() - 1));
					} else if (entity.m_6350_() == Direction.SOUTH) {
						entity.getPersistentData().m_128347_("blockZ", (entity.m_20189_() + 1));
					} else if (entity.m_6350_() == Direction.NORTH) {
						entity.getPersistentData().m_128347_("blockZ", (entity.m_20189_() - 1));
					}
					// Picks the diagonal block in front from the yaw; straight headings skip it
					if (((entity.m_146908_()) <= -20) && ((entity.m_146908_()) >= -70)) {
						// The m_146908_ bands are inclusive. -70 to -20 gives +1 x and +1 z, -160
						// to -110 gives +1 x and -1 z, 20 to 70 gives -1 x and +1 z, and 110 to
						// 160 gives -1 x and -1 z. For example, -45 takes the first band, while
						// -90 or 0 sets straightDirection.
						entity.getPersistentData().m_128347_("blockX2", (entity.m_20185_() + 1));
						entity.getPersistentData().m_128347_("blockZ2", (entity.m_20189_() + 1));
					} else if (((entity.m_146908_()) <= -110) && ((entity.m_146908_()) >= -160)) {
						entity.getPersistentData().m_128347_("blockX2", (entity.m_20185_() + 1));
						entity.getPersistentData().m_128347_("blockZ2", (entity.m_20189_() - 1));
					} else if (((entity.m_146908_()) <= 70) && ((entity.m_146908_()) >= 20)) {
						entity.getPersistentData().m_128347_("blockX2", (entity.m_20185_() - 1));
						entity.getPersistentData().m_128347_("blockZ2", (entity.m_20189_() + 1));
					} else if (((entity.m_146908_()) <= 160) && ((entity.m_146908_()) >= 110)) {
						entity.getPersistentData().m_128347_("blockX2", (entity.m_20185_() - 1));
						entity.getPersistentData().m_128347_("blockZ2", (entity.m_20189_() - 1));
					} else {
						straightDirection = true;
					}
					// The front block's row is the entity's y plus 0.25: y 64.0 gives 64.25, which
					// is row 64. A break here or at the diagonal sets breakCooldown to 3 in
					// extreme mode or 15 otherwise.
					if (((world.m_8055_(new BlockPos((entity.getPersistentData().m_128459_("blockX")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ")))))
							.m_60800_(world, new BlockPos((entity.getPersistentData().m_128459_("blockX")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ")))) <= (HeadlessConfigurationConfiguration.MAX_BREAK_HARDNESS
									.get()))
							&& !world.m_8055_(new BlockPos((entity.getPersistentData().m_128459_("blockX")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ")))).m_204336_(BlockTags.create(new ResourceLocation("headless:headless_cannot_break")))) {
						BlockPos pos = new BlockPos((entity.getPersistentData().m_128459_("blockX")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ")));
						Block.m_49892_(world.m_8055_(pos), world, new BlockPos((entity.getPersistentData().m_128459_("blockX")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ"))), null);
						world.m_46961_(pos, false);
						// The queued lambda rereads blockX, blockZ and the entity's y when it
						// runs. It therefore uses the values current at that moment, not those at
						// the time of the break.
						HeadlessMod.queueServerWork(1, () -> {
							if (world instanceof Level _level)
								_level.m_46672_(new BlockPos((entity.getPersistentData().m_128459_("blockX")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ"))),
										_level.m_8055_(new BlockPos((entity.getPersistentData().m_128459_("blockX")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ")))).m_60734_());
						});
						if ((HeadlessConfigurationConfiguration.EXTREME_MODE.get())) {
							entity.getPersistentData().m_128347_("breakCooldown", 3);
						} else {
							entity.getPersistentData().m_128347_("breakCooldown", 15);
						}
					}
					// The diagonal is tested only when a band matched on this call, so the block
					// is always picked from blockX2 and blockZ2 as written in this same call.
					if (!straightDirection) {
						if (((world.m_8055_(new BlockPos((entity.getPersistentData().m_128459_("blockX2")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ2")))))
								.m_60800_(world, new BlockPos((entity.getPersistentData().m_128459_("blockX2")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ2"))))
								<= (HeadlessConfigurationConfiguration.MAX_BREAK_HARDNESS.get()))
								&& !world.m_8055_(new BlockPos((entity.getPersistentData().m_128459_("blockX2")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ2")))).m_204336_(BlockTags
										.create(new ResourceLocation("headless:headless_cannot_break")))) {
							BlockPos pos = new BlockPos((entity.getPersistentData().m_128459_("blockX2")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ2")));
							Block.m_49892_(world.m_8055_(pos), world, new BlockPos((entity.getPersistentData().m_128459_("blockX2")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ2"))), null);
							world.m_46961_(pos, false);
							HeadlessMod.queueServerWork(1, () -> {
								if (world instanceof Level _level)
									_level.m_46672_(new BlockPos((entity.getPersistentData().m_128459_("blockX2")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ2"))),
											_level.m_8055_(new BlockPos((entity.getPersistentData().m_128459_("blockX2")), (entity.m_20186_() + 0.25), (entity.getPersistentData().m_128459_("blockZ2")))).m_60734_());
							});
							if ((HeadlessConfigurationConfiguration.EXTREME_MODE.get())) {
								entity.getPersistentData().m_128347_("breakCooldown", 3);
							} else {
								entity.getPersistentData().m_128347_("breakCooldown", 15);
							}
						}
					}
				}
				// Runs only on calls where the world-wide each_10_ticks value in MapVariables
				// equals 5. It checks the 27 blocks at offsets -1 to +1 on each axis around the
				// passed position.
				if ((HeadlessModVariables.MapVariables.get(world).each_10_ticks) == 5) {
					sx = -1;
					for (int index1 = 0; index1 < 3; index1++) {
						sy = -1;
						for (int index2 = 0; index2 < 3; index2++) {
							sz = -1;
							for (int index3 = 0; index3 < 3; index3++) {
								// Breaks a block in headless:headless_destroys_instantly unless
								// its state equals the state at y - 1 under the passed position.
								// Because states are compared, every block with that same state is
								// spared, not only the one below. There is no hardness test and no
								// queued call here.
								if (world.m_8055_(new BlockPos(x + sx, y + sy, z + sz)).m_204336_(BlockTags.create(new ResourceLocation("headless:headless_destroys_instantly")))
										&& !(world.m_8055_(new BlockPos(x + sx, y + sy, z + sz)) == world.m_8055_(new BlockPos(x, y - 1, z)))) {
									BlockPos pos = new BlockPos(x + sx, y + sy, z + sz);
									Block.m_49892_(world.m_8055_(pos), world, new BlockPos(x + sx, y + sy, z + sz), null);
									world.m_46961_(pos, false);
								}
								// sz, sy and sx are each set to -1 before their loop and raised
								// after each pass, so each takes the values -1, 0 and 1.
								sz = sz + 1;
							}
							sy = sy + 1;
						}
						sx = sx + 1;
					}
				}
			}
			// With LEAP_AT_TARGET on, a leapDelay of 0 or below draws 10 to 15 times 20 (a draw of
			// 12 gives 240), and values above 1 count down by one. At 1, the entity leaps only if
			// the target is higher; otherwise leapDelay stays at 1 and the test is retried on
			// every call.
			if ((HeadlessConfigurationConfiguration.LEAP_AT_TARGET.get())) {
				if (entity.getPersistentData().m_128459_("leapDelay") <= 0) {
					entity.getPersistentData().m_128347_("leapDelay", Mth.m_216271_(RandomSource.m_216327_(), 10, 15) * 20);
				} else if ((entity.getPersistentData().m_128459_("leapDelay")) > 1) {
					entity.getPersistentData().m_128347_("leapDelay", (entity.getPersistentData().m_128459_("leapDelay")) - 1);
				} else if ((Math.ceil((entity instanceof Mob _mobEnt33 ? _mobEnt33.m_5448_() : null).m_20186_() - 1)) > Math.round(entity.m_20186_())) {
					if (entity instanceof HeadlessEntity animatable)
						animatable.setAnimation("leap");
					// Each velocity axis is the offset to the target times its own m_216263_ draw
					// between 0.18 and 0.26; a 6-block rise with 0.2 gives 1.2 upward. The "leap"
					// animation is set only on a HeadlessEntity.
					entity.m_20256_(new Vec3(((entity instanceof Mob _mobEnt35 ? _mobEnt35.m_5448_() : null).m_20185_() - entity.m_20185_()) * Mth.m_216263_(RandomSource.m_216327_(), 0.18, 0.26),
							((entity instanceof Mob _mobEnt36 ? _mobEnt36.m_5448_() : null).m_20186_() - entity.m_20186_()) * Mth.m_216263_(RandomSource.m_216327_(), 0.18, 0.26),
							((entity instanceof Mob _mobEnt37 ? _mobEnt37.m_5448_() : null).m_20189_() - entity.m_20189_()) * Mth.m_216263_(RandomSource.m_216327_(), 0.18, 0.26)));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.steps")), SoundSource.HOSTILE, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.steps")), SoundSource.HOSTILE, 1, 1, false);
						}
					}
					// After a leap, the delay restarts at 4 to 8 times 20 in extreme mode or 6 to
					// 12 times 20 otherwise, shorter than the first draw.
					if ((HeadlessConfigurationConfiguration.EXTREME_MODE.get())) {
						entity.getPersistentData().m_128347_("leapDelay", Mth.m_216271_(RandomSource.m_216327_(), 4, 8) * 20);
					} else {
						entity.getPersistentData().m_128347_("leapDelay", Mth.m_216271_(RandomSource.m_216327_(), 6, 12) * 20);
					}
				}
			}
			// This runs last in the branch on every tick, after the other m_26519_ calls above.
			// The m_5448_ value is non-null here because this is the else branch of its null check.
			if (entity instanceof Mob _entity)
				_entity.m_21573_().m_26519_((entity instanceof Mob _mobEnt42 ? _mobEnt42.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt43 ? _mobEnt43.m_5448_() : null).m_20186_(),
						(entity instanceof Mob _mobEnt44 ? _mobEnt44.m_5448_() : null).m_20189_(), 1.1);
		}
		// chaseSoundDelay is only lowered here and is never set in this method; it is lowered by
		// one while above 0.
		if ((entity.getPersistentData().m_128459_("chaseSoundDelay")) > 0) {
			entity.getPersistentData().m_128347_("chaseSoundDelay", (entity.getPersistentData().m_128459_("chaseSoundDelay")) - 1);
		}
		// randomTicks counts down by one per call. At 0, a random event may fire and the timer
		// restarts.
		if ((entity.getPersistentData().m_128459_("randomTicks")) > 0) {
			entity.getPersistentData().m_128347_("randomTicks", (entity.getPersistentData().m_128459_("randomTicks")) - 1);
		} else {
			if ((HeadlessConfigurationConfiguration.EXTREME_MODE.get())) {
				// Each Math.random call is a fresh draw, so in extreme mode the first event has
				// chance 0.3 and the second 0.7 times 0.075 = 0.0525. The first event adds 10 to
				// 30 times 20 to despawnTicks in normal mode, or 6 to 15 times 20 to chaseTicks in
				// chase mode, which brings a chase closer to the 1200 limit.
				if (0.3 >= Math.random()) {
					if (entity.getPersistentData().m_128461_("mode").contains("normal")) {
						entity.getPersistentData().m_128347_("despawnTicks", (entity.getPersistentData().m_128459_("despawnTicks")) + (Mth.m_216271_(RandomSource.m_216327_(), 10, 30) * 20));
					}
					if (entity.getPersistentData().m_128461_("mode").contains("chase")) {
						entity.getPersistentData().m_128347_("chaseTicks", (entity.getPersistentData().m_128459_("chaseTicks")) + (Mth.m_216271_(RandomSource.m_216327_(), 6, 15) * 20));
					}
				} else if (0.075 >= Math.random()) {
					entity.getPersistentData().m_128347_("despawnTicks", (entity.getPersistentData().m_128459_("despawnTicks")) + (Mth.m_216271_(RandomSource.m_216327_(), 20, 60) * 20));
					// The nearest player is found by sorting on m_20275_ and taking the first. The
					// query and sort are done again for each of x, y and z, with y taking the
					// ceiling and x and z rounded. The ServerPlayer query is tried only when the
					// Player query is empty.
					if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()) {
						if (entity instanceof Mob _entity)
							_entity.m_21573_()
									.m_26519_(Math
											.round(world
													.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream()
													.sorted(new Object() {
														Comparator<Entity> compareDistOf(double x, double y, double z) {
															return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
														}
													}.compareDistOf(x, y, z)).findFirst().orElse(null).m_20185_()),
											Math.ceil(world
													.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream().sorted(new Object() {
														Comparator<Entity> compareDistOf(double x, double y, double z) {
															return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
														}
													}.compareDistOf(x, y, z)).findFirst().orElse(null).m_20186_()),
											Math.round(world
													.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream().sorted(new Object() {
														Comparator<Entity> compareDistOf(double x, double y, double z) {
															return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
														}
													}.compareDistOf(x, y, z)).findFirst().orElse(null).m_20189_()),
											5);
					} else if (!world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()) {
						if (entity instanceof Mob _entity)
							_entity.m_21573_()
									.m_26519_(
											Math.round(world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream()
													.sorted(new Object() {
														Comparator<Entity> compareDistOf(double x, double y, double z) {
															return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
														}
													}.compareDistOf(x, y, z)).findFirst().orElse(null).m_20185_()),
											Math.ceil(world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream().sorted(new Object() {
												Comparator<Entity> compareDistOf(double x, double y, double z) {
													return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
												}
											}.compareDistOf(x, y, z)).findFirst().orElse(null).m_20186_()),
											Math.round(world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream()
													.sorted(new Object() {
														Comparator<Entity> compareDistOf(double x, double y, double z) {
															return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
														}
													}.compareDistOf(x, y, z)).findFirst().orElse(null).m_20189_()),
											5);
					}
				}
				// The timer restarts at 12 to 27 times 20 in extreme mode; a draw of 20 gives 400
				// calls until the next event.
				entity.getPersistentData().m_128347_("randomTicks", Mth.m_216271_(RandomSource.m_216327_(), 12, 27) * 20);
			} else {
				// Without extreme mode, the first event has chance 0.25 and the second 0.75 times
				// 0.025 = 0.01875.
				if (0.25 >= Math.random()) {
					if (entity.getPersistentData().m_128461_("mode").contains("normal")) {
						entity.getPersistentData().m_128347_("despawnTicks", (entity.getPersistentData().m_128459_("despawnTicks")) + (Mth.m_216271_(RandomSource.m_216327_(), 10, 30) * 20));
					}
					if (entity.getPersistentData().m_128461_("mode").contains("chase")) {
						if ((HeadlessConfigurationConfiguration.EXTREME_MODE.get())) {
							entity.getPersistentData().m_128347_("chaseTicks", (entity.getPersistentData().m_128459_("chaseTicks")) + (Mth.m_216271_(RandomSource.m_216327_(), 6, 15) * 20));
						} else {
							entity.getPersistentData().m_128347_("chaseTicks", (entity.getPersistentData().m_128459_("chaseTicks")) + (Mth.m_216271_(RandomSource.m_216327_(), 3, 10) * 20));
						}
					}
				} else if (0.025 >= Math.random()) {
					// Same rare event as on the extreme path: the despawnTicks bonus and a speed-5
					// path toward the nearest player in the 300-sized box.
					entity.getPersistentData().m_128347_("despawnTicks", (entity.getPersistentData().m_128459_("despawnTicks")) + (Mth.m_216271_(RandomSource.m_216327_(), 20, 60) * 20));
					if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()) {
						if (entity instanceof Mob _entity)
							_entity.m_21573_()
									.m_26519_(Math
											.round(world
													.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream()
													.sorted(new Object() {
														Comparator<Entity> compareDistOf(double x, double y, double z) {
															return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
														}
													}.compareDistOf(x, y, z)).findFirst().orElse(null).m_20185_()),
											Math.ceil(world
													.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream().sorted(new Object() {
														Comparator<Entity> compareDistOf(double x, double y, double z) {
															return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
														}
													}.compareDistOf(x, y, z)).findFirst().orElse(null).m_20186_()),
											Math.round(world
													.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream().sorted(new Object() {
														Comparator<Entity> compareDistOf(double x, double y, double z) {
															return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
														}
													}.compareDistOf(x, y, z)).findFirst().orElse(null).m_20189_()),
											5);
					} else if (!world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()) {
						if (entity instanceof Mob _entity)
							_entity.m_21573_()
									.m_26519_(
											Math.round(world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream()
													.sorted(new Object() {
														Comparator<Entity> compareDistOf(double x, double y, double z) {
															return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
														}
													}.compareDistOf(x, y, z)).findFirst().orElse(null).m_20185_()),
											Math.ceil(world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream().sorted(new Object() {
												Comparator<Entity> compareDistOf(double x, double y, double z) {
													return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
												}
											}.compareDistOf(x, y, z)).findFirst().orElse(null).m_20186_()),
											Math.round(world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).stream()
													.sorted(new Object() {
														Comparator<Entity> compareDistOf(double x, double y, double z) {
															return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(x, y, z));
														}
													}.compareDistOf(x, y, z)).findFirst().orElse(null).m_20189_()),
											5);
					}
				}
				// Outside extreme mode, the timer restarts at 15 to 30 times 20.
				entity.getPersistentData().m_128347_("randomTicks", Mth.m_216271_(RandomSource.m_216327_(), 15, 30) * 20);
			}
		}
	}
}
