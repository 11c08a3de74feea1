// Stand-in for Dyson Cube Project's EMRailEjectorBlockEntity: charges while it has payload and FE, launches one item, cools down.
package org.mob.dysoncubeproject.block.entity;

import com.hrznstudio.titanium.block.BasicTileBlock;
import com.hrznstudio.titanium.component.energy.EnergyStorageComponent;
import com.hrznstudio.titanium.component.inventory.InventoryComponent;
import com.hrznstudio.titanium.component.progress.ProgressBarComponent;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.mob.dysoncubeproject.item.custom.DysonComponentItem;
import org.mob.dysoncubeproject.world.*;
import static org.mob.dysoncubeproject.Config.*;

public class EMRailEjectorBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity {
    private int cooldown, rampupAmount;
    private long lastExecution;
    private final String dysonSphereId = "";
    private final InventoryComponent<EMRailEjectorBlockEntity> input = new InventoryComponent<>(1);
    private ProgressBarComponent<EMRailEjectorBlockEntity> progressBarComponent;
    private EnergyStorageComponent<EMRailEjectorBlockEntity> power;

    public EMRailEjectorBlockEntity(BasicTileBlock<EMRailEjectorBlockEntity> block, BlockPos pos, BlockState state) {
        super(org.mob.dysoncubeproject.DysonCubeProject.EM_RAILEJECTOR.get(), pos, state);
        power = new EnergyStorageComponent<>(RAIL_EJECTOR_POWER_BUFFER, RAIL_EJECTOR_POWER_BUFFER, 0, 26, 21);
        progressBarComponent = new ProgressBarComponent<>(RAIL_EJECTOR_WORK, t -> cooldown == 0 && !input.getStackInSlot(0).m_41619_() && power.getEnergyStored() >= RAIL_EJECTOR_CONSUME,
                t -> input.getStackInSlot(0).m_41619_(), () -> power.setEnergyStored(power.getEnergyStored() - RAIL_EJECTOR_CONSUME), this::onFinishWork);
    }

    public void serverTick(Level level, BlockPos pos, BlockState state, EMRailEjectorBlockEntity entity) {
        var bar = progressBarComponent;
        if (bar.getCanIncrease().test(entity)) { if (bar.getProgress() == 0) bar.onStart(); bar.tickBar(); }
        else if (bar.getCanReset().test(entity)) bar.setProgress(0);
        if (cooldown > 0) cooldown--;
    }

    private void onFinishWork() {
        var data = DysonSphereProgressSavedData.get(f_58857_);
        var sphere = data.getSpheres().computeIfAbsent(getDysonSphereId(), id -> new DysonSphereStructure());
        ItemStack stack = input.getStackInSlot(0);
        sphere.increaseSolarPanels(getSolarSails(stack)); sphere.increaseBeams(getBeams(stack)); stack.m_41774_(1);
        lastExecution = f_58857_.m_46467_(); cooldown = 30; rampupAmount = Math.min(rampupAmount + 1, 64);
        data.m_77762_(); syncObject(lastExecution);
    }

    private int getSolarSails(ItemStack stack) { return stack.m_41720_() instanceof DysonComponentItem i ? i.solarSails : 0; }
    private int getBeams(ItemStack stack) { return stack.m_41720_() instanceof DysonComponentItem i ? i.beams : 0; }
    public String getDysonSphereId() { return dysonSphereId; }
    public InventoryComponent<EMRailEjectorBlockEntity> getInput() { return input; }
    public EnergyStorageComponent<EMRailEjectorBlockEntity> getEnergyStorage() { return power; }
    public void syncObject(Object value) { m_6596_(); }
}
