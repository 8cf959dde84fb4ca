// Stand-in for Minecraft 1.19.2 (not the real game): the client, which draws a frame as [render], [overlay] and [missing] lines.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
	private static Minecraft instance = new Minecraft(null);
	public LocalPlayer f_91074_;
	private final ClientPacketListener connection;
	private final Window window = new Window();

	private Minecraft(ClientPacketListener connection) {
		this.connection = connection;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	/** A new client for a newly started server, with its own player. */
	public static void connect(ClientPacketListener connection, LocalPlayer player) {
		instance = new Minecraft(connection);
		instance.f_91074_ = player;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}

	/** Whether a resource of the assets exists, printing a [missing] line when it does not. */
	public static boolean hasResource(ResourceLocation location) {
		if (Minecraft.class.getClassLoader().getResource("assets/" + location.getNamespace() + "/" + location.getPath()) != null)
			return true;
		System.out.println("[missing] " + location);
		return false;
	}

	public void render(Level level) {
		for (Entity entity : level.getEntities())
			if (!(entity instanceof Player) && !EntityRenderers.render(entity))
				System.out.println("[missing] renderer for " + entity.m_6095_());
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(window, new PoseStack(), 1f));
	}
}
