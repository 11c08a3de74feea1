// Stand-in for Forge's ModelEvent: extra model names to bake; the baked models.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;

public class ModelEvent extends net.minecraftforge.eventbus.api.Event {
  public static class RegisterAdditional extends ModelEvent {
    private final Set<ResourceLocation> models;
    public RegisterAdditional(Set<ResourceLocation> models) { this.models = models; }
    public void register(ResourceLocation model) { models.add(model); }
  }
  public static class BakingCompleted extends ModelEvent {
    private final Map<ResourceLocation, BakedModel> models;
    public BakingCompleted(Map<ResourceLocation, BakedModel> models) { this.models = models; }
    public Map<ResourceLocation, BakedModel> getModels() { return models; }
  }
}
