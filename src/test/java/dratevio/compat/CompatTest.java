/*
 * Checks behaviour against several other mods using one booted game shared by all tests. It covers
 * a Patchouli book definition, Mekanism's sync-field scan for a compact evaporation tile, and
 * Iron's Spellbooks scroll tooltips. It also covers Ars Nouveau mana bonuses applied to Iron's
 * spells, AsteorBar overlay numbers, an armor bar overlay and an ore generator's random drops.
 * Several tests put values into shared maps, config fields or registries and take them out again
 * before asserting.
 */
package dratevio.compat;

import static com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.CompactMekanismMachines.common.tile.TileEntityCompactThermalEvaporation;
import com.afoxxvi.asteorbar.overlay.parts.*;
import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.item.Scroll;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraftforge.forgespi.language.ModFileScanData.AnnotationData;
import org.junit.jupiter.api.Test;
import vazkii.patchouli.common.book.*;

import static com.afoxxvi.asteorbar.AsteorBar.config;
import static com.folumo.mekanism_lasers_old.common.block_entity.OreGeneratorBlockEntity.getRandomDrop;
import static com.otectus.arsnspells.equipment.EquipmentIntegration.applyArsBonusesToIrons;
import static mekanism.common.inventory.container.sync.dynamic.SyncMapper.INSTANCE;
import static net.minecraftforge.registries.ForgeRegistries.*;

