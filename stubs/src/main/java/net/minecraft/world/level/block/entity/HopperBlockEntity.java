// Stand-in for Minecraft's HopperBlockEntity: five slots and the private transfer cooldown. Not part of the mod.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds five slots that start empty. The cooldown never changes, and setting a slot doesn't clamp
 * the count to the stack limit.
 */
public class HopperBlockEntity extends BlockEntity implements Container {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(5, ItemStack.f_41583_));
    private int f_59302_;

    public HopperBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }
}
