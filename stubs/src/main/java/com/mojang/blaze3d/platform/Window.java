// Stand-in for Minecraft 1.20.1's Window: 854x480 at GUI scale 1.
package com.mojang.blaze3d.platform;
public final class Window{public double m_85449_(){return 1;}}
