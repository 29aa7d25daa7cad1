// Stand-in for Minecraft's blocks: air, stone, fire (needs a block below) and the hopper. Not part of the mod.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class Blocks {
    public static final Block f_50016_ = new Block();
    public static final Block f_50069_ = new Block();
    public static final Block f_50083_ = new Block() {
        @Override
        public boolean m_7898_(BlockState state, Level level, BlockPos pos) {
            // Any non-air block below counts; Minecraft needs a sturdy top face or a burnable
            // neighbour.
            return !level.m_46859_(pos.m_121945_(Direction.DOWN));
        }
    };
    public static final Block f_50332_ = new HopperBlock();
}
