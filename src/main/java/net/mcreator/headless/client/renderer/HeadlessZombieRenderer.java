/*
 * Renders the headless zombie through GeckoLib's GeoEntityRenderer, with HeadlessZombieModel
 * supplying its model data.
 */
package net.mcreator.headless.client.renderer;

import net.mcreator.headless.entity.HeadlessZombieEntity;
import net.mcreator.headless.entity.model.HeadlessZombieModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class HeadlessZombieRenderer extends GeoEntityRenderer<HeadlessZombieEntity> {
	public HeadlessZombieRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new HeadlessZombieModel());
		this.f_114477_ = 0.5f;
	}
}
