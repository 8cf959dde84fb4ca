// Stand-in for Minecraft 1.19.2 (not the real game): the console. Loads the mod, logs the operator Dev in and runs each line of standard input as Dev.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraftforge.fml.ModLoader;

public class Main {
	public static void main(String[] args) throws IOException {
		MinecraftServer server = start(Path.of(args.length > 0 ? args[0] : "run"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.isBlank())
				continue;
			System.out.println("> " + line);
			server.runCommand("Dev", line.trim());
		}
	}

	/** Loads the mod with its configs from the game folder, then starts a server with Dev in survival at 0.5 64 0.5. */
	public static MinecraftServer start(Path gameDir) {
		ModLoader.load(gameDir);
		MinecraftServer server = new MinecraftServer();
		server.login("Dev");
		return server;
	}
}
