/*
 * Checks item properties and use, and the headless zombie's targeting. The give command prints
 * each item's properties and tooltip, and use consumes what Dev holds. The arm's m_5922_ is also
 * called directly to see the stack it returns and where the leftover bone goes, first into the
 * inventory and then, when that is full, to the ground.
 */
package net.mcreator.headless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import net.mcreator.headless.entity.HallucinationHeadlessEntity;
import net.mcreator.headless.entity.HeadlessEntity;
import net.mcreator.headless.entity.HeadlessZombieEntity;
import net.mcreator.headless.init.HeadlessModItems;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class ItemsAndZombieTest {
	@Test
	void theArmIsAnEpicTrophyThatLeavesABone() {
		Console console = new Console();
		// give prints the whole item description on one line, and it is compared word for word.
		String printed = console.run("give headless:headless_arm");
		assertTrue(printed.contains("[item] headless:headless_arm x1: rarity EPIC, stacks to 1, fire resistant, food 20, saturation 20.0, meat, always edible, use 50 ticks, tab food"),
				printed);
		assertTrue(printed.contains("[item] tooltip: Trophy"));
		console.run("use");
		// After use, the hand holds Items.f_42500_, the same item later printed as minecraft:bone.
		assertEquals(Items.f_42500_, console.dev().m_150109_().m_36056_().m_41720_());
	}

	@Test
	void finishingTheArmHandsOutABoneOnlyToSurvivalPlayers() {
		Console console = new Console();
		console.run("gamemode creative", "give headless:headless_arm", "use");
		Inventory inventory = console.dev().m_150109_();
		// In creative the arm stays in hand and no f_42500_ appears anywhere in f_35974_.
		assertEquals(HeadlessModItems.HEADLESS_ARM.get(), inventory.m_36056_().m_41720_());
		assertTrue(inventory.f_35974_.stream().noneMatch(s -> s.m_41720_() == Items.f_42500_));

		Console survival = new Console();
		inventory = survival.dev().m_150109_();
		ItemStack arms = new ItemStack(HeadlessModItems.HEADLESS_ARM.get(), 2);
		// Called on a stack of two, m_5922_ returns a stack equal to it with one arm left, and the
		// bone lands in the first slot.
		assertEquals(arms, arms.m_41720_().m_5922_(arms, survival.level(), survival.dev()));
		assertEquals(1, arms.m_41613_());
		assertEquals(Items.f_42500_, inventory.f_35974_.get(0).m_41720_());

		// Every slot of f_35974_ is filled with full egg stacks, so the bone has no room and is
		// dropped.
		Collections.fill(inventory.f_35974_, new ItemStack(HeadlessModItems.HEADLESS_SPAWN_EGG.get(), 64));
		ItemStack more = new ItemStack(HeadlessModItems.HEADLESS_ARM.get(), 2);
		assertTrue(survival.capture(() -> more.m_41720_().m_5922_(more, survival.level(), survival.dev())).contains("[item] Dev drops minecraft:bone x1"));
	}

	@Test
	void eachSpawnEggSpawnsItsOwnMob() {
		Console console = new Console();
		for (String egg : new String[] {"headless", "hallucination_headless", "headless_zombie"})
			assertTrue(console.run("give headless:" + egg + "_spawn_egg").contains("tab misc"));
		// Each give followed by use spawns exactly one mob of the egg's own type.
		console.run("give headless:headless_spawn_egg", "use", "give headless:hallucination_headless_spawn_egg", "use", "give headless:headless_zombie_spawn_egg", "use");
		assertEquals(1, console.all(HeadlessEntity.class).size());
		assertEquals(1, console.all(HallucinationHeadlessEntity.class).size());
		assertEquals(1, console.all(HeadlessZombieEntity.class).size());
		assertEquals(2.5, console.all(HeadlessZombieEntity.class).get(0).m_20189_(), 1e-9);
	}

	@Test
	void theZombieGoesForSurvivalPlayersOnly() {
		Console console = new Console();
		String printed = console.run("summon headless:headless_zombie 6.5 64 0.5", "tick 60");
		// Within 60 ticks a zombie 6 blocks from Dev targets Dev and hits for 3.0.
		assertTrue(printed.contains("[target] headless:headless_zombie#2 -> Dev") && printed.contains("[hurt] Dev by mob 3.0"), printed);

		Console creative = new Console();
		// In creative the same zombie neither targets nor hurts Dev.
		printed = creative.run("gamemode creative", "summon headless:headless_zombie 6.5 64 0.5", "tick 60");
		assertFalse(printed.contains("[target]") || printed.contains("[hurt]"), printed);
	}
}
