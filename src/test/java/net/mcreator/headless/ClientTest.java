/*
 * Client-side checks, each on a fresh Console: tests drive the server with commands and search the
 * text that the render and tick commands print. They check model, texture, animation and overlay
 * lines. They also check that player variables synced to the client player match, that the sync
 * message keeps every field through a byte round trip, and that the bundled sound and language
 * files match what the registries hold.
 */
package net.mcreator.headless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.mcreator.headless.entity.HeadlessEntity;
import net.mcreator.headless.network.HeadlessModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class ClientTest {
	/**
	 * Paths are relative to the class loader root, as in assets/headless/sounds.json, and the file
	 * is read as UTF-8 and must hold a JSON object.
	 */
	private static JsonObject json(String path) {
		return JsonParser.parseReader(new InputStreamReader(ClientTest.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	@Test
	void eachEntityIsDrawnWithItsOwnFiles() {
		Console console = new Console();
		// All four commands run inside one capture, so the returned text holds one render line for
		// each of the three summoned entities.
		String printed = console.run("summon headless:headless 0.5 64 5", "summon headless:hallucination_headless 2.5 64 5", "summon headless:headless_zombie -2.5 64 5",
				"render");
		// Every entity id must point at files named after itself in geo, textures and animations,
		// and a fresh entity plays only idle.
		for (String name : new String[] {"headless", "hallucination_headless", "headless_zombie"})
			assertTrue(printed.contains("model headless:geo/" + name + ".geo.json texture headless:textures/entities/" + name + ".png animations headless:animations/"
					+ name + ".animation.json playing [idle]"), printed);
		assertFalse(printed.contains("[missing]"), printed);
		// setAnimation("leap") on the first HeadlessEntity adds leap beside idle rather than
		// replacing it, as the next render must show [idle, leap].
		console.all(HeadlessEntity.class).get(0).setAnimation("leap");
		printed = console.run("render");
		// headless:headless#2 is how render names that first summoned headless.
		assertTrue(printed.contains("headless:headless#2 ") && printed.contains("playing [idle, leap]"), printed);
		assertFalse(printed.contains("[missing]"), printed);
	}

	@Test
	void aHitShowsTheJumpscareForTwentyTicksWhenJumpscaresAreOn() {
		// These lines are written to the TOML before the server starts, so jumpscares is on for
		// this Console only.
		Console console = new Console("[\"Headless Features\"]", "jumpscares = true");
		console.run("summon headless:headless 1.5 64 0.5");
		// m_7327_ is given Dev as its argument; the second half of this test shows it sets Dev's
		// Headless_Jumpscare to 20.
		console.all(HeadlessEntity.class).get(0).m_7327_(console.dev());
		assertTrue(console.run("render").contains("[overlay] headless:textures/screens/jumpscare.png at 0 0 size 427x240"));
		// The overlay lasts exactly 20 ticks: it is still drawn after 19 more ticks and is gone
		// after the 20th.
		assertTrue(console.run("tick 19", "render").contains("[overlay]"));
		assertFalse(console.run("tick 1", "render").contains("[overlay]"));

		// No config lines means the written default jumpscares = false, so the counter still
		// starts at 20 but render draws nothing.
		Console off = new Console();
		off.run("summon headless:headless 1.5 64 0.5");
		off.all(HeadlessEntity.class).get(0).m_7327_(off.dev());
		assertEquals(20, off.variables(off.dev()).Headless_Jumpscare);
		assertFalse(off.run("render").contains("[overlay]"));
	}

	@Test
	void theOverlayReadsOnlyWhatTheServerSent() {
		Console console = new Console("[\"Headless Features\"]", "jumpscares = true");
		// This is the server-side copy of Dev's variables; changing it alone leaves the screen
		// unchanged.
		HeadlessModVariables.PlayerVariables variables = console.variables(console.dev());
		variables.Headless_Jumpscare = 5;
		assertFalse(console.run("render").contains("[overlay]"));
		// Only syncPlayerVariables copies the value across to the player reached through
		// Minecraft.m_91087_().f_91074_.
		variables.syncPlayerVariables(console.dev());
		assertEquals(5, console.variables(Minecraft.m_91087_().f_91074_).Headless_Jumpscare);
		assertTrue(console.run("render").contains("[overlay]"));
		// A second player, Alex, syncing 9 must not overwrite the client copy, which keeps Dev's
		// 5.
		console.variables(console.server.login("Alex")).Headless_Jumpscare = 9;
		console.variables(console.server.getPlayer("Alex")).syncPlayerVariables(console.server.getPlayer("Alex"));
		assertEquals(5, console.variables(Minecraft.m_91087_().f_91074_).Headless_Jumpscare);
	}

	@Test
	void theSyncMessageCarriesEveryVariable() {
		// Fields of the double, string and boolean kinds get distinct values so that any field the
		// message drops shows up in the comparison.
		HeadlessModVariables.PlayerVariables sent = new HeadlessModVariables.PlayerVariables();
		sent.playerID = 7;
		sent.move_counter = 3;
		sent.spotInX = -4;
		sent.spawn_hheadless_tick = 1200;
		sent.Headless_Jumpscare = 20;
		sent.headlessLastAction = "fled";
		sent.found_bush = true;
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		// The message is written into a buffer and a new message is read back from that same
		// buffer.
		HeadlessModVariables.PlayerVariablesSyncMessage.buffer(new HeadlessModVariables.PlayerVariablesSyncMessage(sent), buffer);
		HeadlessModVariables.PlayerVariables received = new HeadlessModVariables.PlayerVariablesSyncMessage(buffer).data;
		// Comparing the two writeNBT strings covers every field the NBT form carries; the two
		// checks after it look at the string and the boolean directly.
		assertEquals(sent.writeNBT().toString(), received.writeNBT().toString());
		assertEquals("fled", received.headlessLastAction);
		assertTrue(received.found_bush);
	}

	@Test
	void everySoundHasAnEntryAndEveryNameATranslation() {
		// Starting a Console fills the Forge registries that the loops below read; the Console
		// itself is not needed.
		new Console();
		JsonObject sounds = json("assets/headless/sounds.json");
		// Each registered sound needs a sounds.json entry under its path, and the first file of
		// that entry must exist as an .ogg under assets/headless/sounds.
		for (ResourceLocation id : ForgeRegistries.SOUND_EVENTS.getValues().stream().map(s -> s.m_11660_()).toList()) {
			assertTrue(sounds.has(id.getPath()), id.toString());
			// The name is parsed as a ResourceLocation so that a namespaced name yields only its
			// path part for the file lookup.
			String file = new ResourceLocation(sounds.getAsJsonObject(id.getPath()).getAsJsonArray("sounds").get(0).getAsJsonObject().get("name").getAsString()).getPath();
			assertNotNull(ClientTest.class.getClassLoader().getResource("assets/headless/sounds/" + file + ".ogg"), file);
		}
		JsonObject lang = json("assets/headless/lang/en_us.json");
		// Vanilla ids are skipped. Every other entity and item key needs an entity.headless. or
		// item.headless. translation, whatever its own namespace.
		for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getValues().stream().map(ForgeRegistries.ENTITY_TYPES::getKey).toList())
			assertTrue(id.getNamespace().equals("minecraft") || lang.has("entity.headless." + id.getPath()), id.toString());
		for (ResourceLocation id : ForgeRegistries.ITEMS.getValues().stream().map(ForgeRegistries.ITEMS::getKey).toList())
			assertTrue(id.getNamespace().equals("minecraft") || lang.has("item.headless." + id.getPath()), id.toString());
		assertTrue(lang.has("effect.headless.being_stared_at") && lang.has("death.attack.headless_attack"));
	}
}
