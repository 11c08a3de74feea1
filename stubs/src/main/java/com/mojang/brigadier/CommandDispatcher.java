// Stand-in for Brigadier's CommandDispatcher: walks the input through the nodes and runs the command where it ends.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import java.util.*;

public class CommandDispatcher<S> {
  private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();
  public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

  public int execute(String input, S source) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
    Map<String, Object> values = new HashMap<>();
    Command<S> command = find(roots, new StringReader(input), values);
    if (command == null) throw new com.mojang.brigadier.exceptions.CommandSyntaxException("Unknown or incomplete command: " + input,
      roots.stream().anyMatch(r -> r.getLiteral().equals(input.split(" ")[0])) ? input.indexOf(' ') + 1 : 0);
    return command.run(new com.mojang.brigadier.context.CommandContext<>(source, values));
  }

  /**
   * Returns the first node in list order that reaches a command, while Brigadier tries every
   * relevant child and keeps the best parse.
   */
  public static <S> Command<S> find(List<? extends ArgumentBuilder<S, ?>> nodes, StringReader reader, Map<String, Object> values) {
    int start = reader.getCursor();
    for (ArgumentBuilder<S, ?> node : nodes) {
      Map<String, Object> branch = new HashMap<>(values);
      reader.setCursor(start);
      Command<S> found = node.find(reader, branch);
      if (found != null) { values.putAll(branch); return found; }
    }
    return null;
  }
}
