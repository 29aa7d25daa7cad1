// Stand-in for the host mod's gun data (0.8.9.1 API): loaded rounds, ammo consumers and the
// selected one. The stand-in's one hand-held gun is the RPG, fed by two kinds of rocket. Not part of the mod.
package com.atsuishio.superbwarfare.data.gun;

import com.atsuishio.superbwarfare.init.ModItems;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GunData {
    private static final Map<ItemStack, GunData> DATA = new WeakHashMap<>();

    public final AtomicInteger selectedAmmoType = new AtomicInteger();
    /** Rounds loaded in the gun. */
    public int ammo;
    private final List<AmmoConsumer> consumers;

    public GunData(List<AmmoConsumer> consumers) {
        this.consumers = consumers;
    }

    public static GunData from(ItemStack stack) {
        return DATA.computeIfAbsent(stack, s -> new GunData(List.of(
                new AmmoConsumer(new ItemStack(ModItems.RPG_ROCKET_STANDARD.get()), 1),
                new AmmoConsumer(new ItemStack(ModItems.RPG_ROCKET_TBG.get()), 1))));
    }

    /** No attachments change anything in the stand-in, so the computed data is the data itself. */
    public GunData compute() {
        return this;
    }

    public List<AmmoConsumer> getProcessedAmmoConsumers() {
        return consumers;
    }

    public int getAmmoCostPerShoot() {
        return 1;
    }

    public boolean hasEnoughAmmoToShoot(Entity shooter) {
        return ammo >= getAmmoCostPerShoot();
    }

    public AmmoConsumer selectedAmmoConsumer() {
        return consumers.get(selectedAmmoType.get());
    }

    public void changeAmmoConsumer(int index, Entity supplier) {
        selectedAmmoType.set(index);
    }

    /** Takes the loaded rounds out of the gun. */
    public int withdrawAmmoCount() {
        int count = ammo;
        ammo = 0;
        return count;
    }

    /** An ammo item and how many rounds one item loads. */
    public record AmmoConsumer(ItemStack stack, int getLoadAmount) {
        /** Items of this kind the supplier carries. */
        public int count(GunData data, Entity supplier) {
            Item item = stack.m_41720_();
            return supplier instanceof Player player ? player.m_150109_().f_35974_.stream()
                    .filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum() : 0;
        }
    }
}
