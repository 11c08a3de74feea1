// Stand-in for Minecraft 1.20.1's LocalPlayer.
package net.minecraft.client.player;
public class LocalPlayer extends net.minecraft.world.entity.player.Player{public LocalPlayer(net.minecraft.client.multiplayer.ClientLevel l,String name){super(l,name);}}
