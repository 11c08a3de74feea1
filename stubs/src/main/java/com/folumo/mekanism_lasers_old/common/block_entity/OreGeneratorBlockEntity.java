// Stand-in for the laser mod's ore generator: a random forge:ores block.
package com.folumo.mekanism_lasers_old.common.block_entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class OreGeneratorBlockEntity {
    public static ItemStack getRandomDrop() {
        var tags = ForgeRegistries.BLOCKS.tags();
        java.util.List<Block> ores = tags.getTag(tags.createTagKey(new ResourceLocation("forge", "ores"))).stream().toList();
        return new ItemStack(ores.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(ores.size())));
    }
}
