// Stand-in for Forge SPI's IModFileInfo.
package net.minecraftforge.forgespi.language;

public interface IModFileInfo {}
