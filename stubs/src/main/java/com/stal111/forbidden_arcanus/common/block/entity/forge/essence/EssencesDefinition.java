// Stand-in for Forbidden Arcanus's EssencesDefinition.
package com.stal111.forbidden_arcanus.common.block.entity.forge.essence;

public record EssencesDefinition(int aureal, int souls, int blood, int experience) {
    public boolean covers(EssencesDefinition c) { return aureal >= c.aureal && souls >= c.souls && blood >= c.blood && experience >= c.experience; }
}
