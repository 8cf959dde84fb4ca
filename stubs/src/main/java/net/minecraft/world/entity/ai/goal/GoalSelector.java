// Stand-in for Minecraft 1.19.2 (not the real game): runs one goal at a time, the first by priority that can run.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();
	private Entry running;

	public void m_25352_(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(Entry::priority));
	}

	public void tick() {
		Entry best = null;
		for (Entry entry : goals) {
			if (entry == running ? entry.goal().m_8045_() : entry.goal().m_8036_()) {
				best = entry;
				break;
			}
		}
		if (best != running) {
			if (running != null)
				running.goal().m_8041_();
			running = best;
			if (best != null)
				best.goal().m_8056_();
		}
		if (running != null)
			running.goal().m_8037_();
	}

	private record Entry(int priority, Goal goal) {
	}
}
