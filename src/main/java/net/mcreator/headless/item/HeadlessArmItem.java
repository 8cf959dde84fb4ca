/*
 * A trophy item that can be consumed as food, with a fixed use duration and an extra tooltip line.
 * After use, the overriding m_5922_ first lets the superclass run, then decides whether to return
 * a new stack in place of the original or give that new stack to the player.
 */
package net.mcreator.headless.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class HeadlessArmItem extends Item {
	public HeadlessArmItem() {
		super(new Item.Properties().m_41491_(CreativeModeTab.f_40755_).m_41487_(1).m_41486_().m_41497_(Rarity.EPIC)
				.m_41489_((new FoodProperties.Builder()).m_38760_(20).m_38758_(20f).m_38765_().m_38757_().m_38767_()));
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		return 50;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// The literal "Trophy" line is added after the superclass has filled the list, so it comes
		// after any lines the superclass adds.
		list.add(Component.m_237113_("Trophy"));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// retval is built before the superclass call so that one instance can serve both outcomes:
		// it replaces an emptied stack, or it is handed to the player.
		ItemStack retval = new ItemStack(Items.f_42500_);
		super.m_5922_(itemstack, world, entity);
		// An empty stack after super.m_5922_ means the result becomes retval; otherwise the
		// original stack is returned and retval goes to the inventory through m_36054_, or to
		// m_36176_ if that returns false, unless the player's f_35937_ ability is set.
		if (itemstack.m_41619_()) {
			return retval;
		} else {
			if (entity instanceof Player player) {
				if (!player.m_150110_().f_35937_) {
					if (!player.m_150109_().m_36054_(retval))
						player.m_36176_(retval, false);
				}
			}
			return itemstack;
		}
	}
}
