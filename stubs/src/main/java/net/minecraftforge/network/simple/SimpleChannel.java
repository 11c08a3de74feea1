// Stand-in for Forge's SimpleChannel: messages go as bytes (index first) to the other side's handler; to a player's connection, run by the local client's.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
  private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}
  private final Map<Object, Codec<?>> codecs = new HashMap<>();

  public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
    var codec = new Codec<>(index & 0xFF, encoder, decoder, handler, direction);
    if (codecs.putIfAbsent(codec.index, codec) != null) throw new IllegalArgumentException("Duplicate message index " + index);
    codecs.put(type, codec);
  }

  /**
   * Handles the message in this process, with the sender looked up by the local player's id,
   * instead of sending it over a connection as Forge does.
   */
  public <M> void sendToServer(M message) { receive(encode(message), NetworkDirection.PLAY_TO_SERVER, host.Launch.boot().server().m_6846_().m_11259_(Minecraft.m_91087_().f_91074_.m_20148_())); }

  public <M> void send(PacketDistributor.PacketTarget target, M message) {
    var local = Minecraft.m_91087_().f_91074_;
    for (ServerPlayer player : target.players().get()) {
      FriendlyByteBuf bytes = encode(message);
      player.f_8906_.deliver(codecs.get((int) bytes.readUnsignedByte()).decoder.apply(bytes));
      if (local != null && local.m_20148_().equals(player.m_20148_())) receive(encode(message), NetworkDirection.PLAY_TO_CLIENT, null);
    }
  }

  @SuppressWarnings("unchecked")
  private <M> FriendlyByteBuf encode(M message) {
    var codec = (Codec<M>) Objects.requireNonNull(codecs.get(message.getClass()), "Unregistered message");
    FriendlyByteBuf buffer = new FriendlyByteBuf();
    codec.encoder.accept(message, buffer.writeByte(codec.index));
    return buffer;
  }

  @SuppressWarnings("unchecked")
  private <M> void receive(FriendlyByteBuf buffer, NetworkDirection direction, ServerPlayer sender) {
    var codec = (Codec<M>) codecs.get((int) buffer.readUnsignedByte());
    M message = codec.decoder.apply(buffer);
    var context = new NetworkEvent.Context(sender);
    if (codec.direction.orElse(direction) == direction) codec.handler.accept(message, () -> context);
  }
}
