/*
 * Registers three spawn eggs and the arm item under the "headless" namespace. The eggs take the
 * entity RegistryObjects themselves, so the entity types are only looked up once registration has
 * finished.
 */
package net.mcreator.headless.init;

import net.mcreator.headless.item.HeadlessArmItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HeadlessModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "headless");
	public static final RegistryObject<Item> HEADLESS_SPAWN_EGG = REGISTRY.register("headless_spawn_egg",
			() -> new ForgeSpawnEggItem(HeadlessModEntities.HEADLESS, -14938096, -11850972,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> HALLUCINATION_HEADLESS_SPAWN_EGG = REGISTRY.register("hallucination_headless_spawn_egg",
			() -> new ForgeSpawnEggItem(HeadlessModEntities.HALLUCINATION_HEADLESS, -14938096, -11850972,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	/**
	 * The arm item's own settings live in HeadlessArmItem; this line only gives it the id
	 * "headless_arm".
	 */
	public static final RegistryObject<Item> HEADLESS_ARM = REGISTRY.register("headless_arm", () -> new HeadlessArmItem());
	/**
	 * The zombie egg has its own color pair and, like the other eggs, the same m_41491_ item
	 * property.
	 */
	public static final RegistryObject<Item> HEADLESS_ZOMBIE_SPAWN_EGG = REGISTRY.register("headless_zombie_spawn_egg",
			() -> new ForgeSpawnEggItem(HeadlessModEntities.HEADLESS_ZOMBIE, -16732241, -8807323,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
}
