// Stand-in for Minecraft 1.19.2 (not the real game): targets the nearest entity of a class in follow range (players only in survival or adventure).
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> targetType;
	private T found;

	/**
	 * mustSee is ignored here, so targets need not be in view; vanilla requires line of sight when
	 * it is true.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this.mob = mob;
		this.targetType = targetType;
	}

	private boolean canAttack(LivingEntity target) {
		double range = mob.m_21133_(Attributes.f_22277_);
		return target != mob && target.m_6084_() && target.m_21223_() > 0 && mob.m_20238_(target.m_20182_()) <= range * range
				&& !(target instanceof ServerPlayer player && (player.f_8941_.m_9290_() == GameType.CREATIVE || player.f_8941_.m_9290_() == GameType.SPECTATOR));
	}

	@Override
	public boolean m_8036_() {
		// Searches on every call; vanilla searches only on a random share of calls.
		found = mob.f_19853_.m_6443_(targetType, new AABB(mob.m_20182_(), mob.m_20182_()).m_82400_(mob.m_21133_(Attributes.f_22277_)), this::canAttack).stream()
				.min(Comparator.comparingDouble(e -> e.m_20238_(mob.m_20182_()))).orElse(null);
		return found != null;
	}

	@Override
	public boolean m_8045_() {
		return mob.m_5448_() != null && canAttack(mob.m_5448_());
	}

	@Override
	public void m_8056_() {
		mob.m_6710_(found);
	}

	@Override
	public void m_8041_() {
		mob.m_6710_(null);
	}
}
