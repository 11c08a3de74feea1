// Stand-in for Brigadier's LiteralArgumentBuilder: a fixed word.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
  /**
   * Package-private here, where Brigadier's constructor is protected.
   */
  LiteralArgumentBuilder(String literal) { super(literal, null); }
  public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
  protected LiteralArgumentBuilder<S> getThis() { return this; }
  public String getLiteral() { return name; }
}
