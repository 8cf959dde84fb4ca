// Stand-in for GeckoLib 3 (not the real library): draws an entity with its model, texture and the animations its controllers play, as one [render] line.
package software.bernie.geckolib3.renderers.geo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Prints lines instead of drawing the model as GeckoLib does: render gathers the provider's model,
 * texture and animation locations, runs every controller with a moving flag, reports played names
 * absent from the animation JSON when all three resources exist, then prints one [render] line.
 */
public class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T> {
	private final AnimatedGeoModel<T> modelProvider;

	public GeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> modelProvider) {
		super(context);
		this.modelProvider = modelProvider;
	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		return modelProvider.getTextureResource(entity);
	}

	@Override
	public void render(T entity) {
		ResourceLocation model = modelProvider.getModelResource(entity), texture = m_5478_(entity), animations = modelProvider.getAnimationResource(entity);
		boolean found = Minecraft.hasResource(model) & Minecraft.hasResource(texture) & Minecraft.hasResource(animations);
		boolean moving = entity.m_20185_() != entity.f_19854_ || entity.m_20189_() != entity.f_19856_;
		List<String> playing = new ArrayList<>();
		for (AnimationController<?> controller : entity.getFactory().getOrCreateAnimationData().getAnimationControllers())
			playing.addAll(controller.process(moving));
		if (found)
			for (String animation : playing)
				if (!animationNames(animations).contains(animation))
					System.out.println("[missing] animation " + animation + " in " + animations);
		System.out.println("[render] " + entity + " model " + model + " texture " + texture + " animations " + animations + " playing " + playing);
	}

	private static List<String> animationNames(ResourceLocation file) {
		String path = "assets/" + file.getNamespace() + "/" + file.getPath();
		try (Reader reader = new InputStreamReader(GeoEntityRenderer.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
			return new ArrayList<>(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("animations").keySet());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
