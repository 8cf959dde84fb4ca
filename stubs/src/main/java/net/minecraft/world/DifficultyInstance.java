// Stand-in for Minecraft 1.19.2 (not the real game): the local difficulty (the stand-in has one, normal).
package net.minecraft.world;

public class DifficultyInstance {
}
