// Stand-in for Forge's InvWrapper: item handler access to a vanilla Container. Not part of the mod.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Unlike Forge, this ignores the Container's stack limit and item checks.
 */
public class InvWrapper extends ItemStackHandler {
    private final Container inventory;

    public InvWrapper(Container inventory) {
        super(0);
        this.inventory = inventory;
    }

    @Override
    public int getSlots() {
        return inventory.m_6643_();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inventory.m_8020_(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        inventory.m_6836_(slot, stack);
        inventory.m_6596_();
    }
}
