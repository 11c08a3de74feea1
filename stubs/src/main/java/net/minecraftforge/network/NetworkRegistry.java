// Stand-in for Forge's NetworkRegistry: channels and version predicates.
package net.minecraftforge.network;

import java.util.function.*;

public class NetworkRegistry {
  /**
   * Ignores its arguments; Forge registers and version-checks the channel.
   */
  public static net.minecraftforge.network.simple.SimpleChannel newSimpleChannel(net.minecraft.resources.ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
    return new net.minecraftforge.network.simple.SimpleChannel();
  }
  public static Predicate<String> acceptMissingOr(String version) { return v -> "ABSENT \uD83E\uDD14".equals(v) || version.equals(v); }
}
