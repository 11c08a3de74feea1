// Stand-in for Minecraft 1.20.1's Font: space 4, other chars 6.
package net.minecraft.client.gui;
public class Font {
public int m_92895_(String s){return s.chars().map(c->c==' '?4:6).sum();}}
