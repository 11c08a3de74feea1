// Stand-in for Brigadier's CommandSyntaxException: failed input and the position it failed at.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
  private final int cursor;
  public CommandSyntaxException(String message, int cursor) { super(message); this.cursor = cursor; }
  public int getCursor() { return cursor; }
}
