/*
 * Defines a simple GeckoLib-animated monster. One target goal picks the nearest player, a melee
 * goal attacks it and a random stroll fills the rest. It has none of the spotting checks, sound
 * overrides or tick procedures the other two entities use. Its attributes start from Monster's
 * builder, and one looping controller picks walk or idle.
 */
package net.mcreator.headless.entity;

import net.mcreator.headless.init.HeadlessModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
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
 * A zombie that lost its head: it goes for the nearest player in survival and hits it.
 */
public class HeadlessZombieEntity extends Monster implements IAnimatable {
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	public HeadlessZombieEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet is ignored. The registered HEADLESS_ZOMBIE type must exist when a spawn
		// packet arrives.
		this(HeadlessModEntities.HEADLESS_ZOMBIE.get(), world);
	}

	public HeadlessZombieEntity(EntityType<HeadlessZombieEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The target goal goes to f_21346_, separate from f_21345_, which holds the movement
		// goals. false means a player need not be in view to be picked.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
		// Speed modifier 1.2; false means it stops pursuing a target it can no longer see.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1));
	}

	/**
	 * The name of its texture file in textures/entities.
	 */
	public String getTexture() {
		return "headless_zombie";
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Monster's builder, unlike the other two entities, which start from Mob's.
		// The five values set after it override whatever that builder gave for them.
		AttributeSupplier.Builder builder = Monster.m_33035_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.23);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 2);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 35);
		return builder;
	}

	private PlayState movementPredicate(AnimationEvent<HeadlessZombieEntity> event) {
		// Always returns CONTINUE, so the controller shows walk while moving and idle otherwise.
		event.getController().setAnimation(new AnimationBuilder().addAnimation(event.isMoving() ? "walk" : "idle", ILoopType.EDefaultLoopTypes.LOOP));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// The 4 is GeckoLib's transition length between walk and idle.
		data.addAnimationController(new AnimationController<>(this, "movement", 4, this::movementPredicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
