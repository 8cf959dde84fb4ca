/*
 * Server-side encounters between the headless mobs and the player Dev: spotting by gaze, stalking,
 * chasing and killing, block breaking, leaping, fleeing, vanishing and the despawn timer. Each
 * test builds a Console, places the mobs and Dev with summon and tp, and moves time on with tick.
 * It then checks the printed event lines, the mob's persistent data keys (mode, isSpotted,
 * targetID, despawnTicks, chaseTicks, flee coordinates) and Dev's PlayerVariables.
 */
package net.mcreator.headless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.headless.entity.HallucinationHeadlessEntity;
import net.mcreator.headless.entity.HeadlessEntity;
import net.mcreator.headless.network.HeadlessModVariables;
import net.mcreator.headless.procedures.ReturnNotSpottedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;

class EncounterTest {
	/**
	 * These lines turn enable_flee_mechanic off, so a spotted mob stays in stalk or chase instead
	 * of fleeing.
	 */
	private static final String[] NO_FLEE = {"[\"Headless Features\"]", "enable_flee_mechanic = false"};

	/** Dev looks at a headless 20 blocks east and then steps 10 blocks away, looking west. */
	private static <T extends Mob> T spottedThenLeft(Console console, Class<T> type, String id) {
		// Only one tick passes while Dev faces the mob, so callers start right after the spot with
		// Dev already off the spotting position.
		console.run("summon " + id + " 20.5 64 0.5", "tp 0.5 64 0.5 -90 0", "tick 1", "tp 0.5 64 10.5 90 0");
		// Takes the first entity of the type; every caller summons only one.
		return console.all(type).get(0);
	}

	@Test
	void anUnspottedHeadlessLeavesWhenItsTimeRunsOut() {
		Console console = new Console();
		console.run("summon headless:headless 100 64 0", "tick 1");
		HeadlessEntity headless = console.all(HeadlessEntity.class).get(0);
		// After its first tick an unspotted mob carries a countdown of at least 2400; setting it
		// to 3 makes three ticks enough to see the flee sound and the removal.
		assertTrue(headless.getPersistentData().m_128459_("despawnTicks") >= 2400);
		headless.getPersistentData().m_128347_("despawnTicks", 3);
		String printed = console.run("tick 3");
		assertTrue(printed.contains("[sound] headless:monster.flees hostile") && printed.contains("[remove] headless:headless#2"), printed);
	}

	@Test
	void lookingAtAHeadlessSpotsItUnlessAWallHidesIt() {
		Console console = new Console(NO_FLEE);
		// At x 0.5 with yaw -90, Dev looks straight along +x at the mob 20 blocks away, with
		// nothing in between.
		String printed = console.run("summon headless:headless 20.5 64 0.5", "tp 0.5 64 0.5 -90 0", "tick 1");
		CompoundTag data = console.all(HeadlessEntity.class).get(0).getPersistentData();
		HeadlessModVariables.PlayerVariables variables = console.variables(console.dev());
		assertTrue(data.m_128471_("isSpotted"));
		// The mob's targetID holds Dev's playerID; both are doubles.
		assertEquals(variables.playerID, data.m_128459_("targetID"));
		assertEquals("stalk", data.m_128461_("mode"));
		// Dev's spot is kept in PlayerVariables; the chase test below starts from Dev leaving it.
		assertEquals(1, variables.spotInX);
		assertEquals(64, variables.spotInY);
		assertTrue(printed.contains("[sound] headless:monster.spotted hostile "));
		assertTrue(console.dev().m_21023_(MobEffects.f_216964_) && console.dev().m_21023_(MobEffects.f_19597_));

		Console walled = new Console(NO_FLEE);
		// A stone wall at x 8, from y 60 to 75 and z -5 to 5, lies across the line from Dev to the
		// mob, so the same gaze no longer spots it.
		walled.run("fill 8 60 -5 8 75 5 stone", "summon headless:headless 20.5 64 0.5", "tp 0.5 64 0.5 -90 0", "tick 1");
		assertFalse(walled.all(HeadlessEntity.class).get(0).getPersistentData().m_128471_("isSpotted"));
	}

	@Test
	void aStalkerHoldsStillWhileStaredAtAndWalksWhenNot() {
		Console console = new Console(NO_FLEE);
		console.run("summon headless:headless 20.5 64 0.5", "tp 0.5 64 0.5 -90 0", "tick 1");
		HeadlessEntity headless = console.all(HeadlessEntity.class).get(0);
		// A 30 degree turn to yaw -60 still counts as looking at the mob, which then gets
		// being_stared_at.
		assertTrue(console.run("tp 0.5 64 0.5 -60 0", "tick 1").contains("[effect] headless:headless#2 headless:being_stared_at"));
		double x = headless.m_20185_();
		// While stared at it logs [stop], and its x stays exactly the same over 30 ticks.
		assertTrue(console.run("tick 30").contains("[stop] headless:headless#2"));
		assertEquals(x, headless.m_20185_());
		// Turned to yaw 90, Dev faces away; the mob paths toward 1.00 64.00 1.00 at speed 1.0 and
		// gets from x 20.5 to below 15 within 30 ticks.
		String printed = console.run("tp 0.5 64 0.5 90 0", "tick 30");
		assertTrue(printed.contains("[path] headless:headless#2 -> 1.00 64.00 1.00 speed 1.0"));
		assertTrue(headless.m_20185_() < 15);
	}

