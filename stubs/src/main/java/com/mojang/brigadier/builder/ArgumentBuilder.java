// Stand-in for Brigadier (not Mojang's library): the builder shared by literals and arguments.
package com.mojang.brigadier.builder;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final CommandNode<S> node;

	ArgumentBuilder(String name, ArgumentType<?> type) {
		node = new CommandNode<>(name, type);
	}

	public T then(ArgumentBuilder<S, ?> child) {
		node.addChild(child.build());
		return self();
	}

	public T executes(Command<S> command) {
		node.command = command;
		return self();
	}

	public T requires(Predicate<S> requirement) {
		node.requirement = requirement;
		return self();
	}

	/**
	 * Hands out the builder's own live node; Brigadier's build makes a fresh node each call.
	 */
	public CommandNode<S> build() {
		return node;
	}

	@SuppressWarnings("unchecked")
	private T self() {
		return (T) this;
	}
}
