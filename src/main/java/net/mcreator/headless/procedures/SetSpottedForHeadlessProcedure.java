/*
 * Command handler that stores the TrueOrFalse argument as the isSpotted persistent flag on every
 * target tagged headless:is_headless, leaving other targets untouched. ReturnNotSpottedProcedure
 * reads this flag.
 */
package net.mcreator.headless.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class SetSpottedForHeadlessProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// A CommandSyntaxException from resolving "target" is only printed, so no entity
			// receives the flag.
			for (Entity entityiterator : EntityArgument.m_91461_(arguments, "target")) {
				if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("headless:is_headless")))) {
					// The argument is read once per entity, so every matching target receives the
					// same value.
					entityiterator.getPersistentData().m_128379_("isSpotted", BoolArgumentType.getBool(arguments, "TrueOrFalse"));
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
