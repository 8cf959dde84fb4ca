// Stand-in for Minecraft 1.19.2 (not the real game): registers the vanilla content the stand-in has.
package net.minecraft.server;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {
	public static void bootStrap() {
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("player"), EntityType.f_20532_);
		// The player gets three attributes here, while the game's player has more, such as attack
		// speed and luck.
		DefaultAttributes.put(EntityType.f_20532_, AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22268_(Attributes.f_22279_, 0.1)
				.m_22268_(Attributes.f_22281_, 1).m_22265_());
		ForgeRegistries.ITEMS.register(new ResourceLocation("bone"), Items.f_42500_);
		ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("slowness"), MobEffects.f_19597_);
		ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("night_vision"), MobEffects.f_19611_);
		ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("darkness"), MobEffects.f_216964_);
	}
}
