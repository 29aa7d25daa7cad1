package ru.lanridor.superbextras.event;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.lanridor.superbextras.config.CommonConfig;

/**
 * Keeps dropped item entities in an explosion's affected entities, where they
 * are destroyed, with the configured item loss chance, and removes the rest.
 */
@Mod.EventBusSubscriber(modid = "superb_extras", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ExplosionItemLossHandler {

    private ExplosionItemLossHandler() {
    }

    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // Each item entity is rolled on its own; a chance of 0 or less drops every one from the
        // list this explosion affects, and 1 or more leaves the list untouched.
        double chance = CommonConfig.ITEM_LOSS_CHANCE.get();
        if (chance >= 1.0) {
            return;
        }
        event.getAffectedEntities().removeIf(entity ->
                entity instanceof ItemEntity
                        && event.getLevel().f_46441_.m_188500_() >= chance);
    }
}
