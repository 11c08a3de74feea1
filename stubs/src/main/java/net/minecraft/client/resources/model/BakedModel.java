// Stand-in for Minecraft 1.20.1's BakedModel: a name.
package net.minecraft.client.resources.model;
public record BakedModel(net.minecraft.resources.ResourceLocation name){}
