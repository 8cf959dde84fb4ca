/*
 * Defines the main headless monster. ReturnNotSpottedProcedure gates its goals, and its melee hit
 * damages with HEADLESS_ATTACK and sets the player's Headless_Jumpscare counter. setAnimation
 * writes a name into the synced ANIMATION field and starts a countdown. m_6075_ counts it down and
 * writes "empty" back at zero, then runs DwellerOnEntityTickUpdateProcedure. procedurePredicate
 * plays whatever name ANIMATION holds once, or stops on "empty", alongside the looping movement
 * controller.
 */
package net.mcreator.headless.entity;

import net.mcreator.headless.init.HeadlessModDamageSources;
import net.mcreator.headless.init.HeadlessModEntities;
import net.mcreator.headless.network.HeadlessModVariables;
import net.mcreator.headless.procedures.DwellerOnEntityTickUpdateProcedure;
import net.mcreator.headless.procedures.ReturnNotSpottedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class HeadlessEntity extends Monster implements IAnimatable {
	/**
	 * The one-off animation asked for by setAnimation, or "empty"; synced so the client plays it.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(HeadlessEntity.class, EntityDataSerializers.f_135030_);
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
	/**
	 * Ticks left before ANIMATION is reset to "empty"; 0 means no reset is pending. The value is
	 * kept only in memory, so only the instance where setAnimation ran counts down.
	 */
	private int animationTicks;

	public HeadlessEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet is ignored. The registered HEADLESS type must already exist when a spawn
		// packet arrives.
		this(HeadlessModEntities.HEADLESS.get(), world);
	}

	public HeadlessEntity(EntityType<HeadlessEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// This starting value makes procedurePredicate stop at once on a fresh entity, before any
		// setAnimation call.
		this.f_19804_.m_135372_(ANIMATION, "empty");
	}

	/**
	 * Attacking and strolling only run while ReturnNotSpottedProcedure allows it: spotted in
	 * normal mode, the headless stands and stares.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && ReturnNotSpottedProcedure.execute(HeadlessEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && ReturnNotSpottedProcedure.execute(HeadlessEntity.this);
			}
		});
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && ReturnNotSpottedProcedure.execute(HeadlessEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && ReturnNotSpottedProcedure.execute(HeadlessEntity.this);
			}
		});
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.idle"));
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.steps")), 0.15f, 1);
	}

	@Override
	protected SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.hurt"));
	}

	@Override
	protected SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.death"));
	}

	/**
	 * A hit on a player also starts its jumpscare, shown for 20 ticks where jumpscares are on.
	 */
	@Override
	public boolean m_7327_(Entity target) {
		// The amount is this entity's f_22281_ attribute value, 6 from createAttributes. If
		// m_6469_ returns false, the jumpscare is skipped.
		boolean hurt = target.m_6469_(HeadlessModDamageSources.HEADLESS_ATTACK, (float) this.m_21133_(Attributes.f_22281_));
		// Only players carry the variables capability, because PlayerVariablesProvider attaches it
		// to Player objects alone.
		if (hurt && target instanceof Player) {
			// ifPresent does nothing when the capability is missing. Syncing right away makes the
			// client's copy match at once.
			target.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Headless_Jumpscare = 20;
				capability.syncPlayerVariables(target);
			});
		}
		return hurt;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The countdown runs only while a reset is pending, and "empty" is written once, on the
		// call where it reaches 0. Example: after setAnimation, the 20th call here takes the value
		// 1→0 and writes "empty".
		if (animationTicks > 0 && --animationTicks == 0)
			this.f_19804_.m_135381_(ANIMATION, "empty");
		DwellerOnEntityTickUpdateProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	/**
	 * Plays the animation once; every one-off animation of the headless lasts a second.
	 */
	public void setAnimation(String animation) {
		// Calling this again with the same name still restarts the countdown at 20. A different
		// name replaces the current one at once.
		this.f_19804_.m_135381_(ANIMATION, animation);
		this.animationTicks = 20;
	}

	public static void init() {
	}

	/**
	 * Same as the hallucination's values, except f_22281_ is 6, which m_7327_ uses as hit damage,
	 * and f_22278_ is also set to 0.5.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 50);
		builder = builder.m_22268_(Attributes.f_22284_, 2);
		builder = builder.m_22268_(Attributes.f_22281_, 6);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		builder = builder.m_22268_(Attributes.f_22278_, 0.5);
		return builder;
	}

	private PlayState movementPredicate(AnimationEvent<HeadlessEntity> event) {
		event.getController().setAnimation(new AnimationBuilder().addAnimation(event.isMoving() ? "walk" : "idle", ILoopType.EDefaultLoopTypes.LOOP));
		return PlayState.CONTINUE;
	}

	private PlayState procedurePredicate(AnimationEvent<HeadlessEntity> event) {
		// Reads the synced value, so on the client this shows what the server last wrote.
		String animation = this.f_19804_.m_135370_(ANIMATION);
		// STOP halts this controller while no one-off animation is set.
		if (animation.equals("empty"))
			return PlayState.STOP;
		// The name must be an animation in headless.animation.json. The 20-tick reset in m_6075_
		// clears it whether or not the animation itself is longer.
		event.getController().setAnimation(new AnimationBuilder().addAnimation(animation, ILoopType.EDefaultLoopTypes.PLAY_ONCE));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// The two controllers run side by side: movement always loops walk or idle, and procedure
		// plays the synced one-off name.
		data.addAnimationController(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.addAnimationController(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
