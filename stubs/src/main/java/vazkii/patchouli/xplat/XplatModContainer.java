// Stand-in for Patchouli's XplatModContainer (vazkii.patchouli.xplat): a book's mod.
package vazkii.patchouli.xplat;

public interface XplatModContainer { String getId(); }
