// Stand-in for Minecraft's player Inventory: a list of stacks and the selected slot. Not part of the mod.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>();
    public int f_35977_;

    public boolean m_36054_(ItemStack stack) {
        return f_35974_.add(stack);
    }

    public ItemStack m_36056_() {
        return f_35977_ < f_35974_.size() ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }
}