class CompatTest {
    /**
     * Booted once when the class loads and shared by every test.
     */
    static final host.Launch.Game GAME = host.Launch.boot();
    @Test void j12ArsControleBook() {
        var books = BookRegistry.INSTANCE.books;
        var ids = List.of(new ResourceLocation("ars_controle:notebook"), new ResourceLocation("t:other"));
        // Loads a second book that extends the Ars Nouveau worn notebook.
        BookRegistry.INSTANCE.loadBook(null, ids.get(1), new java.io.ByteArrayInputStream("{'name':'N','extend':'ars_nouveau:worn_notebook'}".getBytes()), false);
        // o is read before the removal below, so null means the extending book was never
        // registered.
        var b = books.get(ids.get(0)); var o = books.get(ids.get(1));
        // Both ids are removed before asserting, so the books are gone even if an assertion fails.
        books.keySet().removeAll(ids);
        // ars_controle:notebook must use the resource pack, have no book, use air as its item and
        // extend nothing.
        assertEquals(Arrays.asList(true, true, "minecraft:air", null, null),
            Arrays.asList(b.useResourcePack, b.noBook, b.customBookItem, b.extend, o));
    }
    @Test void j13EvaporationScan() {
        Class<?> c = TileEntityCompactThermalEvaporation.class;
        var t = org.objectweb.asm.Type.getType(c);
        // Two annotated fields are offered to the scan for the tile class.
        var list = List.of(new AnnotationData(t, null, t, "inputInputSlot", null), new AnnotationData(t, null, t, "outputOutputSlot", null));
        INSTANCE.collectScanData(Map.of(), new HashMap<>(Map.of(c, list)), Set.of());
        // The result is removed from syncFields as it is read, and outputOutputSlot must come
        // first.
        assertEquals("outputOutputSlot", INSTANCE.syncFields.remove(c).get(0).getName());
    }
    @Test void j14BlankScroll() {
        var scroll = new Scroll();
        ItemStack blank = new ItemStack(scroll), inscribed = new ItemStack(scroll);
        // A null spell id at level 0 makes a blank scroll.
        ISpellContainer.createScrollContainer(null, 0, blank);
        ISpellContainer.createScrollContainer(new ResourceLocation("t:fire"), 3, inscribed);
        // The list starts with both stacks' names, and each tooltip call appends to it in turn.
        var lines = new ArrayList<>(List.of(blank.m_41786_(), inscribed.m_41786_()));
        scroll.m_7373_(blank, null, lines, null);
        scroll.m_7373_(inscribed, null, lines, null);
        // The two names come first, then the blank's line, then the inscribed scroll's level.
        assertEquals(List.of("Spell Scroll", "spell.t.fire", "No spell inscribed", "Level 3"), lines.stream().map(Component::getString).toList());
        // The blank scroll's line must be plain gray.
        assertEquals(Style.f_131099_.m_131140_(net.minecraft.ChatFormatting.GRAY), lines.get(2).m_7383_());
    }
    @Test void j19GlyphPool() {
        var p = GAME.player();
        // 0 mana of 200 with a glyph bonus of 5, plus player data of twelve zeros.
        MANA.put(p, new Mana(0, 200, 5));
        PLAYER_DATA.put(p, () -> Collections.nCopies(12, 0));
        var all = applyArsBonusesToIrons(p, 1);
        PLAYER_DATA.remove(p);
        var noData = applyArsBonusesToIrons(p, 1);
        MANA.remove(p);
        // With everything the result is 214, without player data 200, and without mana as well
        // 100.
        assertEquals(List.of(214.0, 200.0, 100.0), List.of(all, noData, applyArsBonusesToIrons(p, 1)));
    }
    @Test void j20AsteorNumbers() {
        var p = GAME.client().f_91074_;
        var suit = new ItemStack(new Scroll());
        var tag = suit.m_41784_();
        // Energy 750 of 1000 on a chest item must show as 75%.
        tag.m_128405_("energy", 750);
        tag.m_128405_("maxEnergy", 1000);
        MANA.put(p, new Mana(150, 200, 0));
        p.m_8061_(EquipmentSlot.CHEST, suit);
        // Both overlays are read while mana and the chest item are in place, and those are removed
        // before asserting.
        var ars = new ArsNouveauOverlay().getParameters(p); var meka = new MekanismOverlay().getParameters(p);
        MANA.remove(p);
        p.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        assertEquals(List.of("Ars 150/200", "Meka 75%", 0xFFFFFF, 0xFFFFFF), List.of(ars.centerText, meka.centerText, ars.centerColor, meka.centerColor));
    }
    @Test void j21ArmorBar() {
        var mc = GAME.client();
        var gui = new net.minecraftforge.client.gui.overlay.ForgeGui(mc);
        // c = 3 has overlay and overwrite on, c = 2 overlay on and overwrite off, c = 1 overlay
        // off and overwrite on.
        for (int c = 3; c > 0; c--) {
            config.overlay = c != 1; config.overwriteArmor = c != 2;
            new tfar.overpoweredarmorbar.overlay.OverlayEventHandler().render(gui, new net.minecraft.client.gui.GuiGraphics(mc, null), 0, 854, 480);
        }
        // Both flags are reset to true for the rest of the game.
        config.overlay = config.overwriteArmor = true;
        // After the three passes the gui's left height must be 59.
        assertEquals(59, gui.leftHeight);
    }
    @Test void j24OreDrops() {
        for (var id : "ad_astra:a t:calorite t:ostrum t:desh t:zinc t:tin t:lead".split(" ")) {
            // Tin is the sixth id, so this checks that the drop is empty while only a, calorite,
            // ostrum, desh and zinc are registered.
            if (id.contains("tin")) assertTrue(getRandomDrop().m_41619_());
            var b = new net.minecraft.world.level.block.Block(null);
            BLOCKS.register(new ResourceLocation(id), b);
            ITEMS.register(new ResourceLocation(id), new BlockItem(b, null));
        }
        // With everything registered, all 40 draws must be tin or lead.
        for (int i = 0; i < 40; i++) assertTrue(ITEMS.getKey(getRandomDrop().m_41720_()).toString().matches("t:(tin|lead)"));
    }
    /**
     * The record's component names match IManaCap's getters, so its accessors implement them.
     */
    record Mana(double getCurrentMana, int getMaxMana, int getGlyphBonus) implements IManaCap {}
}
