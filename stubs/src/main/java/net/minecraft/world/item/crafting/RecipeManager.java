// Stand-in for Minecraft 1.20.1's RecipeManager.
package net.minecraft.world.item.crafting;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class RecipeManager {
  private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();
  public void m_44024_(Iterable<Recipe<?>> recipes) { byName.clear(); recipes.forEach(r -> byName.put(r.m_6423_(), r)); }
  public Collection<Recipe<?>> m_44051_() { return Collections.unmodifiableCollection(byName.values()); }
}
