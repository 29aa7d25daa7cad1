// Stand-in for Minecraft's Block (SRG names as the mod calls them). Not part of the mod.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Builds one default state from the given property map, accepts every placement and makes no block
 * entity.
 */
public class Block {
    private final BlockState defaultState;

    public Block() {
        this(Map.of());
    }

    protected Block(Map<Property<?>, Object> defaults) {
        defaultState = new BlockState(this, defaults);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public boolean m_7898_(BlockState state, Level level, BlockPos pos) {
        return true;
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return null;
    }
}
