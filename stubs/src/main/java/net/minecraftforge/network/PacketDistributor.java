// Stand-in for Forge's PacketDistributor: TRACKING_ENTITY_AND_SELF = every player in the entity's level; PLAYER = that player.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
  /**
   * Forge limits this to players tracking the entity, plus the entity itself if it is a player.
   */
  public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(e -> e.m_9236_().m_6907_().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList());
  public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
  private final Function<T, List<ServerPlayer>> targets;
  private PacketDistributor(Function<T, List<ServerPlayer>> targets) { this.targets = targets; }
  public PacketTarget with(Supplier<T> input) { return new PacketTarget(() -> targets.apply(input.get())); }
  public record PacketTarget(Supplier<List<ServerPlayer>> players) {}
}
