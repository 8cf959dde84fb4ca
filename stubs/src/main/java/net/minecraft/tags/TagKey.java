// Stand-in for Minecraft 1.19.2 (not the real game): a tag, read from data/<namespace>/tags/<folder>/<path>.json on the classpath.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
	private static final Map<String, Set<String>> LOADED = new HashMap<>();
	private final String folder;
	private final ResourceLocation location;

	private TagKey(String folder, ResourceLocation location) {
		this.folder = folder;
		this.location = location;
	}

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry.location().getPath(), location);
	}

	/**
	 * The game's TagKey has no such method: tag members are bound to registry entries when data
	 * packs load, while here each check reads the tag's JSON from the classpath and keeps it
	 * cached per file for the life of the JVM.
	 */
	public boolean contains(ResourceLocation id) {
		return values(folder, location, new HashSet<>()).contains(id.toString());
	}

	private static synchronized Set<String> values(String folder, ResourceLocation tag, Set<String> visiting) {
		String file = "data/" + tag.getNamespace() + "/tags/" + folder + "/" + tag.getPath() + ".json";
		Set<String> values = LOADED.get(file);
		if (values != null || !visiting.add(file))
			return values == null ? Collections.emptySet() : values;
		values = new HashSet<>();
		try {
			for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(file))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
						String value = element.isJsonObject() ? element.getAsJsonObject().get("id").getAsString() : element.getAsString();
						if (value.startsWith("#"))
							values.addAll(values(folder, new ResourceLocation(value.substring(1)), visiting));
						else
							values.add(new ResourceLocation(value).toString());
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		LOADED.put(file, values);
		return values;
	}
}
