package dratevio.worldgen.mixin;

import dratevio.worldgen.DensityMemo;

import net.minecraft.world.level.levelgen.DensityFunction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.minecraft.world.level.levelgen.NoiseRouter", remap = false)
public abstract class NoiseRouterMixin {
    // Every router field is mapped through DensityMemo, so a function shared by several fields is mapped once.
    @Redirect(method = "m_224412_", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/levelgen/DensityFunction;m_207456_(Lnet/minecraft/world/level/levelgen/DensityFunction$Visitor;)Lnet/minecraft/world/level/levelgen/DensityFunction;"))
    private DensityFunction drateVio$mapOnce(DensityFunction function, DensityFunction.Visitor visitor) {
        return DensityMemo.map(function, visitor);
    }
}
