/*
 * Scales the ray receiver's block entity by tier. Tiered blocks get their own entity type and a
 * buffer multiplied by the tier's receive factor. Every read of the extract-power config in the
 * tick code and its lambdas is replaced by the scaled rate. The stock receiver has multiplier 1,
 * so its buffer and rate stay as they were.
 */
package dratevio.dyson.mixin;

import dratevio.dyson.DysonUpgrades;

import com.hrznstudio.titanium.block.BasicTileBlock;
import com.hrznstudio.titanium.component.energy.EnergyStorageComponent;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

import org.mob.dysoncubeproject.Config;
import org.mob.dysoncubeproject.block.entity.RayReceiverBlockEntity;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "org.mob.dysoncubeproject.block.entity.RayReceiverBlockEntity", remap = false)
public abstract class ReceiverMixin {
    @Shadow private EnergyStorageComponent<RayReceiverBlockEntity> energyStorageComponent;

    // Tiered receivers build their entity with their own registered type
    @Redirect(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/registries/RegistryObject;get()Ljava/lang/Object;"))
    private static Object drateVio$type(RegistryObject<?> registered, BasicTileBlock<RayReceiverBlockEntity> block, BlockPos pos, BlockState state) {
        return block instanceof DysonUpgrades.TierReceiverBlock receiver ? DysonUpgrades.RECEIVER_TYPES.get(receiver.tier).get() : registered.get();
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void drateVio$buffer(BasicTileBlock<RayReceiverBlockEntity> block, BlockPos pos, BlockState state, CallbackInfo callback) {
        int multiplier = DysonUpgrades.receiverMultiplier(state);
        if (multiplier > 1) {
            // With the 8x cosmilite tier the buffer is eight times
            // Config.RAY_RECEIVER_POWER_BUFFER, computed as a long and clamped to
            // Integer.MAX_VALUE.
            int capacity = (int) Math.min(Integer.MAX_VALUE, (long) Config.RAY_RECEIVER_POWER_BUFFER * multiplier);
            this.energyStorageComponent = new EnergyStorageComponent<>(capacity, 0, Integer.MAX_VALUE, 19, 22);
        }
    }

    /**
     * require = 1 makes loading fail unless at least one of the three methods contains the config
     * read. The rate is recomputed on every read instead of being cached.
     */
    @Redirect(method = {"serverTick", "lambda$serverTick$2", "lambda$pushEnergy$3"}, at = @At(value = "FIELD", target = "Lorg/mob/dysoncubeproject/Config;RAY_RECEIVER_EXTRACT_POWER:I"), require = 1)
    private int drateVio$rate() {
        return DysonUpgrades.scaledReceiverRate(((RayReceiverBlockEntity) (Object) this).m_58900_());
    }
}
