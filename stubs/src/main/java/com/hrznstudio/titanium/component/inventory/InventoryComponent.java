// Stand-in for Titanium's InventoryComponent.
package com.hrznstudio.titanium.component.inventory;

import net.minecraft.world.item.ItemStack;

public class InventoryComponent<T> {
    private final ItemStack[] stacks;
    public InventoryComponent(int size) { stacks = new ItemStack[size]; java.util.Arrays.fill(stacks, ItemStack.f_41583_); }
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    /**
     * No contents-changed callback, unlike Forge's ItemStackHandler.
     */
    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
}
