/*
 * Registers every sound event of the mod under the "headless" namespace. Each registry name equals
 * the path of the ResourceLocation given to its SoundEvent, so both resolve to the same id, such
 * as headless:player.hurt.
 */
package net.mcreator.headless.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HeadlessModSounds {
	/**
	 * The registry only fills once it is attached to the mod event bus, and any get() on the
	 * objects below fails before that.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"headless");
	/**
	 * The dotted name is one path string, not a nesting, and it must match an entry in the
	 * namespace's sounds.json or the sound will not be found.
	 */
	public static final RegistryObject<SoundEvent> PLAYER_HURT = REGISTRY.register("player.hurt",
			() -> new SoundEvent(new ResourceLocation("headless", "player.hurt")));
	public static final RegistryObject<SoundEvent> PLAYER_DIE = REGISTRY.register("player.die",
			() -> new SoundEvent(new ResourceLocation("headless", "player.die")));
	/**
	 * The monster sounds share the "monster." prefix, so renaming one means changing both the
	 * registry name and the ResourceLocation path.
	 */
	public static final RegistryObject<SoundEvent> MONSTER_IDLE = REGISTRY.register("monster.idle",
			() -> new SoundEvent(new ResourceLocation("headless", "monster.idle")));
	public static final RegistryObject<SoundEvent> MONSTER_STEPS = REGISTRY.register("monster.steps",
			() -> new SoundEvent(new ResourceLocation("headless", "monster.steps")));
	public static final RegistryObject<SoundEvent> MONSTER_HURT = REGISTRY.register("monster.hurt",
			() -> new SoundEvent(new ResourceLocation("headless", "monster.hurt")));
	public static final RegistryObject<SoundEvent> MONSTER_DEATH = REGISTRY.register("monster.death",
			() -> new SoundEvent(new ResourceLocation("headless", "monster.death")));
	public static final RegistryObject<SoundEvent> MONSTER_FLEES = REGISTRY.register("monster.flees",
			() -> new SoundEvent(new ResourceLocation("headless", "monster.flees")));
	/**
	 * These ids use underscores instead of dots, and each still needs its own sounds.json entry
	 * under the same name.
	 */
	public static final RegistryObject<SoundEvent> CAVE_NOISE = REGISTRY.register("cave_noise",
			() -> new SoundEvent(new ResourceLocation("headless", "cave_noise")));
	public static final RegistryObject<SoundEvent> RARE_CAVE_NOISE = REGISTRY.register("rare_cave_noise",
			() -> new SoundEvent(new ResourceLocation("headless", "rare_cave_noise")));
	public static final RegistryObject<SoundEvent> BUSH_RUSTLING = REGISTRY.register("bush_rustling",
			() -> new SoundEvent(new ResourceLocation("headless", "bush_rustling")));
	public static final RegistryObject<SoundEvent> MONSTER_SPOTTED = REGISTRY.register("monster.spotted",
			() -> new SoundEvent(new ResourceLocation("headless", "monster.spotted")));
	/**
	 * Registered like the rest, with no prefix; the id comes out as headless:chase.
	 */
	public static final RegistryObject<SoundEvent> CHASE = REGISTRY.register("chase",
			() -> new SoundEvent(new ResourceLocation("headless", "chase")));
}
