/*
 * Before each GUI render on the client, asks ReturnHeadlessJumpscareProcedure about the client's
 * player. When it answers true, binds jumpscare.png and draws it from the top-left corner, using w
 * and h as both the drawn size and the texture size.
 */
package net.mcreator.headless.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.headless.procedures.ReturnHeadlessJumpscareProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Draws the jumpscare over the whole screen while ReturnHeadlessJumpscareProcedure is true for the
 * client's player.
 */
@Mod.EventBusSubscriber({Dist.CLIENT})
public class HeadlessJumpscareOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// w and h are read from the window on every frame, so the drawn image follows a resized
		// window.
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		if (ReturnHeadlessJumpscareProcedure.execute(Minecraft.m_91087_().f_91074_)) {
			RenderSystem.m_157456_(0, new ResourceLocation("headless:textures/screens/jumpscare.png"));
			GuiComponent.m_93133_(event.getPoseStack(), 0, 0, 0, 0, w, h, w, h);
		}
	}
}
