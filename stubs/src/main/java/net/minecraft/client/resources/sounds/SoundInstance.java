// Stand-in for Minecraft 1.20.1's SoundInstance (net.minecraft.client.resources.sounds): a sound's location and category.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
    ResourceLocation m_7904_();

    SoundSource m_8070_();
}
