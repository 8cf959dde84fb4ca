package net.mcreator.headless.procedures;

import net.mcreator.headless.network.HeadlessModVariables;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WorldTickCountersProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.side == LogicalSide.SERVER) {
			execute(event.level);
		}
	}

	/**
	 * Counts each_10_ticks down from 10 and each_10_seconds down from 200, one a tick. Each goes
	 * back to its start on the tick after it reached 0, so every value is seen once a cycle.
	 */
	public static void execute(LevelAccessor world) {
		HeadlessModVariables.MapVariables mapVariables = HeadlessModVariables.MapVariables.get(world);
		mapVariables.each_10_ticks = mapVariables.each_10_ticks > 0 ? mapVariables.each_10_ticks - 1 : 10;
		mapVariables.m_77762_();
		HeadlessModVariables.WorldVariables worldVariables = HeadlessModVariables.WorldVariables.get(world);
		worldVariables.each_10_seconds = worldVariables.each_10_seconds > 0 ? worldVariables.each_10_seconds - 1 : 200;
		worldVariables.m_77762_();
	}
}
