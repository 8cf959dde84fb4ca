// Stand-in for Minecraft 1.19.2 (not the real game): draws the bound texture on the screen, as an [overlay] line.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public class GuiComponent {
	public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		if (Minecraft.hasResource(RenderSystem.getShaderTexture()))
			System.out.println("[overlay] " + RenderSystem.getShaderTexture() + " at " + x + " " + y + " size " + width + "x" + height);
	}
}
