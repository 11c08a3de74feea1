// Stand-in for Minecraft 1.20.1's ServerPlayer.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
public class ServerPlayer extends Player {
  public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
  public final List<Component> messages = new ArrayList<>();
  public ServerPlayer(MinecraftServer server, ServerLevel level, String name) { super(level, name); }
  public void m_213846_(Component message) { messages.add(message); }
  /**
   * Ignores actionBar and just records the message; no packet reaches a client.
   */
  public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
}
