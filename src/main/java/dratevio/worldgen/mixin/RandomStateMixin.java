/*
 * Changes the visitor that the random state's constructor uses to map its noise router. The
 * argument passed to the router's mapping call is swapped for what DensityMemo.wrap returns for
 * it.
 */
package dratevio.worldgen.mixin;

import dratevio.worldgen.DensityMemo;

import net.minecraft.world.level.levelgen.DensityFunction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * With remap off, the NoiseRouter method and descriptor in the target string are used as written.
 */
@Mixin(targets = "net.minecraft.world.level.levelgen.RandomState", remap = false)
public abstract class RandomStateMixin {
    // The router is mapped through the memoizing wrapper unless the setting turns it off.
    @ModifyArg(method = "<init>", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/levelgen/NoiseRouter;m_224412_(Lnet/minecraft/world/level/levelgen/DensityFunction$Visitor;)Lnet/minecraft/world/level/levelgen/NoiseRouter;"))
    private DensityFunction.Visitor drateVio$memoize(DensityFunction.Visitor visitor) {
        // The stock visitor goes in, and whatever wrap returns is what the router mapping uses.
        return DensityMemo.wrap(visitor);
    }
}
