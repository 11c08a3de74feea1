/*
 * Mixin config plugin that picks which mixins load from the installed mods. After
 * InterlaceCursePolicyMixin is applied, it also rewrites bytecode that Apothic Infinite's mixins
 * merged into the same target. shouldApplyMixin decides from words in the mixin class name.
 * postApply looks for methods carrying an Apothic Infinite MixinMerged marker and swaps one
 * enchantment call for InterlaceEnchanting.restrictCurseLevel. It throws if the number of swaps
 * differs from what it expects.
 */
package dratevio.mixin;

import java.util.List;
import java.util.Set;

import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.LoadingModList;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public final class EnchantingPlugin implements IMixinConfigPlugin {
    public void onLoad(String mixinPackage) {}

    public String getRefMapperConfig() {
        return null;
    }

    /**
     * A null mod list makes every mixin be skipped.
     */
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        LoadingModList mods = FMLLoader.getLoadingModList();
        if (mixinClassName.contains("HudMixin") || mixinClassName.contains("NumbersMixin")) {
            // The first matching word wins. Colorful maps to colorfulhearts, Overloaded to
            // overloadedarmorbar, Ars to ars_nouveau, and anything else to mekanism; for example,
            // AsteorMekaNumbersMixin needs asteorbar and mekanism.
            String required = mixinClassName.contains("Colorful") ? "colorfulhearts"
                : mixinClassName.contains("Overloaded") ? "overloadedarmorbar"
                : mixinClassName.contains("Ars") ? "ars_nouveau" : "mekanism";
            return mods != null
                && mods.getModFileById("asteorbar") != null
                && mods.getModFileById(required) != null;
        }
        // Every other mixin this plugin sees needs apotheosis, apothic_infnite and iss_csw
        // together.
        return mods != null
            && mods.getModFileById("apotheosis") != null
            && mods.getModFileById("apothic_infnite") != null
            && mods.getModFileById("iss_csw") != null;
    }

    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {}

    /**
     * Returning null adds no mixins beyond the config's own list.
     */
    public List<String> getMixins() {
        return null;
    }

    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    // In methods merged from Apothic Infinite's mixins, routes the curse check through InterlaceEnchanting.
    public void postApply(String targetClassName, ClassNode targetClass,
                          String mixinClassName, IMixinInfo mixinInfo) {
        if (!mixinClassName.endsWith("InterlaceCursePolicyMixin")) return;

        int rewritten = 0;
        for (MethodNode method : targetClass.methods) {
            boolean otherMixin = false;
            if (method.visibleAnnotations != null) {
                for (AnnotationNode annotation : method.visibleAnnotations) {
                    // MixinMerged marks a method merged in by a mixin. Its values list alternates
                    // key and value, hence the step of 2 and the read at i + 1.
                    if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/transformer/meta/MixinMerged;")) continue;
                    for (int i = 0; i < annotation.values.size(); i += 2) {
                        if (annotation.values.get(i).equals("mixin")
                            && annotation.values.get(i + 1).toString().startsWith("com.maxwell.apothic_infnite.")) {
                            otherMixin = true;
                        }
                    }
                }
            }
            // Only methods merged from an apothic_infnite mixin are rewritten, and the target's
            // other methods keep the original call.
            if (!otherMixin) continue;

            // toArray takes a snapshot, so replacing nodes inside the loop does not disturb the
            // iteration.
            for (AbstractInsnNode instruction : method.instructions.toArray()) {
                if (instruction instanceof MethodInsnNode call
                    && call.getOpcode() == Opcodes.INVOKEVIRTUAL
                    && call.owner.equals("net/minecraft/world/item/enchantment/Enchantment")
                    && call.name.equals("m_6589_")
                    && call.desc.equals("()Z")) {
                    // The static replacement takes the Enchantment as its only argument, consuming
                    // the same receiver the virtual call used, so the stack shape and the boolean
                    // result type stay the same.
                    method.instructions.set(call, new MethodInsnNode(
                        Opcodes.INVOKESTATIC,
                        "dratevio/enchant/InterlaceEnchanting",
                        "restrictCurseLevel",
                        "(Lnet/minecraft/world/item/enchantment/Enchantment;)Z",
                        false));
                    rewritten++;
                }
            }
        }

        // RealEnchantmentHelper must yield exactly 1 rewrite and the other target 2. Any other
        // count throws, so a changed Apothic Infinite layout fails at load time instead of running
        // with partly rerouted checks.
        int expected = targetClassName.endsWith("RealEnchantmentHelper") ? 1 : 2;
        if (rewritten != expected) {
            throw new IllegalStateException("Borrowed Dawn: incompatible Apothic Infinite curse hooks in "
                + targetClassName + ": " + rewritten);
        }
    }
}
