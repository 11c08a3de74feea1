// Stand-in for Forge's ForgeRegistries: block, item, block entity type and enchantment registries.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
  public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Registries.f_256747_, new ResourceLocation("air"));
  public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Registries.f_256913_, new ResourceLocation("air"));
  public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>(Registries.f_256922_, null);
  public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>(Registries.f_256762_, null);
}
