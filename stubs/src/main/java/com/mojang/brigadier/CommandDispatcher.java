// Stand-in for Brigadier (not Mojang's library): holds the command tree and runs input against it.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null);

	public void register(LiteralArgumentBuilder<S> command) {
		root.addChild(command.build());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		Command<S> command = find(root, new StringReader(input), arguments, source);
		return command.run(new CommandContext<>(source, arguments));
	}

	/**
	 * Walks the tree: literals before arguments, one space between words, backtracking on failure.
	 * When nothing matches, the error of the child that got furthest wins.
	 */
	private Command<S> find(CommandNode<S> node, StringReader reader, Map<String, Object> arguments, S source) throws CommandSyntaxException {
		if (!reader.canRead()) {
			if (node.command == null)
				throw unknown();
			return node.command;
		}
		if (node != root)
			reader.skip();
		int start = reader.getCursor();
		CommandSyntaxException best = null;
		int bestPosition = -1;
		// Arguments are still tried after a literal with the same word matched and then failed
		// further on; Brigadier tries only that literal once a literal's name equals the word.
		for (int pass = 0; pass < 2 && reader.canRead() && reader.peek() != ' '; pass++) {
			for (CommandNode<S> child : node.children) {
				if ((child.type == null) != (pass == 0) || !child.requirement.test(source))
					continue;
				Map<String, Object> saved = new HashMap<>(arguments);
				try {
					if (child.type == null) {
						while (reader.canRead() && reader.peek() != ' ')
							reader.skip();
						if (!reader.getString().substring(start, reader.getCursor()).equals(child.name)) {
							reader.setCursor(start);
							continue;
						}
					} else {
						Object value = child.type.parse(reader);
						if (reader.canRead() && reader.peek() != ' ')
							throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
						arguments.put(child.name, value);
					}
					return find(child, reader, arguments, source);
				} catch (CommandSyntaxException e) {
					if (reader.getCursor() > bestPosition) {
						best = e;
						bestPosition = reader.getCursor();
					}
					reader.setCursor(start);
					arguments.clear();
					arguments.putAll(saved);
				}
			}
		}
		throw best != null ? best : unknown();
	}

	private static CommandSyntaxException unknown() {
		return new CommandSyntaxException("Unknown or incomplete command");
	}
}
