// Stand-in for Minecraft 1.20.1's Commands: literal/argument builders.
package net.minecraft.commands;

import com.mojang.brigadier.builder.*;

public class Commands {
  public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String literal) { return LiteralArgumentBuilder.literal(literal); }
  public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, com.mojang.brigadier.arguments.ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
}
