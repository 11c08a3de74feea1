// Stand-in for Dyson Cube Project's RayReceiverBlockEntity: takes sail power while a tick's rate fits, feeds adjacent railguns.
package org.mob.dysoncubeproject.block.entity;

import com.hrznstudio.titanium.component.energy.EnergyStorageComponent;
import java.util.Optional;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import static org.mob.dysoncubeproject.Config.*;

public class RayReceiverBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity {
    private EnergyStorageComponent<RayReceiverBlockEntity> energyStorageComponent;
    private final String dysonSphereId = "";

    public RayReceiverBlockEntity(com.hrznstudio.titanium.block.BasicTileBlock<RayReceiverBlockEntity> block, BlockPos pos, BlockState state) {
        super(org.mob.dysoncubeproject.DysonCubeProject.RAY_RECEIVER.get(), pos, state);
        energyStorageComponent = new EnergyStorageComponent<>(RAY_RECEIVER_POWER_BUFFER, 0, RAY_RECEIVER_EXTRACT_POWER, 19, 22);
    }

    public void serverTick(Level level, BlockPos pos, BlockState state, RayReceiverBlockEntity entity) {
        var e = energyStorageComponent;
        if (e.getMaxEnergyStored() - e.getEnergyStored() >= RAY_RECEIVER_EXTRACT_POWER)
            Optional.ofNullable(org.mob.dysoncubeproject.world.DysonSphereProgressSavedData.get(level).getSpheres().get(dysonSphereId))
                    .map(s -> s.getSolarPanels() * (long) SOLAR_SAIL_POWER).filter(p -> p > 0)
                    .ifPresent(p -> energyStorageComponent.setEnergyStored(energyStorageComponent.getEnergyStored() + (int) Math.min(p, RAY_RECEIVER_EXTRACT_POWER)));
        pushEnergy(level, pos);
    }

    private void pushEnergy(Level level, BlockPos pos) {
        for (Direction d : Direction.values())
            Optional.ofNullable(level.m_7702_(pos.m_121945_(d))).filter(EMRailEjectorBlockEntity.class::isInstance).map(EMRailEjectorBlockEntity.class::cast)
                    .ifPresent(r -> energyStorageComponent.extractEnergy(r.getEnergyStorage().receiveEnergy(Math.min(energyStorageComponent.getEnergyStored(), RAY_RECEIVER_EXTRACT_POWER))));
    }

    public EnergyStorageComponent<RayReceiverBlockEntity> getEnergyStorage() { return energyStorageComponent; }
}