	@Test
	void leavingTheSpotStartsAChaseThatHurtsAndKills() {
		Console console = new Console(NO_FLEE);
		HeadlessEntity headless = spottedThenLeft(console, HeadlessEntity.class, "headless:headless");
		ServerPlayer dev = console.dev();
		// Kept for after the respawn: the player object changes, but playerID must not.
		double playerID = console.variables(dev).playerID;
		// Within 25 ticks of Dev leaving, the mob switches from stalk to chase and targets Dev.
		String printed = console.run("tick 25");
		assertEquals(dev, headless.m_5448_());
		assertEquals("chase", headless.getPersistentData().m_128461_("mode"));
		assertEquals("chased", console.variables(dev).headlessLastAction);
		// The chase sound is printed at 0 64 10, Dev's block position after the second teleport.
		assertTrue(printed.contains("[sound] headless:chase hostile 0 64 10 5.0"));
		printed = console.run("tick 100");
		// Within 100 more ticks the mob deals 6.0 headless_attack damage and Dev dies, which
		// replaces the ServerPlayer object returned by dev().
		assertTrue(printed.contains("[hurt] Dev by headless_attack 6.0"));
		assertTrue(printed.contains("[death] Dev death.attack.headless_attack"));
		assertNotSame(dev, console.dev());
		// playerID and headlessLastAction carry over to the respawned player.
		assertEquals(playerID, console.variables(console.dev()).playerID);
		assertEquals("chased", console.variables(console.dev()).headlessLastAction);
		// With chaseTicks at 1199, two more ticks are enough for the mob to be removed.
		headless.getPersistentData().m_128347_("chaseTicks", 1199);
		assertTrue(console.run("tick 2").contains("[remove] headless:headless#2"));
	}

	@Test
	void aChaserBreaksOnlyWhatItMay() {
		// With max_break_hardness at 1.0, dirt (0.5) and glass (0.3) are within reach, stone (1.5)
		// is not, and bedrock cannot be broken at all.
		Console console = new Console("[\"Headless Features\"]", "enable_flee_mechanic = false", "max_break_hardness = 1.0");
		HeadlessEntity headless = spottedThenLeft(console, HeadlessEntity.class, "headless:headless");
		// Three walls stand between the mob and Dev: bedrock at x 6, stone at 5 and dirt at 4. The
		// bedrock comes first, so nothing breaks and the mob stays beyond x 6.
		console.run("fill 6 64 -5 6 70 20 bedrock", "fill 5 64 -5 5 70 20 stone", "fill 4 64 -5 4 70 20 dirt", "tick 60");
		String printed = console.run("tick 100");
		assertFalse(printed.contains("[break]"), printed);
		assertTrue(headless.m_20185_() > 6);
		// Bedrock becomes glass and the stone is cleared, so glass and dirt are broken, stone is
		// never printed, and the mob gets past x 4.
		console.run("fill 6 64 -5 6 70 20 glass", "fill 5 64 -5 5 70 20 air");
		printed = console.run("tick 100");
		assertTrue(printed.contains("minecraft:glass") && printed.contains("minecraft:dirt") && !printed.contains("minecraft:stone"), printed);
		assertTrue(headless.m_20185_() < 4);
	}

	@Test
	void aChaserBreaksGlassAroundIt() {
		Console console = new Console(NO_FLEE);
		HeadlessEntity headless = spottedThenLeft(console, HeadlessEntity.class, "headless:headless");
		console.run("tick 25");
		console.run("tp 0.5 64 100 0 0");
		BlockPos above = headless.m_20183_().m_7494_();
		// Glass set directly above the mob's block must break within 11 ticks; the printed
		// position is the BlockPos in its string form.
		console.level().setBlock(above, net.minecraft.world.level.block.Blocks.byId("glass").m_49966_());
		assertTrue(console.run("tick 11").contains("[break] " + above + " minecraft:glass"));
	}

