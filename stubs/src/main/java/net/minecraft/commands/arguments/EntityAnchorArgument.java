// Stand-in for Minecraft 1.19.2 (not the real game): the feet and eyes anchors.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES;

		public Vec3 apply(Entity entity) {
			return this == EYES ? entity.m_20299_(1f) : entity.m_20182_();
		}
	}
}
