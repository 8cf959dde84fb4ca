// Stand-in for Brigadier (not Mojang's library): the string reader commands are parsed from.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Function;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) { this.string = string; }

	public String getString() { return string; }
	public int getCursor() { return cursor; }
	public void setCursor(int cursor) { this.cursor = cursor; }
	public String getRemaining() { return string.substring(cursor); }
	public boolean canRead() { return canRead(1); }
	public boolean canRead(int length) { return cursor + length <= string.length(); }
	public char peek() { return peek(0); }
	public char peek(int offset) { return string.charAt(cursor + offset); }
	public char read() { return string.charAt(cursor++); }
	public void skip() { cursor++; }

	public void skipWhitespace() {
		while (canRead() && Character.isWhitespace(peek())) skip();
	}

	public static boolean isAllowedInUnquotedString(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek())) skip();
		return string.substring(start, cursor);
	}

	public String readString() throws CommandSyntaxException {
		if (!canRead() || peek() != '"') return readUnquotedString();
		int start = cursor++;
		StringBuilder sb = new StringBuilder();
		while (canRead()) {
			char c = read();
			if (c == '"') return sb.toString();
			if (c == '\\' && canRead()) c = read();
			sb.append(c);
		}
		cursor = start;
		throw new CommandSyntaxException("Unclosed quoted string");
	}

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
		if (!canRead() || peek() != c) throw new CommandSyntaxException("Expected '" + c + "'");
		skip();
	}

	private <T> T readValue(String what, Function<String, T> parser) throws CommandSyntaxException {
		int start = cursor;
		String s = readUnquotedString();
		if (s.isEmpty()) throw new CommandSyntaxException("Expected " + what);
		try {
			T value = parser.apply(s);
			if (value != null) return value;
		} catch (NumberFormatException e) {
		}
		cursor = start;
		throw new CommandSyntaxException(what.equals("bool") ? "Invalid bool, expected true or false but found '" + s + "'" : "Invalid " + what + " '" + s + "'");
	}
}
