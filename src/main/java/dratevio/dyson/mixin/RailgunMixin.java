/*
 * Changes the railgun ejector's block entity for tiered blocks. They get their own entity type, a
 * power buffer scaled by the tier's speed, and extra progress and cooldown steps each server tick.
 * The launch step is also replaced with one that checks the sphere's capacity. The stock ejector
 * has speed 1, so it keeps its own buffer and takes one step per tick. The shadowed fields are the
 * target's own state, which this code reads and writes directly.
 */
package dratevio.dyson.mixin;

import dratevio.dyson.DysonUpgrades;

import com.hrznstudio.titanium.block.BasicTileBlock;
import com.hrznstudio.titanium.component.energy.EnergyStorageComponent;
import com.hrznstudio.titanium.component.progress.ProgressBarComponent;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

import org.mob.dysoncubeproject.Config;
import org.mob.dysoncubeproject.block.entity.EMRailEjectorBlockEntity;
import org.mob.dysoncubeproject.world.DysonSphereProgressSavedData;
import org.mob.dysoncubeproject.world.DysonSphereStructure;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "org.mob.dysoncubeproject.block.entity.EMRailEjectorBlockEntity", remap = false)
public abstract class RailgunMixin {
    @Shadow private int cooldown;
    @Shadow private int rampupAmount;
    @Shadow private long lastExecution;
    @Shadow private ProgressBarComponent<EMRailEjectorBlockEntity> progressBarComponent;
    @Shadow private EnergyStorageComponent<EMRailEjectorBlockEntity> power;

    // Tiered railguns build their entity with their own registered type
    @Redirect(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/registries/RegistryObject;get()Ljava/lang/Object;"))
    private static Object drateVio$registeredType(RegistryObject<?> registered, BasicTileBlock<EMRailEjectorBlockEntity> block, BlockPos pos, BlockState state) {
        // Every RegistryObject.get call in the constructor is routed here, and a non-tier block
        // still gets the value it would have had.
        return block instanceof DysonUpgrades.TierRailBlock rail ? DysonUpgrades.TYPES.get(rail.tier).get() : registered.get();
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void drateVio$buffer(BasicTileBlock<EMRailEjectorBlockEntity> block, BlockPos pos, BlockState state, CallbackInfo callback) {
        int multiplier = DysonUpgrades.speed(state);
        if (multiplier > 1) {
            // Computed as a long and clamped: with speed 3 the buffer is three times
            // Config.RAIL_EJECTOR_POWER_BUFFER. The component is replaced only when the multiplier
            // is above 1.
            int capacity = (int) Math.min(Integer.MAX_VALUE, (long) Config.RAIL_EJECTOR_POWER_BUFFER * multiplier);
            this.power = new EnergyStorageComponent<>(capacity, capacity, 0, 26, 21);
        }
    }

    @Shadow
    private int getSolarSails(ItemStack stack) {
        throw new AssertionError();
    }

    @Shadow
    private int getBeams(ItemStack stack) {
        throw new AssertionError();
    }

    // Faster tiers advance the progress bar and cooldown additional times per tick
    @Inject(method = "serverTick", at = @At("HEAD"))
    private void drateVio$extraWork(Level level, BlockPos pos, BlockState state, EMRailEjectorBlockEntity blockEntity, CallbackInfo callback) {
        // Runs speed minus 1 times before the stock tick. A speed-4 rail gets 3 extra steps plus
        // the normal one, 4 per tick.
        for (int i = 1; i < DysonUpgrades.speed(state); i++) {
            ProgressBarComponent<EMRailEjectorBlockEntity> progress = this.progressBarComponent;
            if (progress.getCanIncrease().test(blockEntity)) {
                // onStart fires only when the bar sits at its starting end: 0 when it counts up,
                // or the maximum when it counts down.
                if (progress.getIncreaseType() ? progress.getProgress() == 0 : progress.getProgress() == progress.getMaxProgress()) {
                    progress.onStart();
                }
                progress.tickBar();
            } else if (progress.getCanReset().test(blockEntity)) {
                progress.setProgress(progress.getIncreaseType() ? 0 : progress.getMaxProgress());
            }
            if (this.cooldown > 0) this.cooldown--;
        }
    }

    // Launches only what still fits in the sphere; the batch grows up to 64 while every launch succeeds
    @Inject(method = "onFinishWork", at = @At("HEAD"), cancellable = true)
    private void drateVio$capacitySafeBatch(CallbackInfo callback) {
        EMRailEjectorBlockEntity self = (EMRailEjectorBlockEntity) (Object) this;
        DysonSphereProgressSavedData progressData = DysonSphereProgressSavedData.get(self.m_58904_());
        DysonSphereStructure structure = progressData.getSpheres().computeIfAbsent(self.getDysonSphereId(), ignored -> new DysonSphereStructure());
        int launched = 0;
        // A rampupAmount of 0 or less still launches one item.
        int target = Math.max(1, this.rampupAmount);
        for (int i = 0; i < target; i++) {
            ItemStack stack = self.getInput().getStackInSlot(0);
            if (stack.m_41619_()) break;
            int solar = this.getSolarSails(stack);
            int beam = this.getBeams(stack);
            // Stops on an empty stack, an item with neither sails nor beams, a negative count, or
            // a launch that would push beams or panels past the sphere's maximum. The sums are
            // widened to long before comparing.
            if ((solar <= 0 && beam <= 0) || solar < 0 || beam < 0
                    || structure.getBeams() + (long) beam > structure.getMaxBeams()
                    || structure.getSolarPanels() + (long) solar > structure.getMaxSolarPanels()) break;
            // An item is consumed only after the checks pass, so a blocked launch leaves the stack
            // intact.
            stack.m_41774_(1);
            structure.increaseBeams(beam);
            structure.increaseSolarPanels(solar);
            launched++;
        }
        this.lastExecution = self.m_58904_().m_46467_();
        this.cooldown = 30;
        progressData.m_77762_();
        self.syncObject(this.lastExecution);
        // For example, a target of 5 with all 5 launched gives 6 next time, capped at 64; if only
        // 3 launched, the batch drops back to 1.
        this.rampupAmount = launched < target ? 1 : Math.min(target + 1, 64);
        // Cancelling skips the stock onFinishWork, so its own launch logic does not run after this
        // one.
        callback.cancel();
    }
}
