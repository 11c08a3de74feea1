// Stand-in for AsteorBar's SimpleBarOverlay: a bar from a part's parameters.
package com.afoxxvi.asteorbar.overlay.parts;

public abstract class SimpleBarOverlay {
    public abstract Parameters getParameters(net.minecraft.world.entity.player.Player player);
    public static class Parameters { public double value, capacity; public String centerText; public int centerColor; }
}
