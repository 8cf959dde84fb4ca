// Stand-in for Minecraft 1.19.2 (not the real game): who runs a command, where, facing where, with which permission.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft, this stub has no sendSuccess or sendFailure, so commands cannot send output
 * through it.
 */
public class CommandSourceStack {
	private final CommandSource source;
	private final Vec3 position;
	private final Vec2 rotation;
	private final ServerLevel level;
	private final int permission;
	/**
	 * This stub has no getter for this name or the next, unlike Minecraft.
	 */
	private final String textName;
	private final Component displayName;
	private final MinecraftServer server;
	@Nullable
	private final Entity entity;
	private final EntityAnchorArgument.Anchor anchor;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName,
			MinecraftServer server, @Nullable Entity entity) {
		this(source, position, rotation, level, permission, textName, displayName, server, entity, EntityAnchorArgument.Anchor.FEET);
	}

	private CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName,
			MinecraftServer server, @Nullable Entity entity, EntityAnchorArgument.Anchor anchor) {
		this.source = source;
		this.position = position;
		this.rotation = rotation;
		this.level = level;
		this.permission = permission;
		this.textName = textName;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
		this.anchor = anchor;
	}

	public Vec3 m_81371_() {
		return position;
	}

	public Vec2 getRotation() {
		return rotation;
	}

	@Nullable
	public Entity m_81373_() {
		return entity;
	}

	public ServerLevel m_81372_() {
		return level;
	}

	public Level getUnsidedLevel() {
		return level;
	}

	public MinecraftServer m_81377_() {
		return server;
	}

	public boolean m_6761_(int level) {
		return permission >= level;
	}

	/** The anchored point: the eyes of the running entity when anchored there, else the position. */
	public Vec3 anchoredPosition() {
		return anchor == EntityAnchorArgument.Anchor.EYES && entity != null ? position.m_82520_(0, entity.getEyeHeight(), 0) : position;
	}

	/**
	 * Here, as in withPosition below, a new stack is always made, while Minecraft returns this one
	 * when the entity or position is unchanged.
	 */
	public CommandSourceStack withEntity(Entity entity) {
		return new CommandSourceStack(source, position, rotation, level, permission, entity.m_7755_().getString(), entity.m_5446_(), server, entity, anchor);
	}

	public CommandSourceStack withPosition(Vec3 position) {
		return new CommandSourceStack(source, position, rotation, level, permission, textName, displayName, server, entity, anchor);
	}

	public CommandSourceStack withRotation(Vec2 rotation) {
		return new CommandSourceStack(source, position, rotation, level, permission, textName, displayName, server, entity, anchor);
	}

	public CommandSourceStack withAnchor(EntityAnchorArgument.Anchor anchor) {
		return new CommandSourceStack(source, position, rotation, level, permission, textName, displayName, server, entity, anchor);
	}
}
