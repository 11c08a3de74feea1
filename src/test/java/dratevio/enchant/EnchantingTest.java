/*
 * Checks how the Interlace enchantment's level limits and the curse rule are applied through the
 * Apotheosis hooks and the mixin plugin. Setting the dratevio.interlaceLimits property to false
 * turns the limits off. Two enchantments built by ench are registered once, and the same checks
 * run with and without the property.
 */
package dratevio.enchant;

import static dev.shadowsoffire.apotheosis.ench.asm.EnchHooks.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.objectweb.asm.Opcodes.*;

import dev.shadowsoffire.apotheosis.ench.table.RealEnchantmentHelper;
import dratevio.mixin.EnchantingPlugin;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.tree.*;

class EnchantingTest {
    static final Enchantment INTERLACE = ench("iss_csw:interlace", 10, false), CURSE = ench("iss_csw:curse", 3, true);
    static final String POLICY = "InterlaceCursePolicyMixin";
    @Test void j22CurseHooks() {
        host.Launch.boot();
        var stack = new ItemStack(new Item(null));
        stack.m_41663_(INTERLACE, 9);
        Runnable check = () -> assertEquals(List.of(EnchantmentHelper.m_44843_(INTERLACE, stack), offered(RealEnchantmentHelper.getAvailableEnchantmentResults(200)),
            offered(EnchantmentHelper.m_44817_(103, stack, false))), InterlaceEnchanting.enabled() ? List.of(5, 5, 0) : List.of(9, 19, 10));
        check.run();
        limits(check);
        // The curse restriction still holds with the limits turned off.
        limits(() -> assertTrue(InterlaceEnchanting.restrictCurseLevel(CURSE)));
    }
    @Test void j23InterlaceLimits() {
        assertEquals(List.of(5, 10), List.of(getMaxLevel(INTERLACE), getMaxLootLevel(INTERLACE)));
        limits(() -> assertEquals(List.of(10, 10), List.of(getMaxLevel(INTERLACE), getMaxLootLevel(INTERLACE))));
    }
    @Test void j1MixinGating() {
        var plugin = new EnchantingPlugin();
        for (var m : List.of("AsteorArsNumbersMixin", "AsteorMekaNumbersMixin", "OverloadedArmorHudMixin", POLICY)) assertTrue(plugin.shouldApplyMixin("t", m));
        // The two Colorful mixins must both be refused.
        assertFalse(plugin.shouldApplyMixin("t", "ColorfulHeartsHudMixin") || plugin.shouldApplyMixin("t", "ColorfulArsNumbersMixin"));
    }
    @Test void postApplyNeedsTheHookCount() {
        var node = new ClassNode();
        var m = new MethodNode(0, "h", "()Z", null, null);
        // A merged method carrying one m_6589_ call, shaped as if a mixin had added it.
        m.visitAnnotation("Lorg/spongepowered/asm/mixin/transformer/meta/MixinMerged;", true).visit("mixin", "com.maxwell.apothic_infnite.M");
        m.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/world/item/enchantment/Enchantment", "m_6589_", "()Z", false);
        node.methods.add(m);
        var plugin = new EnchantingPlugin();
        plugin.postApply("RealEnchantmentHelper", node, POLICY, null);
        // The same node passes for RealEnchantmentHelper but must throw for EnchantmentHelper.
        assertThrows(IllegalStateException.class, () -> plugin.postApply("EnchantmentHelper", node, POLICY, null));
    }
    /**
     * Sums the levels offered for INTERLACE, matched by identity.
     */
    static int offered(List<EnchantmentInstance> list) { return list.stream().filter(i -> i.f_44947_ == INTERLACE).mapToInt(i -> i.f_44948_).sum(); }
    static void limits(Runnable r) {
        // Sets the property only while r runs; the finally clears it rather than restoring an
        // earlier value, even when r fails.
        System.setProperty("dratevio.interlaceLimits", "false");
        try { r.run(); } finally { System.clearProperty("dratevio.interlaceLimits"); }
    }
    static Enchantment ench(String id, int max, boolean curse) {
        // Overrides m_6586_ and m_6589_ to return the given max level and curse flag.
        var e = new Enchantment(null, null, null) {
            public int m_6586_() { return max; }
            public boolean m_6589_() { return curse; }
        };
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(id), e);
        return e;
    }
}
