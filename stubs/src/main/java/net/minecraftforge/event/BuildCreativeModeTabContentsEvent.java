// Stand-in for Forge's BuildCreativeModeTabContentsEvent: collects a creative tab's entries.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;

public class BuildCreativeModeTabContentsEvent extends net.minecraftforge.eventbus.api.Event {
  private final ResourceKey<CreativeModeTab> tabKey;
  private final List<ItemStack> entries = new ArrayList<>();
  public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }
  public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
  /**
   * This is a plain list; Forge's returns a linked map of stacks to tab visibility.
   */
  public List<ItemStack> getEntries() { return entries; }
  public void accept(java.util.function.Supplier<? extends net.minecraft.world.level.ItemLike> item) { entries.add(new ItemStack(item.get())); }
}
