// Stand-in for Minecraft 1.19.2 (not the real game): a player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final GameProfile profile;
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory();

	protected Player(Level level, GameProfile profile) {
		super(EntityType.f_20532_, level);
		this.profile = profile;
		this.uuid = profile.getId();
	}

	public GameProfile m_36316_() {
		return profile;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	/**
	 * Only prints and spawns nothing, where vanilla throws an item entity into the world.
	 */
	public void m_36176_(ItemStack stack, boolean includeThrowerName) {
		System.out.println("[item] " + this + " drops " + stack);
	}

	/**
	 * actionBar is ignored and everything prints as chat; vanilla shows action-bar messages above
	 * the hotbar.
	 */
	public void m_5661_(Component message, boolean actionBar) {
		System.out.println("[chat] " + this + ": " + message.getString());
	}

	@Override
	public void m_213846_(Component message) {
		m_5661_(message, false);
	}

	@Override
	public float getEyeHeight() {
		return 1.62f;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(profile.getName());
	}

	@Override
	protected SoundSource m_5720_() {
		return SoundSource.PLAYERS;
	}

	@Override
	public String toString() {
		return profile.getName();
	}
}
