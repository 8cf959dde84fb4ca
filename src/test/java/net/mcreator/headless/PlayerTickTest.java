/*
 * Checks per-player tick behaviour: spawning of both mobs around Dev, the spawn timers and how the
 * biome, a nearby headless and cave noises change them, bush finding and rustling, queued server
 * work, the world ten-tick counter, and which game modes are affected. Most tests set
 * PlayerVariables timers to 1e6, run ticks and read how far the timers fell. ALWAYS_SPAWN raises
 * both spawn chances to 100, so a spawn happens on the first tick its conditions hold.
 */
package net.mcreator.headless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.mcreator.headless.entity.HallucinationHeadlessEntity;
import net.mcreator.headless.entity.HeadlessEntity;
import net.mcreator.headless.network.HeadlessModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

class PlayerTickTest {
	private static final String[] ALWAYS_SPAWN = {"[\"Headless Spawn Chances\"]", "headless_spawn_chance = 100.0", "hheadless_spawn_chance = 100.0"};

	/**
	 * True when ticks is a whole number of minutes of 1200 ticks, from min to max inclusive; for 7
	 * to 14, 8400 passes but 8401 and 18000 do not.
	 */
	private static boolean minutes(double ticks, int min, int max) {
		return ticks % 1200 == 0 && ticks >= min * 1200 && ticks <= max * 1200;
	}

	/**
	 * Both |dx| and |dz| from Dev's 0.5, 0.5 must lie between near and far, so positions close to
	 * either axis fail; the block under the mob must not carry the headless_not_spawnable_on tag.
	 */
	private static void assertStandsInRing(Console console, Mob mob, int near, int far) {
		double dx = Math.abs(mob.m_20185_() - 0.5), dz = Math.abs(mob.m_20189_() - 0.5);
		assertTrue(dx >= near && dx <= far && dz >= near && dz <= far, mob + " at " + mob.m_20182_());
		assertFalse(console.level().m_8055_(mob.m_20183_().m_7495_()).m_204336_(BlockTags.create(new ResourceLocation("headless:headless_not_spawnable_on"))));
	}

	@Test
	void bothSpawnAtNightOnTheSurfaceOnTheGround() {
		Console console = new Console(ALWAYS_SPAWN);
		// A leaf layer at y 65 covers 80 blocks each way, yet the headless must still stand at y
		// 64 beneath it.
		console.run("fill -80 65 -80 80 65 80 oak_leaves", "time set night", "tick 1");
		assertStandsInRing(console, console.all(HeadlessEntity.class).get(0), 25, 70);
		assertStandsInRing(console, console.all(HallucinationHeadlessEntity.class).get(0), 30, 75);
		assertEquals(64, console.all(HeadlessEntity.class).get(0).m_20186_());
		HeadlessModVariables.PlayerVariables variables = console.variables(console.dev());
		// After spawning, the timers restart at whole minutes, 7 to 14 for the headless and 6 to
		// 14 for the hallucination.
		assertTrue(minutes(variables.spawn_headless_tick, 7, 14), "" + variables.spawn_headless_tick);
		assertTrue(minutes(variables.spawn_hheadless_tick, 6, 14), "" + variables.spawn_hheadless_tick);
	}

	@Test
	void spawnTypesHoldTheirConditions() {
		Console day = new Console(ALWAYS_SPAWN);
		// Without time set the world is in daytime, and nothing spawns even at full chance.
		assertFalse(day.run("tick 40").contains("[spawn]"));
		Console caves = new Console("[\"Headless Spawn Chances\"]", "headless_spawn_chance = 100.0", "hheadless_spawn_chance = 100.0", "spawn_type = \"caves\"");
		assertFalse(caves.run("time set night", "tick 40").contains("[spawn]"));
		// A stone block above Dev at y 70 meets the caves condition, and both mobs spawn on the
		// next tick.
		caves.run("setblock 0 70 0 stone", "tick 1");
		assertEquals(1, caves.all(HeadlessEntity.class).size());
		assertEquals(1, caves.all(HallucinationHeadlessEntity.class).size());
		Console surface = new Console("[\"Headless Spawn Chances\"]", "headless_spawn_chance = 100.0", "hheadless_spawn_chance = 100.0", "spawn_type = \"surface\"");
		// The surface setting spawns nothing while the stone covers Dev, and spawns once it is
		// cleared.
		assertFalse(surface.run("setblock 0 70 0 stone", "time set night", "tick 40").contains("[spawn]"));
		surface.run("setblock 0 70 0 air", "tick 1");
		assertEquals(1, surface.all(HeadlessEntity.class).size());
	}

