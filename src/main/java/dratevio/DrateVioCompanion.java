/*
 * Mod entry point that registers journal networking and registers Dyson upgrades only when the
 * dysoncubeproject mod is loaded.
 */
package dratevio;

import dratevio.dyson.DysonUpgrades;
import dratevio.guide.JournalNetwork;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod("borrowed_dawn_companion")
public final class DrateVioCompanion {
    public DrateVioCompanion() {
        JournalNetwork.register();
        if (ModList.get().isLoaded("dysoncubeproject")) {
            DysonUpgrades.register();
        }
    }
}
