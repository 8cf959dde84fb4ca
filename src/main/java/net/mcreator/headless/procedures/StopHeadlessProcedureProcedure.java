/*
 * Command handler that halts each target tagged headless:is_headless by clearing its horizontal
 * motion and, for living targets where m_5776_ is false, applying a brief BEING_STARED_AT effect.
 * Targets without the tag are skipped, and a selector error changes no entity.
 */
package net.mcreator.headless.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.headless.init.HeadlessModMobEffects;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class StopHeadlessProcedureProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			for (Entity entityiterator : EntityArgument.m_91461_(arguments, "target")) {
				if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("headless:is_headless")))) {
					// Only x and z are cleared; the current y is copied back, so motion (0.3,
					// -0.08, 0.1) becomes (0, -0.08, 0) and vertical movement carries on.
					entityiterator.m_20256_(new Vec3(0, entityiterator.m_20184_().m_7098_(), 0));
					// The effect lasts 2 ticks at amplifier 0 with both trailing flags false; a
					// tagged target that is not a LivingEntity still loses its horizontal motion
					// but gets no effect.
					if (entityiterator instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(HeadlessModMobEffects.BEING_STARED_AT.get(), 2, 0, false, false));
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
