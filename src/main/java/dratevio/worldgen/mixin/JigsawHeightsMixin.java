/*
 * Routes every surface-height lookup made during jigsaw structure placement through
 * StructureHeights.firstOccupied. Every call to the chunk generator's height method inside
 * JigsawPlacement and its nested Placer is redirected, passing on the generator, the coordinates,
 * the heightmap type, the level and the random state.
 */
package dratevio.worldgen.mixin;

import dratevio.worldgen.StructureHeights;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Both the outer class and its nested Placer are targeted, and method "*" covers every method in
 * them.
 */
@Mixin(targets = {
        "net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement",
        "net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement$Placer"
}, remap = false)
public abstract class JigsawHeightsMixin {
    // Surface heights asked while placing the start piece and fitting children are cached per RandomState.
    @Redirect(method = "*", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/chunk/ChunkGenerator;m_223221_(IILnet/minecraft/world/level/levelgen/Heightmap$Types;Lnet/minecraft/world/level/LevelHeightAccessor;Lnet/minecraft/world/level/levelgen/RandomState;)I"))
    private static int drateVio$cachedHeight(ChunkGenerator generator, int x, int z, Heightmap.Types types,
                                             LevelHeightAccessor level, RandomState randomState) {
        // The stock call's arguments are passed on in order, and the random state fills two
        // parameters of firstOccupied.
        return StructureHeights.firstOccupied(generator, x, z, types, level, randomState, randomState);
    }
}
