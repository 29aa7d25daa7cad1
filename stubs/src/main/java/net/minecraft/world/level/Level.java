// Stand-in for Minecraft's Level: blocks, block entities and entities in maps, ticked by hand. Not part of the mod.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * Unknown positions read as air, and setting a block keeps or drops its block entity by asking the
 * new block for one.
 */
public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /**
     * The flags are ignored, so no neighbour updates or client sync happen here, unlike Minecraft.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        BlockEntity blockEntity = state.m_60734_().m_142194_(pos, state);
        if (blockEntity == null) blockEntities.remove(pos);
        else blockEntities.put(pos, blockEntity);
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return new ArrayList<>(entities.stream()
                .filter(e -> e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(e)).toList());
    }

    /** One game tick: START event, each entity's tick, removal of discarded entities, END event. */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_213877_()) continue;
            entity.f_19797_++;
            entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
