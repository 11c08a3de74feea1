// Stand-in for Forbidden Arcanus's EssencesStorage.
package com.stal111.forbidden_arcanus.common.block.entity.forge.essence;

public class EssencesStorage {
    public EssencesDefinition values = new EssencesDefinition(0, 0, 0, 0);
    public EssencesDefinition immutable() { return values; }
}
