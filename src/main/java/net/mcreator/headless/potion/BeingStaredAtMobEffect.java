package net.mcreator.headless.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * A marker: the stop command puts it on a headless that is being looked at, and the dweller
 * procedure holds the headless still while it lasts. It does nothing on its own.
 */
public class BeingStaredAtMobEffect extends MobEffect {
	public BeingStaredAtMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
	}
}
