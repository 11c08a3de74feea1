// Stand-in for Minecraft 1.20.1's ServerLevel.
package net.minecraft.server.level;
import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
public class ServerLevel extends Level {
  private final MinecraftServer server;
  private final List<ServerPlayer> players = new ArrayList<>();
  private final DimensionDataStorage data = new DimensionDataStorage();
  public ServerLevel(MinecraftServer server, ResourceKey<Level> dim) { super(dim); this.server = server; }
  public RegistryAccess m_9598_() { return server.m_206579_(); }
  public RecipeManager m_7465_() { return server.m_129894_(); }
  public List<ServerPlayer> m_6907_() { return players; }
  public DimensionDataStorage m_8895_() { return data; }
  public void m_8834_(ServerPlayer p) { players.add(p); }
  /**
   * Ignores hasTime and only increments game time; Minecraft's level tick also runs weather,
   * chunks and entities.
   */
  public void m_8793_(BooleanSupplier hasTime) { gameTime++; }
}
