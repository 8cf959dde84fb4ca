// Stand-in for Minecraft 1.19.2 (not the real game): @s, @p, @a, @e or a player's name, with type= and distance= filters.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

public class EntitySelector {
	private final String kind;
	private String type;
	private double minDistance = 0, maxDistance = Double.MAX_VALUE;

	private EntitySelector(String kind) {
		this.kind = kind;
	}

	public static EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		if (!reader.canRead() || reader.peek() != '@')
			return new EntitySelector(reader.readUnquotedString());
		reader.skip();
		// Only @s, @p, @a and @e are accepted here, while the game also has @r.
		if (!reader.canRead() || "spae".indexOf(reader.peek()) < 0)
			throw new CommandSyntaxException("Unknown selector type");
		EntitySelector selector = new EntitySelector("@" + reader.read());
		if (reader.canRead() && reader.peek() == '[') {
			reader.skip();
			while (reader.canRead() && reader.peek() != ']') {
				String option = reader.readUnquotedString();
				reader.expect('=');
				int start = reader.getCursor();
				while (reader.canRead() && reader.peek() != ',' && reader.peek() != ']')
					reader.skip();
				String value = reader.getString().substring(start, reader.getCursor());
				// Only type and distance exist here, and type takes no tag or negation, unlike the
				// game.
				if (option.equals("type")) {
					if (!ForgeRegistries.ENTITY_TYPES.containsKey(new ResourceLocation(value)))
						throw new CommandSyntaxException("Unknown entity type '" + value + "'");
					selector.type = new ResourceLocation(value).toString();
				} else if (option.equals("distance")) {
					try {
						// A bare ".." reads as 0 to unbounded and a negative minimum passes, where
						// the game rejects both.
						int dots = value.indexOf("..");
						selector.minDistance = dots < 0 ? Double.parseDouble(value) : dots == 0 ? 0 : Double.parseDouble(value.substring(0, dots));
						selector.maxDistance = dots < 0 ? selector.minDistance
								: dots + 2 == value.length() ? Double.MAX_VALUE : Double.parseDouble(value.substring(dots + 2));
					} catch (NumberFormatException e) {
						throw new CommandSyntaxException("Invalid distance '" + value + "'");
					}
				} else {
					throw new CommandSyntaxException("Unknown option '" + option + "'");
				}
				if (reader.canRead() && reader.peek() == ',')
					reader.skip();
			}
			reader.expect(']');
		}
		return selector;
	}

	public List<Entity> findEntities(CommandSourceStack source) {
		List<Entity> candidates = new ArrayList<>();
		switch (kind) {
			case "@s" -> {
				if (source.m_81373_() != null)
					candidates.add(source.m_81373_());
			}
			case "@e" -> candidates.addAll(source.m_81372_().getEntities());
			case "@a", "@p" -> candidates.addAll(source.m_81372_().m_6907_());
			// Names match case-sensitively here, while the game's player lookup ignores case.
			default -> source.m_81372_().m_6907_().stream().filter(p -> p.m_36316_().getName().equals(kind)).forEach(candidates::add);
		}
		List<Entity> found = new ArrayList<>();
		for (Entity entity : candidates) {
			double distance = Math.sqrt(entity.m_20238_(source.m_81371_()));
			if (!entity.m_213877_() && (type == null || type.equals(String.valueOf(entity.m_6095_()))) && distance >= minDistance && distance <= maxDistance)
				found.add(entity);
		}
		if (kind.equals("@p") && !found.isEmpty())
			return List.of(found.stream().min(Comparator.comparingDouble(e -> e.m_20238_(source.m_81371_()))).get());
		return found;
	}
}
