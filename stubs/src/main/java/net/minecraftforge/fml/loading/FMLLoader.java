// Stand-in for Forge's FMLLoader: side CLIENT; the mod list from the [[mods]] modIds of every META-INF/mods.toml.
package net.minecraftforge.fml.loading;

import java.net.*;
import java.util.*;

public class FMLLoader {
  private static LoadingModList mods;
  /**
   * Always CLIENT here; Forge reports the side the game was launched on.
   */
  public static net.minecraftforge.api.distmarker.Dist getDist() { return net.minecraftforge.api.distmarker.Dist.CLIENT; }

  public static synchronized LoadingModList getLoadingModList() {
    if (mods == null) try {
      List<LoadingModList.ModFile> files = new ArrayList<>();
      for (URL url : Collections.list(FMLLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
        List<String> ids = new ArrayList<>();
        boolean inMods = false;
        for (String line : new String(url.openStream().readAllBytes(), "UTF-8").split("\n")) {
          line = line.strip();
          if (line.startsWith("[")) inMods = line.equals("[[mods]]");
          else if (inMods && line.matches("modId\\s*=\\s*\".*")) ids.add(line.split("\"")[1]);
        }
        String u = url.toString();
        files.add(new LoadingModList.ModFile(URI.create(u.substring(0, u.length() - 18)), ids));
      }
      mods = new LoadingModList(files);
    } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    return mods;
  }
}
