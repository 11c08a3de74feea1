// Stand-in for Brigadier's ArgumentBuilder: a node (a fixed word, or a named argument of a type) with children and a command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import java.util.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
  final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
  final String name;
  final com.mojang.brigadier.arguments.ArgumentType<?> type;
  Command<S> command;
  ArgumentBuilder(String name, com.mojang.brigadier.arguments.ArgumentType<?> type) { this.name = name; this.type = type; }
  protected abstract T getThis();
  public T then(ArgumentBuilder<S, ?> argument) { arguments.add(argument); return getThis(); }
  public T executes(Command<S> command) { this.command = command; return getThis(); }

  /**
   * Matching happens on the builder here; Brigadier matches on the CommandNode tree that its
   * builders build.
   */
  public Command<S> find(StringReader reader, Map<String, Object> values) {
    int start = reader.getCursor();
    if (type == null && !reader.readUnquotedString().equals(name)) return null;
    if (type != null) values.put(name, type.parse(reader));
    if (reader.getCursor() == start || reader.canRead() && reader.peek() != ' ') return null;
    if (!reader.canRead()) return command;
    reader.setCursor(reader.getCursor() + 1);
    return CommandDispatcher.find(arguments, reader, values);
  }
}
