// Stand-in for Minecraft 1.19.2 (not the real game): a registered value that can be tested against tags.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
	boolean m_203656_(TagKey<T> tag);
}
