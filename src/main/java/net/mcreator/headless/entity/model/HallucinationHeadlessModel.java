/*
 * Returns the same three paths for every hallucination, whatever entity is passed, so all of them
 * share one geometry, animation set and texture.
 */
package net.mcreator.headless.entity.model;

import net.mcreator.headless.entity.HallucinationHeadlessEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model mapping the hallucination to its resource files in the "headless" namespace.
 */
public class HallucinationHeadlessModel extends AnimatedGeoModel<HallucinationHeadlessEntity> {
	@Override
	public ResourceLocation getAnimationResource(HallucinationHeadlessEntity entity) {
		// Must hold walk and idle, the only two names the entity's controller asks for.
		return new ResourceLocation("headless", "animations/hallucination_headless.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HallucinationHeadlessEntity entity) {
		return new ResourceLocation("headless", "geo/hallucination_headless.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HallucinationHeadlessEntity entity) {
		return new ResourceLocation("headless", "textures/entities/hallucination_headless.png");
	}
}