	/**
	 * Moves Dev into the biome after running before, then returns how far spawn_headless_tick fell
	 * in 50 ticks; cave_noise_ticks is set high so no cave noise takes time off during the count.
	 */
	private static double spawnTimerDrop(String biome, String... before) {
		Console console = new Console();
		console.run(before);
		console.run("biome " + biome);
		HeadlessModVariables.PlayerVariables variables = console.variables(console.dev());
		variables.cave_noise_ticks = 1e6;
		variables.spawn_headless_tick = 1e6;
		variables.spawn_hheadless_tick = 1e6;
		console.run("tick 50");
		// The hallucination timer drops one per tick, and not at all while a headless exists.
		assertEquals(1e6 - (console.all(HeadlessEntity.class).isEmpty() ? 50 : 0), variables.spawn_hheadless_tick);
		return 1e6 - variables.spawn_headless_tick;
	}

	@Test
	void spawnTimerRunsByBiomeAndStopsNearAHeadless() {
		// Plains drop one per tick; desert drops a multiple of 4, at most 200; dark_forest and
		// forest drop 50 to 150; a headless 140 blocks away stops the timer.
		assertEquals(50, spawnTimerDrop("plains"));
		double safe = spawnTimerDrop("desert");
		assertTrue(safe % 4 == 0 && safe <= 200, "" + safe);
		double danger = spawnTimerDrop("dark_forest");
		assertTrue(danger >= 50 && danger <= 150, "" + danger);
		double forest = spawnTimerDrop("forest");
		assertTrue(forest >= 50 && forest <= 150, "" + forest);
		assertEquals(0, spawnTimerDrop("plains", "summon headless:headless 140 64 0"));
	}

	@Test
	void caveNoisesTakeTimeOffTheSpawnTimers() {
		Console console = new Console();
		HeadlessModVariables.PlayerVariables variables = console.variables(console.dev());
		variables.spawn_headless_tick = 1e6;
		variables.spawn_hheadless_tick = 1e6;
		// 114000 is four whole days of 24000 ticks plus 18000, which is midnight.
		String printed = console.run("time set 114000", "tick 1");
		// The rare cave noise must play within 20 blocks of Dev on x and z, at y 65, with 8.0 as
		// its last value.
		Matcher sound = Pattern.compile("\\[sound\\] headless:rare_cave_noise ambient (-?\\d+) (-?\\d+) (-?\\d+) 8.0").matcher(printed);
		assertTrue(sound.find(), printed);
		assertTrue(Math.abs(Integer.parseInt(sound.group(1))) <= 20 && Integer.parseInt(sound.group(2)) == 65 && Math.abs(Integer.parseInt(sound.group(3))) <= 20);
		// The ranges 801 to 1201 and 301 to 501 are 800 to 1200 and 300 to 500 plus the usual
		// one-per-tick drop.
		assertTrue(1e6 - variables.spawn_headless_tick >= 801 && 1e6 - variables.spawn_headless_tick <= 1201);
		assertTrue(1e6 - variables.spawn_hheadless_tick >= 301 && 1e6 - variables.spawn_hheadless_tick <= 501);
		assertTrue(minutes(variables.cave_noise_ticks, 6, 15));

		Console day = new Console();
		variables = day.variables(day.dev());
		variables.spawn_headless_tick = 1e6;
		// By day the common cave noise may or may not play on the first tick, so both outcomes are
		// checked along with the minutes its timer restarts at.
		if (day.run("tick 1").contains("[sound] headless:cave_noise")) {
			assertTrue(1e6 - variables.spawn_headless_tick >= 401 && 1e6 - variables.spawn_headless_tick <= 601);
			assertTrue(minutes(variables.cave_noise_ticks, 6, 15));
		} else {
			assertEquals(1e6 - 1, variables.spawn_headless_tick);
			assertTrue(minutes(variables.cave_noise_ticks, 2, 5));
		}
	}

