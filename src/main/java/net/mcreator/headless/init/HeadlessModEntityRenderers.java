/*
 * Binds a renderer factory to each of the three entity types, only in the client distribution. The
 * types are read from HeadlessModEntities, so they have to be registered before this event fires.
 */
package net.mcreator.headless.init;

import net.mcreator.headless.client.renderer.HallucinationHeadlessRenderer;
import net.mcreator.headless.client.renderer.HeadlessRenderer;
import net.mcreator.headless.client.renderer.HeadlessZombieRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HeadlessModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The constructor reference acts as a factory, so a renderer is only built when the game
		// asks for it, not here.
		event.registerEntityRenderer(HeadlessModEntities.HEADLESS.get(), HeadlessRenderer::new);
		event.registerEntityRenderer(HeadlessModEntities.HALLUCINATION_HEADLESS.get(), HallucinationHeadlessRenderer::new);
		event.registerEntityRenderer(HeadlessModEntities.HEADLESS_ZOMBIE.get(), HeadlessZombieRenderer::new);
	}
}
