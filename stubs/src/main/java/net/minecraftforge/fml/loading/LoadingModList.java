// Stand-in for Forge's LoadingModList: the mod files on the class path (roots holding META-INF/mods.toml) and their mod ids.
package net.minecraftforge.fml.loading;

import java.util.List;

public record LoadingModList(List<ModFile> getModFiles) {
  public record ModFile(java.net.URI root, List<String> modIds) implements net.minecraftforge.forgespi.language.IModFileInfo {}
  public ModFile getModFileById(String modid) { return getModFiles.stream().filter(f -> f.modIds().contains(modid)).findFirst().orElse(null); }
}
