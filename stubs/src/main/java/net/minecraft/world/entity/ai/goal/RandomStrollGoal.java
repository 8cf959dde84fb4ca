// Stand-in for Minecraft 1.19.2 (not the real game): now and then walks to a spot near the mob.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
	protected final PathfinderMob f_25725_;
	private final double speed;

	public RandomStrollGoal(PathfinderMob mob, double speed) {
		this.f_25725_ = mob;
		this.speed = speed;
	}

	@Override
	public boolean m_8036_() {
		return f_25725_.f_19853_.m_213780_().m_188503_(120) == 0;
	}

	@Override
	public boolean m_8045_() {
		return !f_25725_.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_() {
		f_25725_.m_21573_().m_26519_(f_25725_.m_20185_() + Mth.m_216271_(f_25725_.f_19853_.m_213780_(), -10, 10), f_25725_.m_20186_(),
				f_25725_.m_20189_() + Mth.m_216271_(f_25725_.f_19853_.m_213780_(), -10, 10), speed);
	}
}
