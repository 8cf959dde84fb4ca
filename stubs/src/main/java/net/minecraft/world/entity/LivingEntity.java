// Stand-in for Minecraft 1.19.2 (not the real game): an entity with health, attributes and effects.
package net.minecraft.world.entity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private float health;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = DefaultAttributes.m_22297_(type);
		this.health = (float) m_21133_(Attributes.f_22276_);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22245_(attribute);
	}

	public float m_21223_() {
		return health;
	}

	/**
	 * Always true here, and a longer but weaker effect replaces a stronger one; the game keeps the
	 * higher amplifier, may store the weaker one hidden, and returns false when nothing changes.
	 */
	public boolean m_7292_(MobEffectInstance effect) {
		MobEffectInstance old = effects.get(effect.m_19544_());
		if (old == null)
			System.out.println("[effect] " + this + " " + effect.m_19544_() + " " + effect.m_19557_() + " ticks, amplifier " + effect.m_19564_());
		if (old == null || effect.m_19564_() > old.m_19564_() || effect.m_19557_() > old.m_19557_())
			effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext();) {
			MobEffectInstance effect = it.next();
			if (effect.m_19544_().m_6584_(effect.m_19557_(), effect.m_19564_()))
				effect.m_19544_().m_6742_(this, effect.m_19564_());
			if (!effect.tick())
				it.remove();
		}
	}

	public boolean m_21254_() {
		return false;
	}

	public boolean m_5803_() {
		return false;
	}

	@Nullable
	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	@Nullable
	protected SoundEvent m_5592_() {
		return null;
	}

	/**
	 * The full amount lands on every call, with no armor, no hurt cooldown between hits and no
	 * knockback, unlike the game.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_213877_() || health <= 0)
			return false;
		System.out.println("[hurt] " + this + " by " + source.m_19385_() + " " + amount);
		health -= amount;
		if (health > 0) {
			SoundEvent sound = m_7975_(source);
			if (sound != null)
				m_5496_(sound, 1, 1);
		} else {
			die(source);
		}
		return true;
	}

	protected void die(DamageSource source) {
		System.out.println("[death] " + this + " death.attack." + source.m_19385_());
		SoundEvent sound = m_5592_();
		if (sound != null)
			m_5496_(sound, 1, 1);
		m_146870_();
	}

	/** Eating: the stack shrinks unless a creative player eats it. */
	public ItemStack m_5584_(Level level, ItemStack stack) {
		if (!(this instanceof Player player && player.m_150110_().f_35937_))
			stack.m_41774_(1);
		return stack;
	}
}
