// Stand-in for Brigadier's ArgumentType: reads a value.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> { T parse(com.mojang.brigadier.StringReader reader); }
