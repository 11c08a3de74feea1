// Stand-in for Titanium's BasicTileBlock.
package com.hrznstudio.titanium.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BasicTileBlock<T extends BlockEntity> extends Block implements EntityBlock {
    protected BasicTileBlock(Properties properties) { super(properties); }
    public abstract BlockEntityType.BlockEntitySupplier<T> getTileEntityFactory();
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return getTileEntityFactory().m_155267_(pos, state); }
}
