/*
 * Supplies the geometry, animation and texture locations used to draw the headless zombie, all in
 * the "headless" namespace. Only the texture depends on the entity instance.
 */
package net.mcreator.headless.entity.model;

import net.mcreator.headless.entity.HeadlessZombieEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HeadlessZombieModel extends AnimatedGeoModel<HeadlessZombieEntity> {
	@Override
	public ResourceLocation getAnimationResource(HeadlessZombieEntity entity) {
		return new ResourceLocation("headless", "animations/headless_zombie.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HeadlessZombieEntity entity) {
		return new ResourceLocation("headless", "geo/headless_zombie.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HeadlessZombieEntity entity) {
		// The texture name comes from each entity, so a getTexture() result of "abc" resolves to
		// headless:textures/entities/abc.png, and a matching file must exist for each value it can
		// return.
		return new ResourceLocation("headless", "textures/entities/" + entity.getTexture() + ".png");
	}
}
