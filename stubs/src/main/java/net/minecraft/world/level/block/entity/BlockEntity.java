// Stand-in for Minecraft's BlockEntity. Not part of the mod.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class BlockEntity implements ICapabilityProvider {
    public BlockEntity(BlockPos pos, BlockState state) {
    }

    /**
     * Empty here; Minecraft marks the block entity's chunk for saving.
     */
    public void m_6596_() {
    }
}
