// Stand-in for Minecraft 1.20.1's ServerGamePacketListenerImpl.
package net.minecraft.server.network;
import java.util.*;
import java.util.function.Consumer;
public class ServerGamePacketListenerImpl {
  public final List<Object> received = new ArrayList<>();
  public Consumer<Object> handler;
  public void deliver(Object message) { received.add(message); if (handler != null) handler.accept(message); }
}
