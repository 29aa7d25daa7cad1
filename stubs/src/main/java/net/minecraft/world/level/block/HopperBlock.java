// Stand-in for Minecraft's HopperBlock: facing and enabled properties and its block entity. Not part of the mod.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class HopperBlock extends Block {
    public static final Property<Direction> f_54021_ = new Property<>();
    public static final Property<Boolean> f_54022_ = new Property<>();

    HopperBlock() {
        super(Map.of(f_54021_, Direction.DOWN, f_54022_, true));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new HopperBlockEntity(pos, state);
    }
}
