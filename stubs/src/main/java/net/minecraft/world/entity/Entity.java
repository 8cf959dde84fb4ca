// Stand-in for Minecraft 1.19.2 (not the real game): an entity with a position, rotation, motion with gravity, persistent data and Forge capabilities.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity {
	public Level f_19853_;
	public double f_19854_, f_19855_, f_19856_;
	protected final SynchedEntityData f_19804_ = new SynchedEntityData();
	protected UUID uuid = UUID.randomUUID();
	protected boolean onGround;
	private final EntityType<?> type;
	private final CompoundTag persistentData = new CompoundTag();
	private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
	private int id;
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private boolean removed;
	private double walked;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.f_19853_ = level;
		this.m_8097_();
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities.putAll(event.getCapabilities());
	}

	protected void m_8097_() {
	}

	public SynchedEntityData m_20088_() {
		return f_19804_;
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(capability, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	/** The capabilities as they are saved with the entity. */
	public CompoundTag saveCapabilities() {
		CompoundTag tag = new CompoundTag();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable<?> serializable)
				tag.m_128365_(key.toString(), serializable.serializeNBT());
		});
		return tag;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() {
		return new BlockPos(x, y, z);
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float yaw) {
		this.yRot = yaw;
	}

	public Vec2 m_20155_() {
		return new Vec2(xRot, yRot);
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_7678_(double x, double y, double z, float yaw, float pitch) {
		m_6034_(x, y, z);
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		this.yRot = yaw;
		this.xRot = pitch;
	}

	public Direction m_6350_() {
		return Direction.fromYRot(yRot);
	}

	public float m_20206_() {
		return type.m_20679_();
	}

	public float m_20205_() {
		return type.m_20678_();
	}

	/**
	 * Always 0.85 of the type's height here; the game lets types and poses override it, so a
	 * standing player's eyes sit at 1.62, not 1.53.
	 */
	public float getEyeHeight() {
		return m_20206_() * 0.85f;
	}

	/**
	 * Ignores partialTicks; the game blends the previous and current position.
	 */
	public Vec3 m_20299_(float partialTicks) {
		return new Vec3(x, y + getEyeHeight(), z);
	}

	public Vec3 m_20252_(float partialTicks) {
		return Vec3.m_82498_(xRot, yRot);
	}

	/**
	 * Angles are not wrapped into -180..180 and the head rotation is not set, unlike the game.
	 */
	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 d = target.m_82546_(anchor.apply(this));
		yRot = (float) Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - 90;
		xRot = (float) -Math.toDegrees(Math.atan2(d.f_82480_, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_)));
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public double m_20238_(Vec3 point) {
		return m_20182_().m_82557_(point);
	}

	public double m_20275_(double x, double y, double z) {
		return m_20238_(new Vec3(x, y, z));
	}

	/**
	 * Never riding here.
	 */
	public boolean m_20159_() {
		return false;
	}

	/**
	 * Never sprinting here.
	 */
	public boolean m_20142_() {
		return false;
	}

	public boolean m_213877_() {
		return removed;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public void m_146870_() {
		if (!removed)
			System.out.println("[remove] " + this);
		removed = true;
	}

	@Nullable
	public MinecraftServer m_20194_() {
		return f_19853_.m_7654_();
	}

	public Component m_7755_() {
		return Component.m_237113_(type.toString());
	}

	public Component m_5446_() {
		return m_7755_();
	}

	public void m_213846_(Component message) {
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	protected SoundSource m_5720_() {
		return SoundSource.NEUTRAL;
	}

	public void m_5496_(@Nullable SoundEvent sound, float volume, float pitch) {
		if (!f_19853_.m_5776_())
			f_19853_.m_5594_(null, m_20183_(), sound, m_5720_(), volume, pitch);
	}

	protected void m_7355_(BlockPos pos, BlockState state) {
	}

	public void m_8119_() {
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		m_6075_();
		if (!removed)
			serverAiStep();
		if (!removed)
			move();
	}

	public void m_6075_() {
	}

	protected void serverAiStep() {
	}

	/** Applies the motion: gravity until standing on a solid block, friction, and a step sound each block walked. */
	private void move() {
		Vec3 d = deltaMovement;
		x += d.f_82479_;
		z += d.f_82481_;
		double newY = y + d.f_82480_;
		double dy = d.f_82480_;
		// Only the block at the new feet position can stop a fall; walls, ceilings and other
		// entities are not collided with as in the game.
		if (dy <= 0 && f_19853_.m_8055_(new BlockPos(x, newY, z)).m_60734_().isSolid()) {
			newY = Math.floor(newY) + 1;
			dy = 0;
		}
		y = newY;
		onGround = f_19853_.m_8055_(new BlockPos(x, y - 0.001, z)).m_60734_().isSolid();
		if (onGround && dy <= 0)
			dy = 0;
		else
			dy = (dy - 0.08) * 0.98;
		double friction = onGround ? 0.546 : 0.91;
		deltaMovement = new Vec3(Math.abs(d.f_82479_) < 0.003 ? 0 : d.f_82479_ * friction, dy, Math.abs(d.f_82481_) < 0.003 ? 0 : d.f_82481_ * friction);
		walked += Math.sqrt((x - f_19854_) * (x - f_19854_) + (z - f_19856_) * (z - f_19856_));
		if (walked >= 1 && onGround) {
			walked = 0;
			m_7355_(m_20183_().m_7495_(), f_19853_.m_8055_(m_20183_().m_7495_()));
		}
	}

	@Override
	public String toString() {
		return ForgeRegistries.ENTITY_TYPES.getKey(type) + "#" + id;
	}
}
