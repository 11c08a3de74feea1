// Stand-in for Minecraft 1.20.1's Block.
package net.minecraft.world.level.block;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.ForgeRegistries;
public class Block extends BlockBehaviour implements ItemLike {
  private BlockState state = new BlockState(this, Map.of());
  public Block(BlockBehaviour.Properties properties) {}
  public final BlockState m_49966_() { return state; }
  protected final void m_49959_(BlockState s) { state = s; }
  /**
   * Gives null for a block without an item; Minecraft gives air.
   */
  public Item m_5456_() { return Item.f_41373_.get(this); }
  public String m_7705_() { return "block." + ForgeRegistries.BLOCKS.getKey(this).toString().replace(':', '.').replace('/', '.'); }
  public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) {}
}
