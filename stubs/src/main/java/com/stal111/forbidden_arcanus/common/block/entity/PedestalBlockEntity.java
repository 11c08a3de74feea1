// Stand-in for Forbidden Arcanus's PedestalBlockEntity (and its block): setting the stack reports it to a forge in ritual range.
package com.stal111.forbidden_arcanus.common.block.entity;

import com.stal111.forbidden_arcanus.common.block.entity.forge.HephaestusForgeBlockEntity;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.RitualManager;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class PedestalBlockEntity extends BlockEntity {
    public static final BlockEntityType<?> TYPE = BlockEntityType.Builder.m_155273_(PedestalBlockEntity::new).m_58966_(null);
    private ItemStack stack = ItemStack.f_41583_;
    public PedestalBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }
    public ItemStack getStack() { return stack; }
    public void setStack(ItemStack stack) {
        this.stack = stack;
        if (f_58857_ != null) for (Vec3i o : RitualManager.PEDESTAL_OFFSETS)
            if (f_58857_.m_7702_(f_58858_.m_7918_(-o.m_123341_(), 0, -o.m_123343_())) instanceof HephaestusForgeBlockEntity forge)
                forge.getRitualManager().updateIngredient(this, stack, forge.getEssenceManager().getCurrentEssences());
    }

    public static class PedestalBlock extends Block implements EntityBlock {
        public PedestalBlock() { super(Properties.m_284310_()); }
        public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new PedestalBlockEntity(pos, state); }
    }
}
