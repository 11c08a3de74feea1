// Stand-in for Minecraft 1.20.1's BlockItem.
package net.minecraft.world.item;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
public class BlockItem extends Item {
  private final Block block;
  /**
   * Links block to item at construction, unlike Minecraft's registration-time link.
   */
  public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; f_41373_.putIfAbsent(block, this); }
  public String m_5524_() { return block.m_7705_(); }
  public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { block.m_5871_(stack, level, tooltip, flag); }
}
