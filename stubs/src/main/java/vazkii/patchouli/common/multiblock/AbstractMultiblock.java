// Stand-in for Patchouli's AbstractMultiblock (vazkii.patchouli.common.multiblock): layers (top first) and char, target pairs; one '0' centre.
package vazkii.patchouli.common.multiblock;

import vazkii.patchouli.api.IMultiblock;

public class AbstractMultiblock implements IMultiblock {
    public final String[][] pattern;
    public AbstractMultiblock(String[][] pattern, Object... targets) {
        this.pattern = pattern;
        String known = " _0"; for (int i = 0; i < targets.length; i += 2) known += targets[i];
        int centres = 0;
        // Unlike Patchouli's dense multiblock, this stub accepts rows and layers of unequal
        // length.
        for (String[] layer : pattern) for (String row : layer) for (char c : row.toCharArray()) {
            if (known.indexOf(c) < 0) throw new IllegalArgumentException("Unmapped " + c);
            if (c == '0') centres++;
        }
        if (centres != 1) throw new IllegalArgumentException(centres == 0 ? "A structure can't have no center" : "A structure can't have two centers");
    }
}
