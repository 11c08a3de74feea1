// Stand-in for Patchouli's PatchouliAPI (vazkii.patchouli.api): makes and shows multiblocks, hands out book stacks.
package vazkii.patchouli.api;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Rotation;
import vazkii.patchouli.common.book.BookRegistry;
import vazkii.patchouli.common.multiblock.AbstractMultiblock;

public final class PatchouliAPI {
    private static final PatchouliAPI API = new PatchouliAPI(); private static final Item BOOK = new Item(new Item.Properties());
    public IMultiblock shown; public Component shownName; public BlockPos shownPos; public Rotation shownRotation;
    public static PatchouliAPI get() { return API; }
    public IMultiblock makeMultiblock(String[][] pattern, Object... t) { return new AbstractMultiblock(pattern, t); }
    /**
     * Only records its arguments for getCurrentMultiblock, unlike Patchouli, which also shows a
     * preview of the structure in the world on the client.
     */
    public void showMultiblock(IMultiblock m, Component n, BlockPos p, Rotation r) { shown = m; shownName = n; shownPos = p; shownRotation = r; }
    public IMultiblock getCurrentMultiblock() { return shown; }
    public void clearMultiblock() { showMultiblock(null, null, null, null); }
    public ItemStack getBookStack(ResourceLocation book) {
        if (BookRegistry.INSTANCE.books.get(book) == null) return ItemStack.f_41583_;
        var stack = new ItemStack(BOOK); stack.m_41784_().m_128359_("patchouli:book", book.toString()); return stack;
    }
}
