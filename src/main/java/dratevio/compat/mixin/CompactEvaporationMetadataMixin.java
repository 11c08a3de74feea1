/*
 * Runs at the start of Mekanism's SyncMapper.collectScanData. For the class named
 * TileEntityCompactThermalEvaporation, it removes the annotation entries whose member is
 * inputInputSlot, and leaves every other class's entries as they are.
 */
package dratevio.compat.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "mekanism.common.inventory.container.sync.dynamic.SyncMapper", remap = false)
public abstract class CompactEvaporationMetadataMixin {
    @Inject(method = "collectScanData", at = @At("HEAD"))
    private void drateVio$filterMetadata(Map<String, Class<?>> classes,
            Map<Class<?>, List<ModFileScanData.AnnotationData>> containers,
            Set<IModFileInfo> mods, CallbackInfo info) {
        // Matches on the class name string, so no compile-time link to that class is needed.
        for (Map.Entry<Class<?>, List<ModFileScanData.AnnotationData>> entry : containers.entrySet()) {
            if (entry.getKey().getName().equals("com.CompactMekanismMachines.common.tile.TileEntityCompactThermalEvaporation")) {
                // Swaps in a filtered copy rather than removing from the existing list, so the
                // original list object is never modified.
                List<ModFileScanData.AnnotationData> filtered = new ArrayList<>(entry.getValue());
                filtered.removeIf(data -> data.memberName().equals("inputInputSlot"));
                entry.setValue(filtered);
            }
        }
    }
}
