// Stand-in for Minecraft 1.20.1's Registries.
package net.minecraft.core.registries;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
public final class Registries {
  public static final ResourceKey<Registry<Block>> f_256747_ = k("block");
  public static final ResourceKey<Registry<Item>> f_256913_ = k("item");
  public static final ResourceKey<Registry<BlockEntityType<?>>> f_256922_ = k("block_entity_type");
  public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = k("creative_mode_tab");
  public static final ResourceKey<Registry<Enchantment>> f_256762_ = k("enchantment");
  public static final ResourceKey<Registry<Level>> f_256858_ = k("dimension");
  private static <T> ResourceKey<Registry<T>> k(String name) { return ResourceKey.m_135788_(new ResourceLocation(name)); }
}
