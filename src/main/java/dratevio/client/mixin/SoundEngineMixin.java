/*
 * Lets ClientPresentation veto sounds on the client sound engine. Each play request first asks
 * suppress, and a request it cancels never starts. Each engine tick first passes the engine and
 * its shadowed map of active instances to ClientPresentation.tick. The tick hook cannot cancel, so
 * the stock tick still runs afterwards.
 */
package dratevio.client.mixin;

import dratevio.client.ClientPresentation;

import java.util.Map;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SoundEngine.class, remap = false)
public abstract class SoundEngineMixin {
    /**
     * Shadow binds this to the engine's own private map, so tick sees the live instances. Only the
     * key type is declared; the values stay a wildcard.
     */
    @Shadow @Final private Map<SoundInstance, ?> f_120226_;

    // Foreign music is not started in the protected dimension.
    @Inject(method = "m_120312_", at = @At("HEAD"), cancellable = true)
    private void drateVio$play(SoundInstance instance, CallbackInfo info) {
        // A cancelled request returns before the engine does anything with the instance.
        if (ClientPresentation.suppress(instance)) info.cancel();
    }

    // Foreign music that is already playing is stopped on the next tick.
    @Inject(method = "m_120302_", at = @At("HEAD"))
    private void drateVio$tick(boolean paused, CallbackInfo info) {
        // The cast through Object is how a mixin hands over its target instance, since the mixin
        // class itself is not a SoundEngine at compile time.
        ClientPresentation.tick((SoundEngine) (Object) this, this.f_120226_);
    }
}
