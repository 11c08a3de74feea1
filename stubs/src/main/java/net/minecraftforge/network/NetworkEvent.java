// Stand-in for Forge's NetworkEvent: Context gives a handler its sender and a work queue (one thread: work runs at once).
package net.minecraftforge.network;

public class NetworkEvent extends net.minecraftforge.eventbus.api.Event {
  public record Context(net.minecraft.server.level.ServerPlayer getSender) {
    public java.util.concurrent.CompletableFuture<Void> enqueueWork(Runnable work) { return java.util.concurrent.CompletableFuture.runAsync(work, Runnable::run); }
    public void setPacketHandled(boolean handled) {}
  }
}
