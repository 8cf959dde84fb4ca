/*
 * Registers one "/headless" command tree whenever the server's command dispatcher is rebuilt, with
 * four branches: stop, spotted, mode and debugs. The first three take an entity selector named
 * "target", and spotted and mode also take a value, a boolean or a single word. Each branch hands
 * its whole command context to a procedure class, which reads the arguments back out by these
 * names.
 */
package net.mcreator.headless.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.mcreator.headless.procedures.HeadlessDebugProcedureProcedure;
import net.mcreator.headless.procedures.SetModeOfHeadlessProcedure;
import net.mcreator.headless.procedures.SetSpottedForHeadlessProcedure;
import net.mcreator.headless.procedures.StopHeadlessProcedureProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HeadlessCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands.m_82127_("headless").requires(s -> s.m_6761_(4))
						.then(Commands.m_82127_("stop")
								.then(Commands.m_82129_("target", EntityArgument.m_91460_()).executes(arguments -> {
									// The procedure gets the raw context and must look up "target"
									// itself, so renaming the argument here breaks it.
									StopHeadlessProcedureProcedure.execute(arguments);
									// The command result is 0 whatever the procedure does, so
									// callers that count results always see zero.
									return 0;
								})))
						.then(Commands.m_82127_("spotted")
								.then(Commands.m_82129_("target", EntityArgument.m_91460_()).then(
										Commands.m_82129_("TrueOrFalse", BoolArgumentType.bool()).executes(arguments -> {
											SetSpottedForHeadlessProcedure.execute(arguments);
											return 0;
										}))))
						.then(Commands.m_82127_("mode")
								.then(Commands.m_82129_("target", EntityArgument.m_91460_()).then(
										Commands.m_82129_("string", StringArgumentType.word()).executes(arguments -> {
											SetModeOfHeadlessProcedure.execute(arguments);
											return 0;
										}))))
						.then(Commands.m_82127_("debugs").then(
								Commands.m_82129_("password", DoubleArgumentType.doubleArg()).executes(arguments -> {
									// Unlike the other branches, debugs unpacks the source's
									// level, position and entity here and passes them along with
									// the context, which still holds the "password" double.
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									// Fall back to a fake player when the command is not run by an entity
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									HeadlessDebugProcedureProcedure.execute(world, x, y, z, arguments, entity);
									return 0;
								}))));
	}
}
