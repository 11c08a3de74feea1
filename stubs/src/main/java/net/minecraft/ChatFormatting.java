// Stand-in for Minecraft 1.20.1's ChatFormatting.
package net.minecraft;
public enum ChatFormatting {
  BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE,
  OBFUSCATED, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;
  public boolean m_126664_() { return ordinal() < 16; }
  public Integer m_126665_() { int i = ordinal(), j = (i >> 3) * 85; return i > 15 ? null : ((i >> 2 & 1) * 170 + j + (i == 6 ? 85 : 0)) << 16 | ((i >> 1 & 1) * 170 + j) << 8 | (i & 1) * 170 + j; }
}
