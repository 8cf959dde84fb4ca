/*
 * Renders the hallucination through GeckoLib's GeoEntityRenderer, with HallucinationHeadlessModel
 * supplying its geometry, animation and texture paths.
 */
package net.mcreator.headless.client.renderer;

import net.mcreator.headless.entity.HallucinationHeadlessEntity;
import net.mcreator.headless.entity.model.HallucinationHeadlessModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class HallucinationHeadlessRenderer extends GeoEntityRenderer<HallucinationHeadlessEntity> {
	public HallucinationHeadlessRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new HallucinationHeadlessModel());
		this.f_114477_ = 0.5f;
	}
}
