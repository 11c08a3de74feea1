// Stand-in for Forbidden Arcanus's HephaestusForgeBlock.
package com.stal111.forbidden_arcanus.common.block;

import com.stal111.forbidden_arcanus.common.block.entity.forge.HephaestusForgeBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public class HephaestusForgeBlock extends Block implements EntityBlock {
    public static final BooleanProperty ACTIVATED = BooleanProperty.m_61465_("activated");
    public static final IntegerProperty TIER = IntegerProperty.m_61631_("tier", 1, 5);
    public HephaestusForgeBlock() { super(Properties.m_284310_()); m_49959_(new BlockState(this, java.util.Map.of(ACTIVATED, false, TIER, 1))); }
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new HephaestusForgeBlockEntity(pos, state); }
}
