// Stand-in for Minecraft's BlockPos (SRG names as the mod calls them). Not part of the mod.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public record BlockPos(int x, int y, int z) {
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** Every position in the box between the two corners, corners included. */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        // Minecraft yields one reused mutable position; this stub gives distinct ones.
        List<BlockPos> positions = new ArrayList<>();
        for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++)
            for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
                for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++) positions.add(new BlockPos(x, y, z));
        return positions;
    }

    public BlockPos m_7949_() {
        return this;
    }

    public BlockPos m_121945_(Direction direction) {
        return new BlockPos(x + direction.x, y + direction.y, z + direction.z);
    }

    public BlockPos m_7494_() {
        return m_121945_(Direction.UP);
    }
}
