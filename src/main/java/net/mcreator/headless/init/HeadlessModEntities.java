/*
 * Declares the three entity types under the "headless" namespace, queues their init hooks for
 * common setup, and supplies their attribute sets. The types exist only after REGISTRY has been
 * attached to the mod event bus and its registration event has fired, so every .get() here must
 * wait until then.
 */
package net.mcreator.headless.init;

import net.mcreator.headless.entity.HallucinationHeadlessEntity;
import net.mcreator.headless.entity.HeadlessEntity;
import net.mcreator.headless.entity.HeadlessZombieEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HeadlessModEntities {
	/**
	 * The registry key "headless" is the namespace for every entity id below, and spawn eggs and
	 * renderers look the types up through these RegistryObjects.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"headless");

	/**
	 * Tracking range 408 and update interval 3; the box is 0.8 wide and 0.9 tall.
	 */
	public static final RegistryObject<EntityType<HeadlessEntity>> HEADLESS = register("headless",
			EntityType.Builder.<HeadlessEntity>m_20704_(HeadlessEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(408).setUpdateInterval(3)
					.setCustomClientFactory(HeadlessEntity::new).m_20719_().m_20699_(0.8f, 0.9f));

	/**
	 * Uses the same builder chain and box as HEADLESS, with half the tracking range, 204.
	 */
	public static final RegistryObject<EntityType<HallucinationHeadlessEntity>> HALLUCINATION_HEADLESS =
			register("hallucination_headless",
					EntityType.Builder.<HallucinationHeadlessEntity>m_20704_(HallucinationHeadlessEntity::new, MobCategory.MONSTER)
							.setShouldReceiveVelocityUpdates(true).setTrackingRange(204).setUpdateInterval(3)
							.setCustomClientFactory(HallucinationHeadlessEntity::new).m_20719_().m_20699_(0.8f, 0.9f));

	/**
	 * Tracking range 64 and a 0.7 by 2 box, and unlike the other two this chain leaves out the
	 * m_20719_ call.
	 */
	public static final RegistryObject<EntityType<HeadlessZombieEntity>> HEADLESS_ZOMBIE =
			register("headless_zombie",
					EntityType.Builder.<HeadlessZombieEntity>m_20704_(HeadlessZombieEntity::new, MobCategory.MONSTER)
							.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
							.setCustomClientFactory(HeadlessZombieEntity::new).m_20699_(0.7f, 2f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		// The builder is only finished inside the supplier, when the registry event runs, using
		// the same string as both registry path and build id.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers the three init calls to run on the main thread after parallel setup,
		// instead of on a setup worker thread.
		event.enqueueWork(() -> {
			HeadlessEntity.init();
			HallucinationHeadlessEntity.init();
			HeadlessZombieEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// .get() here requires the entity types to be registered already; this event fires after
		// registration, so each type gets its attributes in time.
		event.put(HEADLESS.get(), HeadlessEntity.createAttributes().m_22265_());
		event.put(HALLUCINATION_HEADLESS.get(), HallucinationHeadlessEntity.createAttributes().m_22265_());
		event.put(HEADLESS_ZOMBIE.get(), HeadlessZombieEntity.createAttributes().m_22265_());
	}
}
