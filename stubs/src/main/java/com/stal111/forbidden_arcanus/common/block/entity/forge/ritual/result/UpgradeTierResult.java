// Stand-in for Forbidden Arcanus's UpgradeTierResult.
package com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.result;

public record UpgradeTierResult(int getRequiredTier) {}
