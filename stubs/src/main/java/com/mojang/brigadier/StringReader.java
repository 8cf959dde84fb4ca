// Stand-in for Brigadier (not Mojang's library): the string reader commands are parsed from.
package com.mojang.brigadier;

import java.util.function.Function;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public String getRemaining() {
		return string.substring(cursor);
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public char read() {
		return string.charAt(cursor++);
	}

	public void skip() {
		cursor++;
	}

	public void skipWhitespace() {
		while (canRead() && Character.isWhitespace(peek()))
			skip();
	}

	public static boolean isAllowedInUnquotedString(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek()))
			skip();
		return string.substring(start, cursor);
	}

	/**
	 * Numbers are read as a whole unquoted word, so 5abc fails as a whole and readDouble also
	 * takes e and +; Brigadier reads only digits, '.' and '-' and leaves the rest.
	 */
	public int readInt() throws CommandSyntaxException {
		return readValue("integer", Integer::parseInt);
	}

	public double readDouble() throws CommandSyntaxException {
		return readValue("double", s -> s.matches("[0-9.eE+-]+") ? Double.parseDouble(s) : null);
	}

	public boolean readBoolean() throws CommandSyntaxException {
		return readValue("bool", s -> s.equals("true") ? Boolean.TRUE : s.equals("false") ? Boolean.FALSE : null);
	}

	public void expect(char c) throws CommandSyntaxException {
		if (!canRead() || peek() != c)
			throw new CommandSyntaxException("Expected '" + c + "'");
		skip();
	}

	/** Reads an unquoted word and parses it; on failure the cursor goes back to where it started. */
	private <T> T readValue(String what, Function<String, T> parser) throws CommandSyntaxException {
		int start = cursor;
		String word = readUnquotedString();
		if (word.isEmpty())
			throw new CommandSyntaxException("Expected " + what);
		try {
			T value = parser.apply(word);
			if (value != null)
				return value;
		} catch (NumberFormatException e) {
			// reported below
		}
		cursor = start;
		throw new CommandSyntaxException(what.equals("bool") ? "Invalid bool, expected true or false but found '" + word + "'" : "Invalid " + what + " '" + word + "'");
	}
}
