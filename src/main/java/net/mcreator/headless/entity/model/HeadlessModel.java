/*
 * Returns the same three paths for every headless, whatever entity is passed, so all of them look
 * alike.
 */
package net.mcreator.headless.entity.model;

import net.mcreator.headless.entity.HeadlessEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model mapping the headless to its resource files in the "headless" namespace.
 */
public class HeadlessModel extends AnimatedGeoModel<HeadlessEntity> {
	@Override
	public ResourceLocation getAnimationResource(HeadlessEntity entity) {
		// Must hold walk, idle and every name passed to HeadlessEntity.setAnimation.
		return new ResourceLocation("headless", "animations/headless.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HeadlessEntity entity) {
		return new ResourceLocation("headless", "geo/headless.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HeadlessEntity entity) {
		return new ResourceLocation("headless", "textures/entities/headless.png");
	}
}
