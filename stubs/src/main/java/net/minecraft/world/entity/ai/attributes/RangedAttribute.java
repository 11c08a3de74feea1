// Stand-in for Minecraft 1.20.1's RangedAttribute.
package net.minecraft.world.entity.ai.attributes;
public class RangedAttribute extends Attribute {
  public RangedAttribute(String id, double value, double min, double max) { super(id, value); }
}
