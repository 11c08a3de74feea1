// Stand-in for Minecraft 1.20.1's SoundEngine (net.minecraft.client.sounds): play gives an instance a channel, stop frees it.
package net.minecraft.client.sounds;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundEngine {
    private final Map<SoundInstance, Integer> f_120226_ = new HashMap<>();
    private int channels;

    public void m_120312_(SoundInstance instance) { f_120226_.put(instance, ++channels); }

    public void m_120274_(SoundInstance instance) { f_120226_.remove(instance); }

    public boolean m_120305_(SoundInstance instance) { return f_120226_.containsKey(instance); }

    public void m_120302_(boolean paused) {}
}
