// Stand-in for Minecraft 1.19.2 (not the real game): the key of a registry; its location is the registry's tag folder.
package net.minecraft.resources;

public class ResourceKey<T> {
	private final ResourceLocation location;

	public ResourceKey(ResourceLocation location) {
		this.location = location;
	}

	public ResourceLocation location() {
		return location;
	}
}
