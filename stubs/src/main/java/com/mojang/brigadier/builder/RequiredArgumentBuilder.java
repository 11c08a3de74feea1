// Stand-in for Brigadier's RequiredArgumentBuilder: a named typed argument.
package com.mojang.brigadier.builder;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
  /**
   * Package-private here, where Brigadier's constructor is private.
   */
  RequiredArgumentBuilder(String name, com.mojang.brigadier.arguments.ArgumentType<T> type) { super(name, type); }
  public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, com.mojang.brigadier.arguments.ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }
  protected RequiredArgumentBuilder<S, T> getThis() { return this; }
}
