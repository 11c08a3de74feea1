// Stand-in for Minecraft 1.20.1's MinecraftServer.
package net.minecraft.server;
import java.util.function.BooleanSupplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
public class MinecraftServer {
  private final RegistryAccess.Frozen registries;
  private final ServerLevel overworld = new ServerLevel(this, Level.f_46428_);
  private final PlayerList players = new PlayerList();
  private final RecipeManager recipes = new RecipeManager();
  public MinecraftServer(RegistryAccess.Frozen registries) { this.registries = registries; }
  public RegistryAccess.Frozen m_206579_() { return registries; }
  public RecipeManager m_129894_() { return recipes; }
  public PlayerList m_6846_() { return players; }
  public ServerLevel m_129783_() { return overworld; }
  /**
   * Only advances the overworld's game time; Minecraft's server tick also ticks all levels and
   * connections.
   */
  public void m_5705_(BooleanSupplier hasTime) { overworld.m_8793_(hasTime); }
}
