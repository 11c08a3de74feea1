// Stand-in for Forge's DistExecutor: runs code only on the given side.
package net.minecraftforge.fml;

public class DistExecutor {
  public static void unsafeRunWhenOn(net.minecraftforge.api.distmarker.Dist dist, java.util.function.Supplier<Runnable> run) { if (dist == net.minecraftforge.fml.loading.FMLLoader.getDist()) run.get().run(); }
}
