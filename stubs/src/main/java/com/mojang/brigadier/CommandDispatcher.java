// Stand-in for Brigadier (not Mojang's library): holds the command tree and runs input against it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null);

	public void register(LiteralArgumentBuilder<S> command) {
		root.addChild(command.build());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> args = new HashMap<>();
		Command<S> command = find(root, new StringReader(input), args, source);
		return command.run(new CommandContext<>(source, input, args));
	}

	private Command<S> find(CommandNode<S> node, StringReader r, Map<String, Object> args, S source) throws CommandSyntaxException {
		if (!r.canRead()) {
			if (node.command == null) throw unknown();
			return node.command;
		}
		if (node != root) r.skip();
		int start = r.getCursor();
		CommandSyntaxException best = null;
		int bestPos = -1;
		for (int pass = 0; pass < 2 && r.canRead() && r.peek() != ' '; pass++) {
			for (CommandNode<S> child : node.children) {
				if ((child.type == null) != (pass == 0) || !child.requirement.test(source)) continue;
				Map<String, Object> saved = new HashMap<>(args);
				try {
					if (child.type == null) {
						while (r.canRead() && r.peek() != ' ') r.skip();
						if (!r.getString().substring(start, r.getCursor()).equals(child.name)) {
							r.setCursor(start);
							continue;
						}
					} else {
						Object value = child.type.parse(r);
						if (r.canRead() && r.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
						args.put(child.name, value);
					}
					return find(child, r, args, source);
				} catch (CommandSyntaxException e) {
					if (r.getCursor() > bestPos) {
						best = e;
						bestPos = r.getCursor();
					}
					r.setCursor(start);
					args.clear();
					args.putAll(saved);
				}
			}
		}
		throw best != null ? best : unknown();
	}

	private static CommandSyntaxException unknown() {
		return new CommandSyntaxException("Unknown or incomplete command");
	}
}
