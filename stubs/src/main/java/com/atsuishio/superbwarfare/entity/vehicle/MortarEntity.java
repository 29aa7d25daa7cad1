// Stand-in for the host mod's mortar: holds one shell in item-handler slot 0 and fires it on its
// next tick with the spread of its vehicle data. Not part of the mod.
package com.atsuishio.superbwarfare.entity.vehicle;

import com.atsuishio.superbwarfare.entity.projectile.MortarShellEntity;
import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;
import com.atsuishio.superbwarfare.init.ModItems;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

public class MortarEntity extends VehicleEntity {
    private static final float SPREAD = 1.5F;

    private final ItemStackHandler items = new ItemStackHandler(1) {
        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return stack.m_41720_() == ModItems.MORTAR_SHELL.get();
        }
    };

    public MortarEntity(Level level) {
        super(level);
        width = height = 1;
    }

    @Override
    public int getMaxPassengers() {
        return 0;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> items).cast() : super.getCapability(capability);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (!m_9236_().f_46443_ && !items.extractItem(0, 1, false).m_41619_()) {
            MortarShellEntity shell = new MortarShellEntity(m_9236_());
            shell.m_6034_(m_20182_().x(), m_20182_().y() + 1, m_20182_().z());
            shell.m_6686_(0, 1, 1, 8, SPREAD);
            m_9236_().m_7967_(shell);
        }
    }
}
