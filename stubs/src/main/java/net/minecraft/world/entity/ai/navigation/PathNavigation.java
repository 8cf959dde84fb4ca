// Stand-in for Minecraft 1.19.2 (not the real game): walks a mob straight toward its goal at speed × movement_speed blocks a tick (less 15% a level of slowness), stepping up one block.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private final Mob mob;
	private Vec3 goal;
	private BlockPos requested;
	private double speed;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		Vec3 next = new Vec3(x, y, z);
		if (!new BlockPos(x, y, z).equals(requested))
			System.out.println("[path] " + mob + " -> " + next + " speed " + speed);
		requested = new BlockPos(x, y, z);
		goal = next;
		this.speed = speed;
		// Always reports success; vanilla returns false when no path can be found.
		return true;
	}

	public void m_26573_() {
		if (goal != null)
			System.out.println("[stop] " + mob);
		goal = null;
		requested = null;
	}

	public boolean m_26571_() {
		return goal == null;
	}

	/**
	 * Walks straight at the goal with no pathfinding, so a wall two blocks high halts the mob;
	 * vanilla routes around it.
	 */
	public void tick() {
		if (goal == null)
			return;
		double dx = goal.f_82479_ - mob.m_20185_(), dz = goal.f_82481_ - mob.m_20189_();
		double distance = Math.sqrt(dx * dx + dz * dz);
		MobEffectInstance slowness = mob.m_21124_(MobEffects.f_19597_);
		double step = speed * mob.m_21133_(Attributes.f_22279_) * (slowness == null ? 1 : Math.max(0, 1 - 0.15 * (slowness.m_19564_() + 1)));
		if (distance > 1e-4)
			mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
		double nx = distance <= step ? goal.f_82479_ : mob.m_20185_() + dx / distance * step;
		double nz = distance <= step ? goal.f_82481_ : mob.m_20189_() + dz / distance * step;
		double ny = mob.m_20186_();
		if (mob.f_19853_.m_8055_(new BlockPos(nx, ny, nz)).m_60734_().isSolid()) {
			if (mob.f_19853_.m_8055_(new BlockPos(nx, ny + 1, nz)).m_60734_().isSolid())
				return;
			ny = Math.floor(ny) + 1;
		}
		mob.m_6034_(nx, ny, nz);
		if (distance <= step)
			goal = null;
	}
}
