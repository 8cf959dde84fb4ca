/*
 * Creates one shared damage source with the message id "headless_attack" for other code to pass
 * when dealing damage.
 */
package net.mcreator.headless.init;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HeadlessModDamageSources {
	public static final DamageSource HEADLESS_ATTACK = new DamageSource("headless_attack").m_19386_();
}
