/*
 * Adds ForgeRitualAccess to RitualManager. refresh clears the cached pedestal ingredients, rereads
 * the pedestals around the forge position, and then revalidates rituals for the given essences.
 * The same refresh runs before every tryStartRitual, so a start is judged against the current
 * pedestals. A start attempted while a ritual is active is rejected outright.
 */
package dratevio.compat.mixin;

import dratevio.compat.ForgeRitualAccess;

import com.stal111.forbidden_arcanus.common.block.entity.PedestalBlockEntity;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssencesDefinition;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssencesStorage;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.RitualManager;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.RitualManager", remap = false)
public abstract class ForgeRitualMixin implements ForgeRitualAccess {
    @Shadow private ServerLevel level;
    @Shadow private BlockPos pos;
    @Shadow @Final private HashMap<PedestalBlockEntity, ItemStack> cachedIngredients;
    @Shadow public abstract boolean isRitualActive();
    @Shadow public abstract void updateValidRitual(EssencesDefinition essences);

    @Override
    public void drateVio$refresh(EssencesDefinition essences) {
        // Does nothing until the manager has a level and a position, or while a ritual runs, so an
        // active ritual's cache is never rebuilt.
        if (this.level == null || this.pos == null || this.isRitualActive()) {
            return;
        }

        // Clearing first drops pedestals that were emptied or removed since the last scan.
        this.cachedIngredients.clear();
        for (Vec3i offset : RitualManager.PEDESTAL_OFFSETS) {
            BlockPos pedestalPos = this.pos.m_121955_(offset);
            if (this.level.m_46805_(pedestalPos)
                    && this.level.m_7702_(pedestalPos) instanceof PedestalBlockEntity pedestal
                    && !pedestal.getStack().m_41619_()) {
                this.cachedIngredients.put(pedestal, pedestal.getStack());
            }
        }
        // Runs after the cache is rebuilt so validation works from the refreshed entries.
        this.updateValidRitual(essences);
    }

    @Inject(method = "tryStartRitual", at = @At("HEAD"), cancellable = true)
    private void drateVio$validate(EssencesStorage essences, BooleanConsumer consumer, CallbackInfo info) {
        if (this.isRitualActive()) {
            // Reports failure to the callback and cancels the original method, so a second ritual
            // cannot start over the active one.
            consumer.accept(false);
            info.cancel();
            return;
        }
        this.drateVio$refresh(essences.immutable());
    }
}
