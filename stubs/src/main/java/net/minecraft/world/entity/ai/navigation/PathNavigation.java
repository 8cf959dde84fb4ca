// Stand-in for Minecraft 1.19.2 (not the real game): walks a mob straight toward its goal at speed × movement_speed blocks a tick, stepping up one block.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private final Mob mob;
	private Vec3 goal;
	private double speed;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		Vec3 next = new Vec3(x, y, z);
		if (goal == null || !new BlockPos(x, y, z).equals(new BlockPos(goal.f_82479_, goal.f_82480_, goal.f_82481_)))
			System.out.println("[path] " + mob + " -> " + next + " speed " + speed);
		goal = next;
		this.speed = speed;
		return true;
	}

	public void m_26573_() {
		if (goal != null)
			System.out.println("[stop] " + mob);
		goal = null;
	}

	public boolean m_26571_() {
		return goal == null;
	}

	public void tick() {
		if (goal == null)
			return;
		double dx = goal.f_82479_ - mob.m_20185_(), dz = goal.f_82481_ - mob.m_20189_();
		double distance = Math.sqrt(dx * dx + dz * dz);
		double step = speed * mob.m_21133_(Attributes.f_22279_);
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
