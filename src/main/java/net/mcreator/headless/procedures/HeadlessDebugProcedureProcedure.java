/*
 * Answers a command with chat lines for the calling player. If the "password" argument matches, it
 * prints the player's headless variables, then the stored mode, isSpotted and despawnTicks of the
 * nearest entity tagged headless:is_headless around the given point.
 */
package net.mcreator.headless.procedures;

import java.util.Comparator;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.headless.network.HeadlessModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HeadlessDebugProcedureProcedure {
	/**
	 * The command is for operators alone; the password keeps its output for those who know it.
	 */
	private static final double DEBUG_PASSWORD = 2468;

	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Non-players get nothing, and the level check limits output to one side.
		if (!(entity instanceof Player player) || player.f_19853_.m_5776_())
			return;
		// Exact double compare: 2468.0 passes, while 2468.5 gets the wrong-password reply.
		if (DoubleArgumentType.getDouble(arguments, "password") != DEBUG_PASSWORD) {
			player.m_5661_(Component.m_237113_("Wrong password."), false);
			return;
		}
		// When the capability is absent, the lines below print defaults: 0 and "".
		HeadlessModVariables.PlayerVariables variables = entity.getCapability(HeadlessModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HeadlessModVariables.PlayerVariables());
		player.m_5661_(Component.m_237113_("playerID: " + variables.playerID), false);
		player.m_5661_(Component.m_237113_("spawn_headless_tick: " + variables.spawn_headless_tick + ", spawn_hheadless_tick: " + variables.spawn_hheadless_tick), false);
		player.m_5661_(Component.m_237113_("cave_noise_ticks: " + variables.cave_noise_ticks + ", bush_rustle_ticks: " + variables.bush_rustle_ticks), false);
		player.m_5661_(Component.m_237113_("move_counter: " + variables.move_counter + ", headlessLastAction: " + variables.headlessLastAction), false);
		Vec3 center = new Vec3(x, y, z);
		// The box reaches 300 in each direction, and the squared-distance filter trims it to a
		// sphere. Example: an entity at (250, 0, 250) from the center is inside the box but about
		// 353 away, so it is skipped. min then keeps the closest match.
		Entity headless = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(300),
				e -> e.m_20238_(center) <= 300 * 300 && e.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("headless:is_headless")))).stream()
				.min(Comparator.comparingDouble(e -> e.m_20238_(center))).orElse(null);
		if (headless == null) {
			player.m_5661_(Component.m_237113_("No headless within 300 blocks."), false);
		} else {
			// Keys missing from persistent data print as an empty string, false and 0.0.
			player.m_5661_(Component.m_237113_("Nearest headless: mode " + headless.getPersistentData().m_128461_("mode") + ", isSpotted "
					+ headless.getPersistentData().m_128471_("isSpotted") + ", despawnTicks " + headless.getPersistentData().m_128459_("despawnTicks")), false);
		}
	}
}
