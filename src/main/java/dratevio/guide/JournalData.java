/*
 * Holds the Journal's content and reader settings in one instance, created on first use. The
 * constructor reads categories, and entries keyed by id, from the bundled journal.json, and fails
 * hard if it cannot. It then overlays bookmarks, last position, text size and animation from a
 * file in the config folder, keeping the defaults on any error. save writes the settings back.
 * str, strings and item return empty results instead of throwing for a missing field or an unknown
 * id.
 */
package dratevio.guide;

import com.google.gson.*;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The Journal's content, from the mod's resources, and the reader's settings, kept in the config folder.
 */
final class JournalData {
   /**
    * Built on the first get() and kept; settings changed by callers live here until save().
    */
   private static JournalData instance;
   final List<JsonObject> categories = new ArrayList<>();
   /**
    * A LinkedHashMap keeps file order. A repeated id replaces the earlier entry but keeps its
    * first position.
    */
   final Map<String, JsonObject> entries = new LinkedHashMap<>();
   /**
    * Insertion order is kept and duplicates are dropped.
    */
   final Set<String> bookmarks = new LinkedHashSet<>();
   String lastEntry = "";
   int lastSpread;
   /**
    * After loading this is 0, 1 or 2.
    */
   int textSize;
   boolean animation = true;

   static JournalData get() {
      if (instance == null) {
         instance = new JournalData();
      }
      return instance;
   }

   private JournalData() {
      // A missing resource makes building the reader fail with an exception instead of giving
      // empty content.
      try (Reader reader = new InputStreamReader(JournalData.class.getResourceAsStream("/assets/borrowed_dawn_companion/journal.json"), StandardCharsets.UTF_8)) {
         JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
         root.getAsJsonArray("categories").forEach(element -> categories.add(element.getAsJsonObject()));
         root.getAsJsonArray("entries").forEach(element -> entries.put(str(element.getAsJsonObject(), "id"), element.getAsJsonObject()));
      } catch (IOException e) {
         // The content is required, so a read error is rethrown unchecked and get() fails.
         throw new IllegalStateException(e);
      }
      // A missing or damaged settings file leaves the defaults.
      try (Reader reader = Files.newBufferedReader(settings())) {
         JsonObject saved = JsonParser.parseReader(reader).getAsJsonObject();
         // Fields are read in order and the first bad one stops the rest. If textSize is missing,
         // it and animation keep their defaults, while bookmarks, lastEntry and lastSpread keep
         // what was read.
         bookmarks.addAll(strings(saved, "bookmarks"));
         lastEntry = str(saved, "lastEntry");
         // Negative values clamp to 0.
         lastSpread = Math.max(0, saved.get("lastSpread").getAsInt());
         // floorMod wraps into 0..2: 4 gives 1 and -1 gives 2.
         textSize = Math.floorMod(saved.get("textSize").getAsInt(), 3);
         animation = saved.get("animation").getAsBoolean();
      } catch (Exception ignored) {
      }
   }

   private static Path settings() {
      return FMLPaths.CONFIGDIR.get().resolve("borrowed_dawn_companion-journal.json");
   }

   /**
    * All five settings are written as one JSON object, replacing the whole file.
    */
   void save() {
      JsonObject saved = new JsonObject();
      // toJsonTree turns the set into a JSON array of strings, the shape strings() reads back.
      saved.add("bookmarks", new Gson().toJsonTree(bookmarks));
      saved.addProperty("lastEntry", lastEntry);
      saved.addProperty("lastSpread", lastSpread);
      saved.addProperty("textSize", textSize);
      saved.addProperty("animation", animation);
      // An unwritable config folder only means the settings are not kept.
      try {
         Files.writeString(settings(), saved.toString());
      } catch (IOException ignored) {
      }
   }

   static String str(JsonObject object, String key) {
      // Only primitives yield text; a missing key, a JSON null, an array or an object gives "".
      return object.get(key) instanceof JsonPrimitive value ? value.getAsString() : "";
   }

   static List<String> strings(JsonObject object, String key) {
      List<String> result = new ArrayList<>();
      if (object.get(key) instanceof JsonArray array) {
         // Each element is expected to be a primitive; getAsString on a nested object or array
         // throws.
         array.forEach(element -> result.add(element.getAsString()));
      }
      return result;
   }

   static ItemStack item(String id) {
      ResourceLocation key = ResourceLocation.m_135820_(id);
      // An id that doesn't parse or isn't registered gives the shared empty stack.
      return key != null && ForgeRegistries.ITEMS.containsKey(key) ? new ItemStack(ForgeRegistries.ITEMS.getValue(key)) : ItemStack.f_41583_;
   }
}
