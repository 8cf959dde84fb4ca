// Stand-in for Minecraft 1.19.2 (not the real game): an NBT compound of doubles, strings, booleans and compounds.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new TreeMap<>();

	public double m_128459_(String key) {
		return values.get(key) instanceof Double d ? d : 0;
	}

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String s ? s : "";
	}

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	/**
	 * Only a stored boolean reads true here, while the game stores booleans as bytes and any
	 * nonzero number reads true.
	 */
	public boolean m_128471_(String key) {
		return values.get(key) instanceof Boolean b && b;
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	public void m_128365_(String key, Tag value) {
		values.put(key, value);
	}

	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag c ? c.m_6426_() : value));
		return copy;
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder("{");
		values.forEach((key, value) -> {
			if (out.length() > 1)
				out.append(',');
			out.append(key).append(':');
			if (value instanceof String s)
				out.append('"').append(s).append('"');
			else if (value instanceof Boolean b)
				out.append(b ? "1b" : "0b");
			else if (value instanceof Double d)
				out.append(d).append('d');
			else
				out.append(value);
		});
		return out.append('}').toString();
	}
}
