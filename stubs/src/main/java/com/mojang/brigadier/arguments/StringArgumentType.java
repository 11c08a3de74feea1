// Stand-in for Brigadier's StringArgumentType: the rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;

public class StringArgumentType implements ArgumentType<String> {
  public static StringArgumentType greedyString() { return new StringArgumentType(); }
  public static String getString(com.mojang.brigadier.context.CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
  public String parse(StringReader reader) {
    String rest = reader.getString().substring(reader.getCursor());
    reader.setCursor(reader.getString().length());
    return rest;
  }
}
