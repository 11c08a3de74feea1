// Stand-in for Forge's PlayerEvent: logout, start of tracking.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerEvent extends net.minecraftforge.eventbus.api.Event {
  private final Player player;
  public PlayerEvent(Player player) { this.player = player; }
  public Player getEntity() { return player; }
  public static class PlayerLoggedOutEvent extends PlayerEvent { public PlayerLoggedOutEvent(Player player) { super(player); } }
  public static class StartTracking extends PlayerEvent {
    private final net.minecraft.world.entity.Entity target;
    public StartTracking(Player player, net.minecraft.world.entity.Entity target) { super(player); this.target = target; }
    public net.minecraft.world.entity.Entity getTarget() { return target; }
  }
}
