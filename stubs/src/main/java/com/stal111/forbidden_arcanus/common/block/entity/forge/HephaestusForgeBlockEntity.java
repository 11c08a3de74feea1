// Stand-in for Forbidden Arcanus's HephaestusForgeBlockEntity: slot 4 is the centre.
package com.stal111.forbidden_arcanus.common.block.entity.forge;

import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.*;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.RitualManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class HephaestusForgeBlockEntity extends BlockEntity {
    static final BlockEntityType<?> TYPE = BlockEntityType.Builder.m_155273_(HephaestusForgeBlockEntity::new).m_58966_(null);
    private final ItemStack[] stacks = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    private final RitualManager ritualManager = new RitualManager(this);
    private final EssenceManager essenceManager = new EssenceManager();
    public HephaestusForgeBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }
    public void m_142339_(net.minecraft.world.level.Level level) { super.m_142339_(level); ritualManager.setup((net.minecraft.server.level.ServerLevel) level, f_58858_); }
    public ItemStack getStack(int slot) { return stacks[slot]; }
    public void setStack(int slot, ItemStack stack) { stacks[slot] = stack; }
    public RitualManager getRitualManager() { return ritualManager; }
    public EssenceManager getEssenceManager() { return essenceManager; }

    public static class EssenceManager {
        public final EssencesStorage storage = new EssencesStorage();
        public EssencesDefinition getCurrentEssences() { return storage.immutable(); }
    }
}
