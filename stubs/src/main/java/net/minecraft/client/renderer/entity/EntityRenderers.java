// Stand-in for Minecraft 1.19.2 (not the real game): the registered renderer of each entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
	private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();

	public static void register(EntityType<?> type, EntityRendererProvider<?> provider) {
		PROVIDERS.put(type, provider);
	}

	/** Draws the entity with its type's renderer, made on first use; false when the type has none. */
	@SuppressWarnings("unchecked")
	public static <T extends Entity> boolean render(T entity) {
		EntityRendererProvider<?> provider = PROVIDERS.get(entity.m_6095_());
		if (provider == null)
			return false;
		((EntityRenderer<T>) RENDERERS.computeIfAbsent(entity.m_6095_(), type -> provider.create(new EntityRendererProvider.Context()))).render(entity);
		return true;
	}
}