	@Test
	void bushesAreFoundEveryTenSecondsAndRustle() {
		Console console = new Console();
		HeadlessModVariables.PlayerVariables variables = console.variables(console.dev());
		console.run("setblock 3 64 -4 grass");
		variables.bush_rustle_ticks = 1e6;
		// found_bush is still false after 101 ticks and true after 102, so the search had not run
		// before that tick.
		console.run("tick 101");
		assertFalse(variables.found_bush);
		console.run("tick 1");
		assertTrue(variables.found_bush);
		String printed = "";
		// bush_rustle_ticks is forced to 0 before each tick until a rustle plays, at most 300
		// times, because whether it plays on a given tick varies.
		for (int i = 0; i < 300 && !printed.contains("bush_rustling"); i++) {
			variables.bush_rustle_ticks = 0;
			printed = console.run("tick 1");
		}
		assertTrue(printed.contains("[sound] headless:bush_rustling ambient"));
		// After a rustle its timer restarts at 7 to 12 whole minutes.
		assertTrue(minutes(variables.bush_rustle_ticks, 7, 12));

		Console desert = new Console();
		// In desert the same grass is not found.
		desert.run("biome desert", "setblock 3 64 -4 grass", "tick 102");
		assertFalse(desert.variables(desert.dev()).found_bush);
	}

	@Test
	void queuedWorkRunsOnceThatManyTicksLater() {
		Console console = new Console();
		List<Integer> runs = new ArrayList<>();
		// The action records the entity count, but only how many times it ran is checked.
		HeadlessMod.queueServerWork(3, () -> runs.add(console.level().m_7654_().m_129783_().getEntities().size()));
		// Two ticks are too few for a delay of 3; five more run it, and only once.
		console.run("tick 2");
		assertTrue(runs.isEmpty());
		console.run("tick 5");
		assertEquals(1, runs.size());
	}

	@Test
	void theTenTickCounterCountsDownFromTen() {
		Console console = new Console();
		List<Double> seen = new ArrayList<>();
		// Sampled after each tick, the counter reads 10 down to 0 and then 10 again, so 0 is held
		// for one tick before the wrap.
		for (int i = 0; i < 12; i++) {
			console.run("tick 1");
			seen.add(HeadlessModVariables.MapVariables.get(console.level()).each_10_ticks);
		}
		assertEquals(List.of(10.0, 9.0, 8.0, 7.0, 6.0, 5.0, 4.0, 3.0, 2.0, 1.0, 0.0, 10.0), seen);
	}

	@Test
	void onlySurvivalAndAdventurePlayersMeetAnyOfIt() {
		for (String mode : new String[] {"creative", "spectator"}) {
			Console console = new Console();
			HeadlessModVariables.PlayerVariables variables = console.variables(console.dev());
			variables.Headless_Jumpscare = 5;
			// In creative and spectator, three night ticks print no sounds or spawns and leave all
			// three timers at 0, yet Headless_Jumpscare still counts down from 5 to 2.
			String printed = console.run("gamemode " + mode, "time set night", "tick 3");
			assertFalse(printed.contains("[sound]") || printed.contains("[spawn]"));
			assertEquals(0, variables.spawn_headless_tick + variables.cave_noise_ticks + variables.bush_rustle_ticks);
			assertEquals(2, variables.Headless_Jumpscare);
		}
		// A headless spawn chance of 0 stops spawns and also leaves cave_noise_ticks at 0.
		Console disabled = new Console("[\"Headless Spawn Chances\"]", "headless_spawn_chance = 0.0");
		assertFalse(disabled.run("time set night", "tick 3").contains("[spawn]"));
		assertEquals(0, disabled.variables(disabled.dev()).cave_noise_ticks);
		Console adventure = new Console();
		// Adventure is treated like survival, so the cave noise timer gets started.
		adventure.run("gamemode adventure", "tick 1");
		assertTrue(adventure.variables(adventure.dev()).cave_noise_ticks > 0);
	}
}
