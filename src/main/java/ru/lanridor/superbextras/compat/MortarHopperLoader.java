/*
 * tryLoad returns early unless the feature is enabled, the level is not client-side, the tick
 * count is a multiple of the cooldown and the mortar's first slot is empty. It then walks every
 * block position in a box one block larger than the mortar's bounds. It takes the first enabled
 * hopper whose output block overlaps the mortar and whose own cooldown has run out.
 * transferOneCompatibleShell simulates before committing, so a shell leaves the hopper only when
 * slot 0 will take it whole.
 */
package ru.lanridor.superbextras.compat;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import ru.lanridor.superbextras.config.CommonConfig;
import ru.lanridor.superbextras.mixin.common.HopperBlockEntityAccessorMixin;

// Loads one compatible shell at a time into a mortar from an enabled hopper whose output faces into it.
public final class MortarHopperLoader {
    // Ticks between load attempts, also applied as the hopper cooldown after a transfer.
    private static final int HOPPER_TRANSFER_COOLDOWN = 8;

    private MortarHopperLoader() {
    }

    public static void tryLoad(Entity mortar) {
        // With a cooldown of 8, attempts happen only when the mortar's tick count is 0, 8, 16 and
        // so on.
        if (!CommonConfig.MORTAR_HOPPER_LOADING.get() || mortar.m_9236_().f_46443_ || mortar.f_19797_ % HOPPER_TRANSFER_COOLDOWN != 0) {
            return;
        }

        IItemHandler target = mortar.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().orElse(null);
        // Only slot 0 is used, and loading waits while it holds anything.
        if (target == null || target.getSlots() == 0 || !target.getStackInSlot(0).m_41619_()) {
            return;
        }

        // Scan the blocks around the mortar's bounding box for hoppers outputting into it.
        AABB mortarBounds = mortar.m_20191_().m_82400_(0.05D);
        // The 0.05 inflation plus one block each way reaches hoppers on every side. For example,
        // bounds with x from 0.0 to 1.0 become -0.05 to 1.05, so blocks with x from -2 to 2 are
        // scanned.
        BlockPos min = BlockPos.m_274561_(mortarBounds.f_82288_ - 1.0D, mortarBounds.f_82289_ - 1.0D, mortarBounds.f_82290_ - 1.0D);
        BlockPos max = BlockPos.m_274561_(mortarBounds.f_82291_ + 1.0D, mortarBounds.f_82292_ + 1.0D, mortarBounds.f_82293_ + 1.0D);
        for (BlockPos mutablePos : BlockPos.m_121940_(min, max)) {
            // Copied because the loop may hand out the same mutable position on every iteration.
            BlockPos hopperPos = mutablePos.m_7949_();
            BlockState state = mortar.m_9236_().m_8055_(hopperPos);
            // Skips anything that is not a hopper or whose enabled property is false.
            if (!state.m_60713_(Blocks.f_50332_) || !state.m_61143_(HopperBlock.f_54022_)) {
                continue;
            }

            Direction facing = state.m_61143_(HopperBlock.f_54021_);
            BlockPos outputPos = hopperPos.m_121945_(facing);
            // The block in the hopper's facing direction must overlap the mortar's inflated
            // bounds, and a hopper block entity must exist at the hopper's position.
            if (!new AABB(outputPos).m_82381_(mortarBounds) || !(mortar.m_9236_().m_7702_(hopperPos) instanceof HopperBlockEntity hopper)) {
                continue;
            }

            HopperBlockEntityAccessorMixin accessor = (HopperBlockEntityAccessorMixin) hopper;
            // Reads the hopper's own cooldown through the accessor, so a hopper that transferred
            // recently is skipped.
            if (accessor.superbExtras$getCooldownTime() > 0) {
                continue;
            }

            IItemHandler source = hopper.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve()
                    .orElseGet(() -> new InvWrapper(hopper));
            if (transferOneCompatibleShell(source, target)) {
                // Sets the hopper's cooldown and marks it changed, then stops, so at most one
                // shell moves per call.
                accessor.superbExtras$setCooldownTime(HOPPER_TRANSFER_COOLDOWN);
                hopper.m_6596_();
                return;
            }
        }
    }

    /**
     * Returns true after moving exactly one item from the first slot whose single item slot 0 of
     * the target accepts entirely.
     */
    private static boolean transferOneCompatibleShell(IItemHandler source, IItemHandler target) {
        for (int slot = 0; slot < source.getSlots(); slot++) {
            ItemStack simulatedExtract = source.extractItem(slot, 1, true);
            // Both steps are simulated first, so no item is extracted when the mortar would refuse
            // it.
            if (simulatedExtract.m_41619_() || !target.insertItem(0, simulatedExtract, true).m_41619_()) {
                continue;
            }

            ItemStack extracted = source.extractItem(slot, 1, false);
            if (extracted.m_41619_()) {
                // The real extraction can still come back empty, in which case the next slot is
                // tried.
                continue;
            }

            ItemStack remainder = target.insertItem(0, extracted, false);
            if (!remainder.m_41619_()) {
                // Put back what the mortar did not accept.
                source.insertItem(slot, remainder, false);
                // A partial refusal ends the search without trying further slots.
                return false;
            }

            return true;
        }

        return false;
    }
}
