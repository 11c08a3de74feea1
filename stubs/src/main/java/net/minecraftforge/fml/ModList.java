// Stand-in for Forge's ModList: the loaded mods.
package net.minecraftforge.fml;

public class ModList {
  private static final ModList INSTANCE = new ModList();
  public static ModList get() { return INSTANCE; }
  public boolean isLoaded(String modid) { return net.minecraftforge.fml.loading.FMLLoader.getLoadingModList().getModFileById(modid) != null; }
}
