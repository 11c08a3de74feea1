// Stand-in for Patchouli's IMultiblock (vazkii.patchouli.api): a showable structure.
package vazkii.patchouli.api;

public interface IMultiblock {}
