// Stand-in for Minecraft 1.20.1's Language: names from every assets/*/lang/en_us.json on the class path.
package net.minecraft.locale;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.*;
import java.nio.file.*;
import java.util.*;
public abstract class Language {
  private static Language instance;
  public abstract String m_6834_(String key);
  public static synchronized Language m_128107_() {
    if (instance != null) return instance;
    Map<String, String> map = new HashMap<>();
    try {
      ClassLoader cl = Language.class.getClassLoader(); Set<String> spaces = new TreeSet<>();
      for (URL u : Collections.list(cl.getResources("assets")))
        (u.getProtocol().equals("jar") ? ((JarURLConnection) u.openConnection()).getJarFile().stream().map(e -> e.getName()) : Files.list(Path.of(u.toURI())).map(p -> "assets/" + p.getFileName() + "/"))
          .filter(n -> n.matches("assets/[^/]+/.*")).forEach(n -> spaces.add(n.split("/")[1]));
      for (String ns : spaces) for (URL u : Collections.list(cl.getResources("assets/" + ns + "/lang/en_us.json")))
        try (var r = new InputStreamReader(u.openStream(), "UTF-8")) { JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString())); }
    } catch (Exception e) { throw new IllegalStateException(e); }
    // Built once on the first call and kept; unlike Minecraft's Language, this stub has no way to
    // inject another instance.
    return instance = new Language() { public String m_6834_(String key) { return map.getOrDefault(key, key); } };
  }
}
