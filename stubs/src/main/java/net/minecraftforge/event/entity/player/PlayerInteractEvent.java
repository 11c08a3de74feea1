// Stand-in for Forge's PlayerInteractEvent: a right click on a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class PlayerInteractEvent extends PlayerEvent {
  private final InteractionHand hand;
  private final BlockPos pos;
  PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) { super(player); this.hand = hand; this.pos = pos; }
  public BlockPos getPos() { return pos; }
  public net.minecraft.world.level.Level getLevel() { return getEntity().m_9236_(); }
  public net.minecraft.world.item.ItemStack getItemStack() { return getEntity().m_21120_(hand); }
  public static class RightClickBlock extends PlayerInteractEvent { public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) { super(player, hand, pos); } }
}
