/*
 * Removes a non-null entity with m_146870_, only where f_19853_.m_5776_() is false.
 */
package net.mcreator.headless.procedures;

import net.minecraft.world.entity.Entity;

public class DespawnProcedure {
	public static void execute(final Entity entity) {
		if (entity == null)
			return;
		if (!entity.f_19853_.m_5776_())
			entity.m_146870_();
	}
}
