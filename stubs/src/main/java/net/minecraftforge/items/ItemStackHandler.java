// Stand-in for Forge's ItemStackHandler: slots that take one kind of item up to the slot limit. Not part of the mod.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Slots hold one item kind each, up to 64; unlike Forge, insertion ignores the item's own max
 * stack size and matches the item alone, not its tag, and nothing like onContentsChanged is
 * called.
 */
public class ItemStackHandler implements IItemHandler {
    private final List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }

    public int getSlotLimit(int slot) {
        return 64;
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack current = getStackInSlot(slot);
        int moved = Math.min(stack.m_41613_(), getSlotLimit(slot) - current.m_41613_());
        if (stack.m_41619_() || !isItemValid(slot, stack) || moved <= 0
                || !current.m_41619_() && current.m_41720_() != stack.m_41720_()) {
            return stack;
        }
        if (!simulate) setStackInSlot(slot, withCount(stack, current.m_41613_() + moved));
        return withCount(stack, stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack current = getStackInSlot(slot);
        int moved = Math.min(amount, current.m_41613_());
        if (moved <= 0) return ItemStack.f_41583_;
        if (!simulate) setStackInSlot(slot, withCount(current, current.m_41613_() - moved));
        return withCount(current, moved);
    }

    private static ItemStack withCount(ItemStack stack, int count) {
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(count);
        return copy;
    }
}
