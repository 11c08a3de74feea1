// Stand-in for Minecraft 1.20.1's Direction.
package net.minecraft.core;
public enum Direction {
  DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
  final Vec3i normal;
  Direction(int x, int y, int z) { normal = new Vec3i(x, y, z); }
  public static Direction m_122364_(double yRot) { return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.floorMod((int) Math.floor(yRot / 90 + 0.5), 4)]; }
}
