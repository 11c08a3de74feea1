// Stand-in for Dyson Cube Project's ray receiver controller.
package org.mob.dysoncubeproject.block.custom;

import net.minecraft.world.level.block.entity.BlockEntityType.BlockEntitySupplier;
import org.mob.dysoncubeproject.block.entity.RayReceiverBlockEntity;

public class RayReceiverControllerBlock extends com.hrznstudio.titanium.block.BasicTileBlock<RayReceiverBlockEntity> {
    public RayReceiverControllerBlock() { super(Properties.m_284310_()); }
    public BlockEntitySupplier<RayReceiverBlockEntity> getTileEntityFactory() { return (pos, state) -> new RayReceiverBlockEntity(this, pos, state); }
}
