// Stand-in for Minecraft 1.19.2 (not the real game): an NBT value.
package net.minecraft.nbt;

public interface Tag {
}
