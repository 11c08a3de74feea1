// Stand-in for Dyson Cube Project's railgun controller.
package org.mob.dysoncubeproject.block.custom;

import net.minecraft.world.level.block.entity.BlockEntityType.BlockEntitySupplier;
import org.mob.dysoncubeproject.block.entity.EMRailEjectorBlockEntity;

public class EMRailEjectorControllerBlock extends com.hrznstudio.titanium.block.BasicTileBlock<EMRailEjectorBlockEntity> {
    public EMRailEjectorControllerBlock() { super(Properties.m_284310_()); }
    public BlockEntitySupplier<EMRailEjectorBlockEntity> getTileEntityFactory() { return (pos, state) -> new EMRailEjectorBlockEntity(this, pos, state); }
}
