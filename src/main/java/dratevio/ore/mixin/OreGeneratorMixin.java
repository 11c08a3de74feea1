/*
 * Takes over the static getRandomDrop of an external block entity class. At its head, the method
 * picks a random block from OreGeneratorRules.allowedDrops() and returns it as a one-item stack,
 * cancelling the original body. @Pseudo lets this load even when the target class is absent.
 */
package dratevio.ore.mixin;

import dratevio.ore.OreGeneratorRules;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.folumo.mekanism_lasers_old.common.block_entity.OreGeneratorBlockEntity", remap = false)
public abstract class OreGeneratorMixin {
    @Inject(method = "getRandomDrop", at = @At("HEAD"), cancellable = true, remap = false)
    private static void drateVio$filterAdAstra(CallbackInfoReturnable<ItemStack> cir) {
        List<Block> blocks = OreGeneratorRules.allowedDrops();

        // Setting a return value cancels the target, so an empty list yields the
        // ItemStack.f_41583_ constant and the original choice never runs.
        if (blocks.isEmpty()) {
            cir.setReturnValue(ItemStack.f_41583_);
            return;
        }

        // nextInt(size) gives an index in [0, size), for example 0 to 4 for five allowed blocks.
        ItemStack result = new ItemStack(blocks.get(ThreadLocalRandom.current().nextInt(blocks.size())));
        cir.setReturnValue(result);
    }
}
