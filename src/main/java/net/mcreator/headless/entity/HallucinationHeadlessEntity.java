/*
 * Defines a GeckoLib-animated monster. ReturnNotSpottedProcedure gates its melee and stroll goals,
 * and its sounds are looked up by name in the Forge registry. After the superclass work, m_6075_
 * passes its level, position and itself to DwellerOnEntityTickUpdateProcedure. One looping
 * controller switches between the walk and idle animations.
 */
package net.mcreator.headless.entity;

import net.mcreator.headless.init.HeadlessModEntities;
import net.mcreator.headless.procedures.DespawnProcedure;
import net.mcreator.headless.procedures.DwellerOnEntityTickUpdateProcedure;
import net.mcreator.headless.procedures.ReturnNotSpottedProcedure;
import net.minecraft.core.BlockPos;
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

/**
 * Looks and behaves like the headless, but it is not there: when it would hit its target it is
 * gone instead.
 */
public class HallucinationHeadlessEntity extends Monster implements IAnimatable {
	/**
	 * GeckoLib keeps this entity's animation state here, and getFactory hands it out.
	 */
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	/**
	 * Used when the spawn arrives as a packet. The packet itself is ignored and the registered
	 * HALLUCINATION_HEADLESS type is looked up, so that entry must be registered before any spawn.
	 */
	public HallucinationHeadlessEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(HeadlessModEntities.HALLUCINATION_HEADLESS.get(), world);
	}

	public HallucinationHeadlessEntity(EntityType<HallucinationHeadlessEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && ReturnNotSpottedProcedure.execute(HallucinationHeadlessEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && ReturnNotSpottedProcedure.execute(HallucinationHeadlessEntity.this);
			}
		});
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && ReturnNotSpottedProcedure.execute(HallucinationHeadlessEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && ReturnNotSpottedProcedure.execute(HallucinationHeadlessEntity.this);
			}
		});
	}

	@Override
	public SoundEvent m_7515_() {
		// Each of these sounds is looked up by name on every call, so it must be registered under
		// exactly this name.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("headless:monster.idle"));
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		// The block passed in is not used: every step plays the same sound at 0.15 and 1.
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

	@Override
	public boolean m_7327_(Entity target) {
		DespawnProcedure.execute(this);
		return false;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The procedure runs after super, so it sees this call's base update already done.
		DwellerOnEntityTickUpdateProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	public static void init() {
	}

	/**
	 * Starts from Mob's builder and sets five values. f_22281_, which HeadlessEntity reads as its
	 * hit damage, is 0 here against 6 there.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 50);
		builder = builder.m_22268_(Attributes.f_22284_, 2);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		return builder;
	}

	/**
	 * Returns CONTINUE in both cases, so this controller never stops and always shows either walk
	 * or idle.
	 */
	private PlayState movementPredicate(AnimationEvent<HallucinationHeadlessEntity> event) {
		event.getController().setAnimation(new AnimationBuilder().addAnimation(event.isMoving() ? "walk" : "idle", ILoopType.EDefaultLoopTypes.LOOP));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// The 4 is GeckoLib's transition length between walk and idle. Both names must exist in
		// hallucination_headless.animation.json.
		data.addAnimationController(new AnimationController<>(this, "movement", 4, this::movementPredicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
