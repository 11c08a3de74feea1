// Stand-in for Forbidden Arcanus's FARegistries: the ritual registry key.
package com.stal111.forbidden_arcanus.core.registry;

import net.minecraft.resources.*;

public final class FARegistries {
    public static final ResourceKey<net.minecraft.core.Registry<com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.Ritual>> RITUAL = ResourceKey.m_135788_(new ResourceLocation("forbidden_arcanus", "ritual"));
}
