// Stand-in for Minecraft's Explosion: blows every block whose centre lies within the radius and
// destroys the dropped items it reaches, with Forge's Detonate event between. Not part of the mod.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

/**
 * m_46061_ collects blocks and entities, and m_46075_ then turns every collected block to air.
 */
public class Explosion {
    private final Level level;
    private final Entity source;
    private final Vec3 center;
    private final float f_46017_;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius) {
        this.level = level;
        this.source = source;
        this.center = new Vec3(x, y, z);
        this.f_46017_ = radius;
    }

    public void m_46061_() {
        double r = f_46017_;
        for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274561_(center.x() - r, center.y() - r, center.z() - r),
                BlockPos.m_274561_(center.x() + r, center.y() + r, center.z() + r))) {
            if (!level.m_46859_(pos) && Vec3.m_82512_(pos).m_82557_(center) < r * r) toBlow.add(pos);
        }
        List<Entity> entities = level.m_6249_(source, new AABB(center.x() - 2 * r, center.y() - 2 * r,
                center.z() - 2 * r, center.x() + 2 * r, center.y() + 2 * r, center.z() + 2 * r), e -> true);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this, entities));
        // Only item entities still listed after the Detonate event are discarded, so a handler
        // that drops one from the list spares it. Other entities take no damage here.
        for (Entity entity : entities) {
            if (entity instanceof ItemEntity) entity.m_146870_();
        }
    }

    public void m_46075_(boolean spawnParticles) {
        for (BlockPos pos : toBlow) level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public Entity m_253049_() {
        return source;
    }

    public List<BlockPos> m_46081_() {
        return toBlow;
    }

    public Vec3 getPosition() {
        return center;
    }
}
