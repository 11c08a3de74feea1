// Stand-in for Forge's ForgeRegistry: ids to entries (items/blocks default to air); tags merged from data/<ns>/tags/<registry>s/*.json.
package net.minecraftforge.registries;

import com.google.gson.*;
import java.net.URL;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.tags.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
  private final ResourceKey<Registry<V>> key;
  private final ResourceLocation defaultKey;
  private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
  private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
  ForgeRegistry(ResourceKey<Registry<V>> key, ResourceLocation defaultKey) { this.key = key; this.defaultKey = defaultKey; }

  public void register(ResourceLocation id, V value) { byId.put(id, value); byValue.put(value, id); }
  public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
  public V getValue(ResourceLocation id) { return byId.getOrDefault(id, defaultKey == null ? null : byId.get(defaultKey)); }
  public ResourceLocation getKey(V value) { return byValue.getOrDefault(value, defaultKey); }
  public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }

  /**
   * Tags are built on each getTag call from JSON found on the class path, whereas Forge binds tags
   * loaded from data packs.
   */
  public ITagManager<V> tags() {
    return new ITagManager<>() {
      public TagKey<V> createTagKey(ResourceLocation location) { return TagKey.m_203882_(key, location); }
      public ITag<V> getTag(TagKey<V> tag) {
        Set<V> values = new LinkedHashSet<>();
        collect(tag.f_203868_(), values, new HashSet<>());
        return new ITag<>() {
          public boolean contains(V value) { return values.contains(value); }
          public java.util.stream.Stream<V> stream() { return values.stream(); }
        };
      }
    };
  }

  // Tag files are read once; their ids are matched against the registry on every lookup, so later registrations show up.
  private final Map<ResourceLocation, List<JsonObject>> tagFiles = new HashMap<>();
  private List<JsonObject> files(ResourceLocation tag) {
    return tagFiles.computeIfAbsent(tag, t -> {
      List<JsonObject> files = new ArrayList<>();
      try {
        for (URL url : Collections.list(ForgeRegistry.class.getClassLoader().getResources("data/" + t.m_135827_() + "/tags/" + key.m_135782_().m_135815_() + "s/" + t.m_135815_() + ".json")))
          try (var in = url.openStream()) { files.add(JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject()); }
      } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
      return files;
    });
  }

  private void collect(ResourceLocation tag, Set<V> out, Set<ResourceLocation> seen) {
    if (seen.add(tag)) for (JsonObject json : files(tag)) {
      if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
      for (JsonElement e : json.getAsJsonArray("values")) {
        String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
        if (id.startsWith("#")) collect(new ResourceLocation(id.substring(1)), out, seen);
        else if (byId.containsKey(new ResourceLocation(id))) out.add(byId.get(new ResourceLocation(id)));
      }
    }
  }
}
