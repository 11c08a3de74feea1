/*
 * Redirects the one SharedPoolCeiling.issPrimaryModifierAmount call inside
 * EquipmentIntegration.applyArsBonusesToIrons. The redirect captures that method's Player and
 * perPercent arguments after the call's own four arguments. It then returns
 * SharedPoolCeiling.modifierAmount computed from a rebuilt base.
 */
package dratevio.guide.mixin;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.api.perk.PerkAttributes;
import com.hollingsworth.arsnouveau.common.capability.IPlayerCap;
import com.hollingsworth.arsnouveau.setup.config.ServerConfig;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import com.otectus.arsnspells.bridge.SharedPoolCeiling;
import com.otectus.arsnspells.equipment.AttributeContribution;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(targets = "com.otectus.arsnspells.equipment.EquipmentIntegration", remap = false)
public abstract class GlyphCapacityMixin {
    // Replaces the glyph credit already counted in the pool with one based on all known glyphs.
    @Redirect(method = "applyArsBonusesToIrons",
            at = @At(value = "INVOKE",
                    target = "Lcom/otectus/arsnspells/bridge/SharedPoolCeiling;issPrimaryModifierAmount(DDDD)D"),
            require = 1)
    private static double dawn$glyphsAlwaysCount(double modValue, double modBase, double maxValue, double perFixed,
                                                 Player player, double perPercent) {
        IManaCap mana = CapabilityRegistry.getMana(player).orElse(null);
        // Without a mana capability there is no glyph data, so the original calculation runs
        // unchanged.
        if (mana == null) return SharedPoolCeiling.issPrimaryModifierAmount(modValue, modBase, maxValue, perFixed);

        // Each glyph is worth the server's GLYPH_MAX_BONUS times the perPercent passed to the
        // calling method.
        double perGlyph = ServerConfig.GLYPH_MAX_BONUS.get() * perPercent;
        AttributeInstance instance = player.m_21051_(PerkAttributes.MAX_MANA.get());
        // perGlyph is scaled by the additive amplification of a value read from the player's
        // max-mana attribute instance.
        if (instance != null) perGlyph *= AttributeContribution.additiveAmplification(instance.m_22122_());
        IPlayerCap data = CapabilityRegistry.getPlayerDataCap(player).orElse(null);
        // If there is no player-data cap, the cap's glyph bonus stands in for the known-glyph
        // count, so the credit matches the old amount.
        int glyphs = data == null ? mana.getGlyphBonus() : data.getKnownGlyphs().size();
        double rawGlyphCredit = Math.max(0.0D, mana.getGlyphBonus() * perGlyph);
        double usedGlyphCredit = Math.min(Math.max(0.0D, maxValue), rawGlyphCredit);
        // Removes the old glyph credit, never more than maxValue, and adds the new one, keeping
        // the base at least modValue + modBase. With perGlyph 2, glyph bonus 10, 15 known glyphs,
        // maxValue 100 and modValue + modBase 50, raw and used are 20, so the base is max(80, 50)
        // + 30 = 110.
        double logicalBase = Math.max(maxValue - usedGlyphCredit, modValue + modBase) + Math.max(0.0D, glyphs * perGlyph);
        return SharedPoolCeiling.modifierAmount(modValue, logicalBase, perFixed);
    }
}
