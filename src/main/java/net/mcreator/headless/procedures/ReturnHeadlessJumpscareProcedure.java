/*
 * Reports whether a jumpscare should run: true only when the entity's Headless_Jumpscare value is
 * above zero and the JUMPSCARES config value is true.
 */
package net.mcreator.headless.procedures;

import net.mcreator.headless.configuration.HeadlessConfigurationConfiguration;
import net.mcreator.headless.network.HeadlessModVariables;
import net.minecraft.world.entity.Entity;

public class ReturnHeadlessJumpscareProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// An entity lacking the capability is judged by a freshly built PlayerVariables instead.
		return (entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HeadlessModVariables.PlayerVariables())).Headless_Jumpscare > 0.0D
				&& HeadlessConfigurationConfiguration.JUMPSCARES.get();
	}
}
