// Stand-in for Minecraft 1.19.2 (not the real game): the console's own commands (tick, summon, tp, gamemode, time, setblock, fill, biome, give, use, data, kill, execute, render).
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

public class HostCommands {
	/** A namespaced id: everything up to the next space. */
	private static final ArgumentType<String> ID = reader -> {
		int start = reader.getCursor();
		while (reader.canRead() && reader.peek() != ' ')
			reader.skip();
		return reader.getString().substring(start, reader.getCursor());
	};

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("tick").then(Commands.m_82129_("n", IntegerArgumentType.integer()).executes(c -> {
			for (int i = 0; i < IntegerArgumentType.getInteger(c, "n"); i++)
				c.getSource().m_81377_().tick();
			return 1;
		})));
		// Position is required and no NBT is taken; Minecraft's summon defaults to the source
		// position and accepts NBT.
		dispatcher.register(Commands.m_82127_("summon").then(Commands.m_82129_("type", ID).then(Commands.m_82129_("x", DoubleArgumentType.doubleArg())
				.then(Commands.m_82129_("y", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("z", DoubleArgumentType.doubleArg()).executes(c -> {
					EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(StringArgumentType.getString(c, "type")));
					if (type == null || type == EntityType.f_20532_)
						throw new CommandSyntaxException("Unknown entity type '" + StringArgumentType.getString(c, "type") + "'");
					if (!DefaultAttributes.m_22301_(type))
						throw new CommandSyntaxException("Entity type " + type + " has no attributes");
					spawn(c.getSource().m_81372_(), type, new Vec3(DoubleArgumentType.getDouble(c, "x"), DoubleArgumentType.getDouble(c, "y"),
							DoubleArgumentType.getDouble(c, "z")), MobSpawnType.COMMAND);
					return 1;
				}))))));
		dispatcher.register(Commands.m_82127_("tp").then(Commands.m_82129_("x", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("y", DoubleArgumentType.doubleArg())
				.then(Commands.m_82129_("z", DoubleArgumentType.doubleArg()).executes(c -> teleport(c, c.getSource().m_81373_().m_146908_(), c.getSource().m_81373_().m_146909_()))
						.then(Commands.m_82129_("yaw", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("pitch", DoubleArgumentType.doubleArg())
								.executes(c -> teleport(c, (float) DoubleArgumentType.getDouble(c, "yaw"), (float) DoubleArgumentType.getDouble(c, "pitch")))))))));
		dispatcher.register(Commands.m_82127_("gamemode").then(Commands.m_82129_("mode", StringArgumentType.word()).executes(c -> {
			try {
				// Mode names are upper-cased first, so Survival works too; Minecraft's gamemode
				// accepts only the lowercase names.
				return ((ServerPlayer) c.getSource().m_81373_()).m_143403_(GameType.valueOf(StringArgumentType.getString(c, "mode").toUpperCase())) ? 1 : 0;
			} catch (IllegalArgumentException e) {
				throw new CommandSyntaxException("Unknown game mode '" + StringArgumentType.getString(c, "mode") + "'");
			}
		})));
		dispatcher.register(Commands.m_82127_("time").then(Commands.m_82127_("set").then(Commands.m_82129_("time", StringArgumentType.word()).executes(c -> {
			String time = StringArgumentType.getString(c, "time");
			try {
				// Only day, night and a bare tick count are read; Minecraft's time set also takes
				// noon, midnight and d, s or t suffixes.
				c.getSource().m_81372_().setDayTime(time.equals("day") ? 1000 : time.equals("night") ? 13000 : Long.parseLong(time));
			} catch (NumberFormatException e) {
				throw new CommandSyntaxException("Invalid time '" + time + "'");
			}
			return 1;
		}))));
		dispatcher.register(Commands.m_82127_("setblock").then(Commands.m_82129_("x", IntegerArgumentType.integer()).then(Commands.m_82129_("y", IntegerArgumentType.integer())
				.then(Commands.m_82129_("z", IntegerArgumentType.integer()).then(Commands.m_82129_("block", ID).executes(c -> fill(c, "x", "y", "z", "x", "y", "z")))))));
		dispatcher.register(Commands.m_82127_("fill").then(Commands.m_82129_("x1", IntegerArgumentType.integer()).then(Commands.m_82129_("y1", IntegerArgumentType.integer())
				.then(Commands.m_82129_("z1", IntegerArgumentType.integer()).then(Commands.m_82129_("x2", IntegerArgumentType.integer()).then(Commands
						.m_82129_("y2", IntegerArgumentType.integer()).then(Commands.m_82129_("z2", IntegerArgumentType.integer())
								.then(Commands.m_82129_("block", ID).executes(c -> fill(c, "x1", "y1", "z1", "x2", "y2", "z2"))))))))));
		dispatcher.register(Commands.m_82127_("biome").then(Commands.m_82129_("id", ID).executes(c -> {
			c.getSource().m_81372_().setBiome(StringArgumentType.getString(c, "id"));
			return 1;
		})));
		// Takes only an item id; Minecraft's give also needs targets and accepts a count.
		dispatcher.register(Commands.m_82127_("give").then(Commands.m_82129_("item", ID).executes(c -> {
			Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(StringArgumentType.getString(c, "item")));
			if (item == null)
				throw new CommandSyntaxException("Unknown item '" + StringArgumentType.getString(c, "item") + "'");
			Player player = (Player) c.getSource().m_81373_();
			ItemStack stack = new ItemStack(item);
			player.m_150109_().f_35974_.set(player.m_150109_().f_35977_, stack);
			System.out.println("[item] " + stack + ": rarity " + item.m_41460_(stack) + ", stacks to " + item.m_41459_() + (item.m_41475_() ? ", fire resistant" : "")
					+ (item.m_41473_() != null ? ", " + item.m_41473_() : "") + ", use " + item.m_8105_(stack) + " ticks, tab " + item.getTab());
			List<Component> tooltip = new ArrayList<>();
			item.m_7373_(stack, player.f_19853_, tooltip, TooltipFlag.NORMAL);
			tooltip.forEach(line -> System.out.println("[item] tooltip: " + line.getString()));
			return 1;
		})));
		dispatcher.register(Commands.m_82127_("use").executes(c -> {
			Player player = (Player) c.getSource().m_81373_();
			ItemStack stack = player.m_150109_().m_36056_();
			if (!stack.m_41619_() && stack.m_41720_() instanceof ForgeSpawnEggItem egg) {
				Vec3 look = Vec3.m_82498_(0, player.m_146908_());
				spawn(c.getSource().m_81372_(), egg.getType(), player.m_20182_().m_82549_(look.m_82490_(2)), MobSpawnType.SPAWN_EGG);
				if (!player.m_150110_().f_35937_)
					stack.m_41774_(1);
			} else if (!stack.m_41619_() && stack.m_41720_().m_41473_() != null) {
				ItemStack result = stack.m_41720_().m_5922_(stack, player.f_19853_, player);
				player.m_150109_().f_35974_.set(player.m_150109_().f_35977_, result);
				System.out.println("[item] " + player + " ate it and holds " + result);
			} else {
				throw new CommandSyntaxException("Nothing to use");
			}
			return 1;
		}));
		dispatcher.register(Commands.m_82127_("data").then(Commands.m_82129_("targets", EntityArgument.m_91460_()).executes(c -> {
			for (Entity entity : EntityArgument.m_91461_(c, "targets")) {
				System.out.println("[data] " + entity + " " + entity.getPersistentData());
				if (entity instanceof Player)
					System.out.println("[data] " + entity + " capabilities " + entity.saveCapabilities());
			}
			return 1;
		})));
		dispatcher.register(Commands.m_82127_("kill").then(Commands.m_82129_("targets", EntityArgument.m_91460_()).executes(c -> {
			for (Entity entity : EntityArgument.m_91461_(c, "targets")) {
				if (entity instanceof LivingEntity living)
					living.m_6469_(DamageSource.f_19317_, Float.MAX_VALUE);
				else
					entity.m_146870_();
			}
			return 1;
		})));
		dispatcher.register(Commands.m_82127_("execute").then(Commands.m_82129_("subcommands", StringArgumentType.greedyString())
				.executes(c -> execute(c.getSource(), new StringReader(StringArgumentType.getString(c, "subcommands"))))));
		dispatcher.register(Commands.m_82127_("render").executes(c -> {
			Minecraft.m_91087_().render(c.getSource().m_81372_());
			return 1;
		}));
	}

	private static void spawn(ServerLevel level, EntityType<?> type, Vec3 pos, MobSpawnType reason) {
		Entity entity = type.m_20615_(level);
		entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0);
		if (entity instanceof Mob mob)
			mob.m_6518_(level, level.m_6436_(entity.m_20183_()), reason, null, null);
		level.m_7967_(entity);
	}

	private static int teleport(CommandContext<CommandSourceStack> c, float yaw, float pitch) {
		c.getSource().m_81373_().m_7678_(DoubleArgumentType.getDouble(c, "x"), DoubleArgumentType.getDouble(c, "y"), DoubleArgumentType.getDouble(c, "z"), yaw, pitch);
		return 1;
	}

	private static int fill(CommandContext<CommandSourceStack> c, String x1, String y1, String z1, String x2, String y2, String z2) throws CommandSyntaxException {
		Block block = Blocks.byId(StringArgumentType.getString(c, "block"));
		if (block == null)
			throw new CommandSyntaxException("Unknown block '" + StringArgumentType.getString(c, "block") + "'");
		int ax = IntegerArgumentType.getInteger(c, x1), ay = IntegerArgumentType.getInteger(c, y1), az = IntegerArgumentType.getInteger(c, z1);
		int bx = IntegerArgumentType.getInteger(c, x2), by = IntegerArgumentType.getInteger(c, y2), bz = IntegerArgumentType.getInteger(c, z2);
		// No volume cap: Minecraft's fill refuses areas over 32768 blocks, while fill 0 0 0 99 99
		// 99 here sets all 1,000,000.
		for (int x = Math.min(ax, bx); x <= Math.max(ax, bx); x++)
			for (int y = Math.min(ay, by); y <= Math.max(ay, by); y++)
				for (int z = Math.min(az, bz); z <= Math.max(az, bz); z++)
					c.getSource().m_81372_().setBlock(new BlockPos(x, y, z), block.m_49966_());
		return 1;
	}

	/** The execute subset: as, at, anchored, facing entity, positioned (^ and ~), rotated as, if entity, run. */
	private static int execute(CommandSourceStack source, StringReader reader) throws CommandSyntaxException {
		List<CommandSourceStack> sources = List.of(source);
		while (reader.canRead()) {
			String word = reader.readUnquotedString();
			reader.skipWhitespace();
			if (word.equals("run")) {
				int result = 0;
				for (CommandSourceStack each : sources)
					result += source.m_81377_().m_129892_().m_82094_().execute(reader.getRemaining(), each);
				return result;
			}
			List<CommandSourceStack> next = new ArrayList<>();
			switch (word) {
				case "as", "at", "rotated", "facing", "if" -> {
					if (!word.equals("as") && !word.equals("at")) {
						String expected = word.equals("rotated") ? "as" : "entity";
						if (!reader.readUnquotedString().equals(expected))
							throw new CommandSyntaxException("Expected '" + expected + "' after " + word);
						reader.skipWhitespace();
					}
					EntitySelector selector = EntitySelector.parse(reader);
					EntityAnchorArgument.Anchor anchor = null;
					if (word.equals("facing")) {
						reader.skipWhitespace();
						anchor = anchor(reader.readUnquotedString());
					}
					for (CommandSourceStack each : sources) {
						List<Entity> found = selector.findEntities(each);
						if (word.equals("if") && !found.isEmpty())
							next.add(each);
						for (Entity entity : word.equals("if") ? List.<Entity>of() : found) {
							next.add(switch (word) {
								case "as" -> each.withEntity(entity);
								// Minecraft's execute at also moves the source into the entity's
								// level; this keeps the source's level.
								case "at" -> each.withPosition(entity.m_20182_()).withRotation(entity.m_20155_());
								case "rotated" -> each.withRotation(entity.m_20155_());
								default -> each.withRotation(rotation(each.anchoredPosition(), anchor.apply(entity)));
							});
						}
					}
				}
				case "anchored" -> {
					EntityAnchorArgument.Anchor anchor = anchor(reader.readUnquotedString());
					sources.forEach(each -> next.add(each.withAnchor(anchor)));
				}
				case "positioned" -> {
					String[] coordinates = new String[3];
					for (int i = 0; i < 3; i++) {
						reader.skipWhitespace();
						int start = reader.getCursor();
						while (reader.canRead() && reader.peek() != ' ')
							reader.skip();
						coordinates[i] = reader.getString().substring(start, reader.getCursor());
					}
					for (CommandSourceStack each : sources)
						next.add(each.withPosition(position(each, coordinates)).withAnchor(EntityAnchorArgument.Anchor.FEET));
				}
				default -> throw new CommandSyntaxException("Unknown execute subcommand '" + word + "'");
			}
			sources = next;
			reader.skipWhitespace();
		}
		throw new CommandSyntaxException("Unknown or incomplete command");
	}

	private static EntityAnchorArgument.Anchor anchor(String name) throws CommandSyntaxException {
		if (!name.equals("eyes") && !name.equals("feet"))
			throw new CommandSyntaxException("Invalid entity anchor '" + name + "'");
		return EntityAnchorArgument.Anchor.valueOf(name.toUpperCase());
	}

	private static Vec2 rotation(Vec3 from, Vec3 to) {
		Vec3 d = to.m_82546_(from);
		// Pitch then yaw, unwrapped: a target at dx=-1, dz=-1 gives yaw atan2(-1,-1) = -135 minus
		// 90, so -225, where Minecraft wraps it to 135.
		return new Vec2((float) -Math.toDegrees(Math.atan2(d.f_82480_, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_))),
				(float) Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - 90);
	}

	/** World (x y z), relative (~) or local (^left ^up ^forward) coordinates, the latter from the anchored point and the rotation. */
	private static Vec3 position(CommandSourceStack source, String[] c) throws CommandSyntaxException {
		try {
			if (c[0].startsWith("^")) {
				Vec2 r = source.getRotation();
				Vec3 forward = Vec3.m_82498_(r.f_82470_, r.f_82471_), up = Vec3.m_82498_(r.f_82470_ - 90, r.f_82471_);
				Vec3 left = new Vec3(forward.f_82481_, 0, -forward.f_82479_).m_82490_(1 / Math.max(1e-9, Math.hypot(forward.f_82479_, forward.f_82481_)));
				return source.anchoredPosition().m_82549_(left.m_82490_(local(c[0]))).m_82549_(up.m_82490_(local(c[1]))).m_82549_(forward.m_82490_(local(c[2])));
			}
			Vec3 at = source.m_81371_();
			return new Vec3(coordinate(c[0], at.f_82479_), coordinate(c[1], at.f_82480_), coordinate(c[2], at.f_82481_));
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Invalid position " + String.join(" ", c));
		}
	}

	private static double local(String c) {
		return c.length() == 1 ? 0 : Double.parseDouble(c.substring(1));
	}

	private static double coordinate(String c, double relativeTo) {
		// Plain numbers are used as given; Minecraft's positioned adds 0.5 to whole x and z, so 10
		// 64 10 becomes 10.5 64 10.5 there but stays 10 64 10 here.
		return c.startsWith("~") ? relativeTo + local(c) : Double.parseDouble(c);
	}
}
