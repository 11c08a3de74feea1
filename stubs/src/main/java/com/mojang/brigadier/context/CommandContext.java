// Stand-in for Brigadier's CommandContext: source and parsed arguments.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource, java.util.Map<String, Object> arguments) {
  public <V> V getArgument(String name, Class<V> type) {
    if (!arguments.containsKey(name)) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
    return type.cast(arguments.get(name));
  }
}
