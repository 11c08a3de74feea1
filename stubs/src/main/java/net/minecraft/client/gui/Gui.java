// Stand-in for Minecraft 1.20.1's Gui.
package net.minecraft.client.gui;
public class Gui{public Gui(net.minecraft.client.Minecraft mc,net.minecraft.client.renderer.entity.ItemRenderer items){}}
