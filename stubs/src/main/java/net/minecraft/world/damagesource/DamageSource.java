// Stand-in for Minecraft 1.19.2 (not the real game): a kind of damage, named by its message id.
package net.minecraft.world.damagesource;

public class DamageSource {
	public static final DamageSource f_19317_ = new DamageSource("outOfWorld");
	private final String msgId;

	public DamageSource(String msgId) {
		this.msgId = msgId;
	}

	public DamageSource m_19386_() {
		return this;
	}

	public String m_19385_() {
		return msgId;
	}

	public static DamageSource m_19370_(Object mob) {
		return new DamageSource("mob");
	}
}
