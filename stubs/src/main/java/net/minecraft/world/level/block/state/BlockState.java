// Stand-in for Minecraft's BlockState: a block and its property values. Not part of the mod.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Pairs a block with its property values. m_61124_ builds a new state, and m_61143_ gives null for
 * an absent property, where Minecraft throws.
 */
public record BlockState(Block block, Map<Property<?>, Object> values) {
    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) {
        return (T) values.get(property);
    }

    public <T> BlockState m_61124_(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public boolean m_60710_(Level level, BlockPos pos) {
        return block.m_7898_(this, level, pos);
    }
}
