/*
 * Command handler that copies the "string" argument into the "mode" persistent key of every target
 * tagged headless:is_headless, skipping all other targets. ReturnNotSpottedProcedure later reads
 * this same key to decide whether an entity counts as not spotted.
 */
package net.mcreator.headless.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class SetModeOfHeadlessProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// If resolving "target" throws CommandSyntaxException, the catch only prints the trace
			// and no entity is changed.
			for (Entity entityiterator : EntityArgument.m_91461_(arguments, "target")) {
				if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("headless:is_headless")))) {
					entityiterator.getPersistentData().m_128359_("mode", StringArgumentType.getString(arguments, "string"));
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
