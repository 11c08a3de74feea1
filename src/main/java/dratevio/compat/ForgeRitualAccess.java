/*
 * Hook that lets callers rescan the pedestals and revalidate rituals against the given essences.
 */
package dratevio.compat;

import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssencesDefinition;

public interface ForgeRitualAccess {
    void drateVio$refresh(EssencesDefinition essences);
}
