// Stand-in for Minecraft 1.19.2 (not the real game): the vanilla items the mod hands out.
package net.minecraft.world.item;

public class Items {
	public static final Item f_42500_ = new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_));
}
