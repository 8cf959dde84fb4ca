/*
 * Each Console starts its own server in a fresh temporary game directory. When config lines are
 * given, it first writes them to config/headless-configuration.toml so they are read at start.
 * Commands run as the player Dev, and the helpers reach the overworld level, players, their
 * PlayerVariables capability and entities of a given type.
 */
package net.mcreator.headless;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.mcreator.headless.network.HeadlessModVariables;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * The console as a test drives it: a server started through the stand-in's loader, with the
 * lines that a run of commands prints.
 */
public class Console {
	public final Path gameDir;
	public final MinecraftServer server;

	/**
	 * Config lines are joined with newlines into one TOML file; with no lines no config directory
	 * is made and the server writes its own defaults.
	 */
	public Console(String... config) {
		try {
			// A new directory for each Console keeps the worlds and configs of different tests
			// apart; nothing here deletes it afterwards.
			gameDir = Files.createTempDirectory("headless");
			if (config.length > 0) {
				Files.createDirectories(gameDir.resolve("config"));
				Files.writeString(gameDir.resolve("config/headless-configuration.toml"), String.join("\n", config));
			}
		} catch (IOException e) {
			// The IOException is wrapped so the constructor needs no throws clause.
			throw new UncheckedIOException(e);
		}
		server = Main.start(gameDir);
	}

	/** Runs the commands as Dev and returns what they printed. */
	public String run(String... commands) {
		// Commands run in the given order inside a single capture, so their output comes back as
		// one string.
		return capture(() -> {
			for (String command : commands)
				server.runCommand("Dev", command);
		});
	}

	/** What the action printed. */
	public String capture(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on, so every println reaches the buffer before it is read.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			action.run();
		} finally {
			// Restored in finally so that a failing action does not leave System.out redirected
			// for later tests.
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	public ServerLevel level() {
		return server.m_129783_();
	}

	public ServerPlayer dev() {
		return server.getPlayer("Dev");
	}

	public HeadlessModVariables.PlayerVariables variables(Entity player) {
		// Passes a null side and yields null when the entity carries no PlayerVariables
		// capability.
		return player.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	public <T extends Entity> List<T> all(Class<T> type) {
		// Filters all entities of level() by runtime type, so instances of subclasses are counted
		// too.
		return level().getEntities().stream().filter(type::isInstance).map(type::cast).toList();
	}
}
