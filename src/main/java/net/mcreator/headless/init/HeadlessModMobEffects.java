/*
 * Registers one mob effect, "being_stared_at", whose behavior is defined in
 * BeingStaredAtMobEffect. The effect object is created only when the registry event runs.
 */
package net.mcreator.headless.init;

import net.mcreator.headless.potion.BeingStaredAtMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HeadlessModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,
			"headless");
	/**
	 * Other code reaches the effect through this RegistryObject, and calling get() before
	 * registration finishes throws.
	 */
	public static final RegistryObject<MobEffect> BEING_STARED_AT = REGISTRY.register("being_stared_at",
			() -> new BeingStaredAtMobEffect());
}
