/*
 * Decides whether an entity tagged headless:is_headless counts as not spotted, from its persistent
 * isSpotted flag and mode string.
 */
package net.mcreator.headless.procedures;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class ReturnNotSpottedProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True when isSpotted is false, or when it is true and mode contains chase, stalk or flee;
		// for example mode "stalking" passes through "stalk". Null or untagged entities give
		// false.
		return entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("headless:is_headless")))
				&& (!entity.getPersistentData().m_128471_("isSpotted")
						|| entity.getPersistentData().m_128471_("isSpotted")
								&& (entity.getPersistentData().m_128461_("mode").contains("chase") || entity.getPersistentData().m_128461_("mode").contains("stalk")
										|| entity.getPersistentData().m_128461_("mode").contains("flee")));
	}
}
