/*
 * Renders the headless through GeckoLib's GeoEntityRenderer, with HeadlessModel supplying its
 * geometry, animation and texture paths.
 */
package net.mcreator.headless.client.renderer;

import net.mcreator.headless.entity.HeadlessEntity;
import net.mcreator.headless.entity.model.HeadlessModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class HeadlessRenderer extends GeoEntityRenderer<HeadlessEntity> {
	public HeadlessRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new HeadlessModel());
		this.f_114477_ = 0.5f;
	}
}
