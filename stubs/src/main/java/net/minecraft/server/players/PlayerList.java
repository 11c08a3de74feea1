// Stand-in for Minecraft 1.20.1's PlayerList.
package net.minecraft.server.players;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
public class PlayerList {
  private final List<ServerPlayer> players = new ArrayList<>();
  public List<ServerPlayer> m_11314_() { return players; }
  public ServerPlayer m_11259_(UUID id) { return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); }
}
