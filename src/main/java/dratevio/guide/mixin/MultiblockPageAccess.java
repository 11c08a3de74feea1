/*
 * Mixin accessor for PageMultiblock's multiblockObj field: cast a Patchouli multiblock page to
 * this interface to read its structure.
 */
package dratevio.guide.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

import vazkii.patchouli.client.book.page.PageMultiblock;
import vazkii.patchouli.common.multiblock.AbstractMultiblock;

@Mixin(value = PageMultiblock.class, remap = false)
public interface MultiblockPageAccess {
    @Accessor("multiblockObj")
    AbstractMultiblock drateVio$structure();
}