	@Test
	void aChaserLeapsAtATargetStandingHigher() {
		Console console = new Console(NO_FLEE);
		HeadlessEntity headless = spottedThenLeft(console, HeadlessEntity.class, "headless:headless");
		// A three-high obsidian pillar at 0 64 10 lets Dev stand at y 67, above the mob.
		console.run("tick 25", "fill 0 64 10 0 66 10 obsidian", "tp 0.5 67 10.5 90 0");
		String printed = "";
		// Ticks one at a time, at most 300 times, until a monster.steps sound ending in 1.0 is
		// printed; (?s) lets .* cross line breaks, and the checks below see the state of that
		// tick.
		for (int i = 0; i < 300 && !printed.matches("(?s).*monster.steps hostile \\S+ \\S+ \\S+ 1.0.*"); i++)
			printed = console.run("tick 1");
		// On that tick the ANIMATION data is leap and the vertical motion points up; 20 ticks
		// later the data is back to empty.
		assertEquals("leap", headless.m_20088_().m_135370_(HeadlessEntity.ANIMATION));
		assertTrue(headless.m_20184_().f_82480_ > 0);
		console.run("tick 20");
		assertEquals("empty", headless.m_20088_().m_135370_(HeadlessEntity.ANIMATION));
	}

	@Test
	void aFleeingHeadlessRunsToADarkSpot() {
		Console console = new Console();
		// At night Dev spots the mob and the headless mode command then forces flee.
		console.run("time set night", "summon headless:headless 20.5 64 0.5", "tp 0.5 64 0.5 -90 0", "tick 1", "headless mode @e[type=headless:headless] flee");
		HeadlessEntity headless = console.all(HeadlessEntity.class).get(0);
		String printed = console.run("tick 1");
		CompoundTag data = headless.getPersistentData();
		assertTrue(data.m_128471_("fleeing"));
		// The flee target stored in fleeX, fleeY and fleeZ must give 0 from m_46803_.
		assertEquals(0, console.level().m_46803_(new BlockPos(data.m_128459_("fleeX"), data.m_128459_("fleeY"), data.m_128459_("fleeZ"))));
		// The flee path is printed with speed 3.0, against the 1.0 of stalking.
		assertTrue(printed.contains("speed 3.0"), printed);
		assertEquals("fled", console.variables(console.dev()).headlessLastAction);

		Console disabled = new Console(NO_FLEE);
		// With fleeing off, a forced flee on a spotted mob falls back to normal mode within a
		// tick.
		disabled.run("summon headless:headless 20.5 64 0.5", "headless spotted @e[type=headless:headless] true", "headless mode @e[type=headless:headless] flee",
				"tick 1");
		assertEquals("normal", disabled.all(HeadlessEntity.class).get(0).getPersistentData().m_128461_("mode"));
	}

	@Test
	void creativePlayersMakeItVanish() {
		Console console = new Console(NO_FLEE);
		// Dev switches to creative after the spot, and on the next tick the mob plays its flee
		// sound and is removed.
		console.run("summon headless:headless 20.5 64 0.5", "tp 0.5 64 0.5 -90 0", "tick 1", "gamemode creative");
		String printed = console.run("tick 1");
		assertTrue(printed.contains("[sound] headless:monster.flees") && printed.contains("[remove] headless:headless#2"), printed);
	}

	@Test
	void aHallucinationVanishesInsteadOfHurting() {
		Console console = new Console(NO_FLEE);
		HallucinationHeadlessEntity hallucination = spottedThenLeft(console, HallucinationHeadlessEntity.class, "headless:hallucination_headless");
		// The hallucination targets Dev like the real mob but is removed within 120 ticks with no
		// hurt line, after which m_213877_ is true for it.
		String printed = console.run("tick 120");
		assertTrue(printed.contains("[target] headless:hallucination_headless#2 -> Dev"));
		assertTrue(printed.contains("[remove] headless:hallucination_headless#2"));
		assertFalse(printed.contains("[hurt]"));
		assertTrue(hallucination.m_213877_());
	}

	@Test
	void goalsRunOnlyWhenNotSpottedOrWhenHunting() {
		Console console = new Console();
		console.run("summon headless:headless 200 64 0", "summon headless:headless_zombie 200 64 5");
		HeadlessEntity headless = console.all(HeadlessEntity.class).get(0);
		CompoundTag data = headless.getPersistentData();
		// An unspotted mob lets its goals run.
		assertTrue(ReturnNotSpottedProcedure.execute(headless));
		// Spotted and targeting Dev, the mob still lets its goals run in chase, stalk and flee,
		// but not in normal.
		data.m_128379_("isSpotted", true);
		data.m_128347_("targetID", console.variables(console.dev()).playerID);
		for (String mode : new String[] {"chase", "stalk", "flee"}) {
			data.m_128359_("mode", mode);
			assertTrue(ReturnNotSpottedProcedure.execute(headless));
		}
		data.m_128359_("mode", "normal");
		assertFalse(ReturnNotSpottedProcedure.execute(headless));
		// The zombie's data never got these keys here, and the procedure returns false for it.
		assertFalse(ReturnNotSpottedProcedure.execute(console.all(net.mcreator.headless.entity.HeadlessZombieEntity.class).get(0)));
		console.run("kill @e[type=headless:headless_zombie]");
		// Still spotted in normal mode, the headless runs no goals, so it prints no path line in
		// 1200 ticks.
		assertFalse(console.run("tick 1200").contains("[path] headless:headless#2"));
	}
}
