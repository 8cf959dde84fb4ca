/*
 * Sets the mod up at load and runs delayed work on the server. The constructor registers this
 * instance on the Forge event bus so that tick is called, attaches the sound, entity, item and
 * effect registries to the mod event bus, and registers the common config. queueServerWork adds an
 * action with a tick count to workQueue. At the start of each server tick, tick lowers every count
 * by one and runs the entries that have reached zero or below.
 */
package net.mcreator.headless;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.headless.configuration.HeadlessConfigurationConfiguration;
import net.mcreator.headless.init.HeadlessModEntities;
import net.mcreator.headless.init.HeadlessModItems;
import net.mcreator.headless.init.HeadlessModMobEffects;
import net.mcreator.headless.init.HeadlessModSounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("headless")
public class HeadlessMod {
	public static final String MODID = "headless";
	/**
	 * The connection is accepted only when the other side reports this exact string, because both
	 * acceptance checks in PACKET_HANDLER compare against it.
	 */
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Carries the player variables from the server to each player's client.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Each entry pairs an action with the ticks it still has to wait. tick lowers the count in
	 * place through setValue.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public HeadlessMod() {
		// tick is a non-static @SubscribeEvent method, so it is only called once this instance is
		// registered.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		HeadlessModSounds.REGISTRY.register(bus);
		HeadlessModEntities.REGISTRY.register(bus);
		HeadlessModItems.REGISTRY.register(bus);
		HeadlessModMobEffects.REGISTRY.register(bus);
		// This is a COMMON config, stored in headless-configuration.toml and laid out by
		// HeadlessConfigurationConfiguration.SPEC.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, HeadlessConfigurationConfiguration.SPEC, "headless-configuration.toml");
	}

	/**
	 * Runs the action once, at the start of the server tick that comes that many ticks later.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Only the START phase runs the queue, so each entry loses exactly one count per server
		// tick.
		if (event.phase == TickEvent.Phase.START) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> due = new ArrayList<>();
			// The loop walks a snapshot, so its set of entries stays fixed even if work is queued
			// meanwhile.
			for (AbstractMap.SimpleEntry<Runnable, Integer> work : new ArrayList<>(workQueue)) {
				// Example: queueServerWork(3, a) goes 3→2→1→0 and runs on the third start phase
				// after it was queued. A count of 0 or less runs on the next start phase.
				work.setValue(work.getValue() - 1);
				if (work.getValue() <= 0)
					due.add(work);
			}
			// Entries are removed before any action runs, so no due entry stays queued to run a
			// second time, whatever the actions do.
			workQueue.removeAll(due);
			due.forEach(work -> work.getKey().run());
		}
	}
}
