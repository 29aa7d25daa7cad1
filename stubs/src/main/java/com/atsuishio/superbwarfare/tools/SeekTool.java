// Stand-in for the host mod's target seeking: entities near the seeker; the view angle is not
// modelled, entities have no facing here. Not part of the mod.
package com.atsuishio.superbwarfare.tools;

import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public final class SeekTool {
    public static List<Entity> seekLivingEntities(Entity seeker, Level level, double range, double angle) {
        return level.m_6249_(seeker, seeker.m_20191_().m_82400_(range), LivingEntity.class::isInstance);
    }

    public static class Builder {
        private final Entity seeker;
        private Predicate<Entity> filter = entity -> true;

        public Builder(Entity seeker) {
            this.seeker = seeker;
        }

        public Builder is(Class<?> type) {
            filter = filter.and(type::isInstance);
            return this;
        }

        public Builder noVehicle() {
            filter = filter.and(entity -> !(entity instanceof VehicleEntity));
            return this;
        }

        public List<Entity> seek(double range) {
            return seeker.m_9236_().m_6249_(seeker, seeker.m_20191_().m_82400_(range), filter);
        }
    }
}
