// Stand-in for Minecraft 1.19.2 (not the real game): a biome, known by its id alone.
package net.minecraft.world.level.biome;

public class Biome {
}
