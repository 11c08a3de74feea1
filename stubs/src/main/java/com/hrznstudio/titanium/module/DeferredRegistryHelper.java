// Stand-in for Titanium's DeferredRegistryHelper.
package com.hrznstudio.titanium.module;

import com.hrznstudio.titanium.block.BasicTileBlock;
import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.registries.*;
import org.apache.commons.lang3.tuple.Pair;

public class DeferredRegistryHelper {
    private final DeferredRegister<Block> blocks;
    private final DeferredRegister<Item> items;
    private final DeferredRegister<BlockEntityType<?>> types;
    public DeferredRegistryHelper(String modid) {
        blocks = DeferredRegister.create(ForgeRegistries.BLOCKS, modid); items = DeferredRegister.create(ForgeRegistries.ITEMS, modid);
        types = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, modid);
        var bus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
        blocks.register(bus); items.register(bus); types.register(bus);
    }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> Pair<RegistryObject<Block>, RegistryObject<BlockEntityType<T>>> registerBlockWithTile(String name, Supplier<BasicTileBlock<T>> block, Function<RegistryObject<Block>, Supplier<Item>> item) {
        RegistryObject<Block> b = blocks.register(name, block);
        // The item function is ignored and a plain BlockItem is registered here, while Titanium
        // registers the item that function supplies for the block.
        items.register(name, () -> new BlockItem(b.get(), new Item.Properties()));
        return Pair.of(b, types.register(name, () -> BlockEntityType.Builder.m_155273_(((BasicTileBlock<T>) b.get()).getTileEntityFactory(), b.get()).m_58966_(null)));
    }
}
