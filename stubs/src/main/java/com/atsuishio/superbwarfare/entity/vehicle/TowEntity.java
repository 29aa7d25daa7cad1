// Stand-in for the host mod's TOW launcher (0.8.9.1 API): one weapon, loaded while it holds a missile. Not part of the mod.
package com.atsuishio.superbwarfare.entity.vehicle;

import com.atsuishio.superbwarfare.data.gun.GunData;
import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;
import com.atsuishio.superbwarfare.init.ModItems;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TowEntity extends VehicleEntity {
    private final GunData gunData = new GunData(List.of(new GunData.AmmoConsumer(new ItemStack(ModItems.WIRE_GUIDE_MISSILE.get()), 1)));

    public TowEntity(Level level) {
        super(level);
    }

    public boolean getLoaded() {
        return gunData.ammo > 0;
    }

    public GunData getGunData(int weapon) {
        return weapon == 0 ? gunData : null;
    }
}
