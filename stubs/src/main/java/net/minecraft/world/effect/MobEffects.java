// Stand-in for Minecraft 1.19.2 (not the real game): the vanilla effects the mod applies.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 5926017);
	public static final MobEffect f_19611_ = new MobEffect(MobEffectCategory.BENEFICIAL, 2039713);
	public static final MobEffect f_216964_ = new MobEffect(MobEffectCategory.HARMFUL, 2236962);
}
