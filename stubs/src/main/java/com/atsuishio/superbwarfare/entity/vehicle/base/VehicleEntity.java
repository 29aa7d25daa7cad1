// Stand-in for the host mod's VehicleEntity: seats, the controlling passenger (a player in the
// first seat) and the last driver, which its tick records for player drivers only. Not part of the mod.
package com.atsuishio.superbwarfare.entity.vehicle.base;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class VehicleEntity extends Entity {
    public static final EntityDataAccessor<String> LAST_DRIVER_UUID = new EntityDataAccessor<>();

    public VehicleEntity(Level level) {
        super(level);
        m_20088_().m_135372_(LAST_DRIVER_UUID, "undefined");
    }

    public int getMaxPassengers() {
        return 2;
    }

    @Override
    public Entity m_146895_() {
        return !m_20197_().isEmpty() && m_20197_().get(0) instanceof Player player ? player : null;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_146895_() != null) m_20088_().m_135381_(LAST_DRIVER_UUID, m_146895_().m_20149_());
    }
}
