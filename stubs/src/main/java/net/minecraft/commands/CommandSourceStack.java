// Stand-in for Minecraft 1.20.1's CommandSourceStack (plain).
package net.minecraft.commands;

public class CommandSourceStack {}
