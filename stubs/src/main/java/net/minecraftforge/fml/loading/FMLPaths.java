// Stand-in for Forge's FMLPaths: the config dir of the game dir (-DgameDir, default target/run).
package net.minecraftforge.fml.loading;

import java.nio.file.*;

public enum FMLPaths {
  CONFIGDIR;
  public Path get() {
    try { return Files.createDirectories(Path.of(System.getProperty("gameDir", "target/run"), "config").toAbsolutePath()); }
    catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
  }
}
