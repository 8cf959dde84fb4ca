// Stand-in for Brigadier (not Mojang's library): one node of the command tree (a literal when its type is null).
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public class CommandNode<S> {
	public final String name;
	public final ArgumentType<?> type;
	public final List<CommandNode<S>> children = new ArrayList<>();
	public Command<S> command;
	public Predicate<S> requirement = s -> true;

	public CommandNode(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	/** A child named like an existing one is merged into it. */
	public void addChild(CommandNode<S> node) {
		for (CommandNode<S> child : children) {
			if (child.name.equals(node.name) && (child.type == null) == (node.type == null)) {
				if (node.command != null)
					child.command = node.command;
				node.children.forEach(child::addChild);
				return;
			}
		}
		children.add(node);
	}
}
