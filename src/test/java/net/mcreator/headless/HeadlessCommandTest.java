/*
 * Covers startup registration, the config file and the headless command. The first test counts
 * what start registers and reads back the TOML it writes. It then shows that an edited file is
 * picked up only by a server started on that same game directory. The others run the mode,
 * spotted, stop and debugs subcommands against a mix of headless, hallucination and zombie mobs,
 * and check the persistent data, motion and printed lines that result.
 */
package net.mcreator.headless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.mcreator.headless.configuration.HeadlessConfigurationConfiguration;
import net.mcreator.headless.entity.HallucinationHeadlessEntity;
import net.mcreator.headless.entity.HeadlessEntity;
import net.mcreator.headless.entity.HeadlessZombieEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.ForgeRegistries;

class HeadlessCommandTest {
	@Test
	void startRegistersEverythingAndWritesTheConfig() throws Exception {
		Console console = new Console();
		// Each of the three mod entity types must have default attributes registered.
		for (String type : new String[] {"headless", "hallucination_headless", "headless_zombie"})
			assertTrue(DefaultAttributes.m_22301_(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("headless", type))));
		// Four items in the headless namespace; 12 is the size of the whole sound registry as this
		// server fills it.
		assertEquals(4, ForgeRegistries.ITEMS.getValues().stream().filter(i -> ForgeRegistries.ITEMS.getKey(i).getNamespace().equals("headless")).count());
		assertTrue(ForgeRegistries.MOB_EFFECTS.containsKey(new ResourceLocation("headless:being_stared_at")));
		assertEquals(12, ForgeRegistries.SOUND_EVENTS.getValues().size());
		// A wrong password gets a chat reply, not [error], so this shows the command tree is
		// registered.
		assertFalse(console.run("headless debugs 1").contains("[error]"));
		String config = Files.readString(console.gameDir.resolve("config/headless-configuration.toml"));
		// Default values from both sections and the spawn_type comment must all appear in the
		// written file.
		for (String line : new String[] {"headless_spawn_chance = 35.0", "hheadless_spawn_chance = 45.0", "spawn_type = \"both\"", "break_blocks = true",
				"leap_at_target = true", "jumpscares = false", "max_break_hardness = 4.0", "enable_flee_mechanic = true", "extreme_mode = false",
				"# Where will headless spawn? (surface, caves, both)"})
			assertTrue(config.contains(line), line);
		// The 7 is written without a decimal point and must still be read as a double.
		Files.writeString(console.gameDir.resolve("config/headless-configuration.toml"), config.replace("max_break_hardness = 4.0", "max_break_hardness = 7"));
		// A new Console uses its own temp directory, so the value stays at 4.0. Only starting
		// again on the edited directory loads 7.0, and since the value is read statically, the
		// latest start decides it.
		new Console();
		assertEquals(4.0, HeadlessConfigurationConfiguration.MAX_BREAK_HARDNESS.get());
		net.minecraft.server.Main.start(console.gameDir);
		assertEquals(7.0, HeadlessConfigurationConfiguration.MAX_BREAK_HARDNESS.get());
	}

	@Test
	void modeIsSetOnHeadlessTaggedEntitiesOnly() {
		Console console = new Console();
		// The selector catches all three mobs, but only the headless and the hallucination get a
		// mode; the zombie's mode reads back empty.
		console.run("summon headless:headless 5 64 5", "summon headless:hallucination_headless 8 64 8", "summon headless:headless_zombie 3 64 3",
				"headless mode @e[distance=..50] chase");
		assertEquals("chase", console.all(HeadlessEntity.class).get(0).getPersistentData().m_128461_("mode"));
		assertEquals("chase", console.all(HallucinationHeadlessEntity.class).get(0).getPersistentData().m_128461_("mode"));
		assertEquals("", console.all(HeadlessZombieEntity.class).get(0).getPersistentData().m_128461_("mode"));
		assertTrue(console.run("data @e[distance=..50]").contains("headless:headless#2 {mode:\"chase\"}"));
	}

	@Test
	void spottedTakesABooleanOnly() {
		Console console = new Console();
		console.run("summon headless:headless 5 64 5", "headless spotted @e[type=headless:headless] true");
		HeadlessEntity headless = console.all(HeadlessEntity.class).get(0);
		assertTrue(headless.getPersistentData().m_128471_("isSpotted"));
		// The argument parser rejects anything but true or false, and isSpotted keeps its earlier
		// value.
		assertTrue(console.run("headless spotted @e[type=headless:headless] maybe").contains("[error] Invalid bool, expected true or false but found 'maybe'"));
		assertTrue(headless.getPersistentData().m_128471_("isSpotted"));
		console.run("headless spotted @e[type=headless:headless] false");
		assertFalse(headless.getPersistentData().m_128471_("isSpotted"));
	}

	@Test
	void stopHaltsAndMarksTaggedEntitiesOnly() {
		Console console = new Console();
		console.run("summon headless:headless 5 64 -5", "summon headless:headless_zombie 3 64 -3");
		HeadlessEntity headless = console.all(HeadlessEntity.class).get(0);
		HeadlessZombieEntity zombie = console.all(HeadlessZombieEntity.class).get(0);
		// Both mobs get horizontal motion, and the headless also gets a downward y of -0.2.
		headless.m_20256_(new net.minecraft.world.phys.Vec3(0.4, -0.2, 0.3));
		zombie.m_20256_(new net.minecraft.world.phys.Vec3(0.4, 0, 0.3));
		// stop zeroes the headless's x and z motion but keeps its y, and gives it being_stared_at
		// for 2 ticks; the zombie is neither printed nor changed.
		String printed = console.run("headless stop @e[distance=..50]");
		assertTrue(printed.contains("[effect] headless:headless#2 headless:being_stared_at 2 ticks"));
		assertFalse(printed.contains("headless_zombie"));
		assertEquals(0, headless.m_20184_().f_82479_);
		assertEquals(-0.2, headless.m_20184_().f_82480_);
		assertEquals(0, headless.m_20184_().f_82481_);
		assertEquals(0.4, zombie.m_20184_().f_82479_);
		// After those 2 ticks the effect has run out.
		console.run("tick 2");
		assertFalse(headless.m_21023_(net.mcreator.headless.init.HeadlessModMobEffects.BEING_STARED_AT.get()));
	}

	@Test
	void debugsNeedsThePasswordAndShowsTheNearestHeadless() {
		Console console = new Console();
		// Only 2468 opens the debug output; 1 gets the Wrong password reply in chat.
		assertTrue(console.run("headless debugs 1").contains("[chat] Dev: Wrong password."));
		String none = console.run("headless debugs 2468");
		assertTrue(none.contains("[chat] Dev: playerID: " + console.variables(console.dev()).playerID));
		assertTrue(none.contains("No headless within 300 blocks."));
		console.run("summon headless:headless 250 64 0", "summon headless:hallucination_headless 310 64 0", "headless spotted @e[type=headless:headless] true");
		// The headless at x 250 lies inside the 300-block search, so its data is shown: empty
		// mode, isSpotted true, and despawnTicks 0.0 because no tick has run since the summon.
		assertTrue(console.run("headless debugs 2468").contains("Nearest headless: mode , isSpotted true, despawnTicks 0.0"));
		// Logging in Alex gives a playerID different from Dev's, and Dev's is not 0.
		assertNotEquals(console.variables(console.dev()).playerID, console.variables(console.server.login("Alex")).playerID);
		assertNotEquals(0, console.variables(console.dev()).playerID);
	}
}
