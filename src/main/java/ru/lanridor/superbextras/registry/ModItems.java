/*
 * Queues two items, the helmet press and the chest press, in a deferred item register under the
 * superb_extras namespace. They are registered once register attaches ITEMS to the mod event bus.
 */
package ru.lanridor.superbextras.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ru.lanridor.superbextras.item.UnChestPress;
import ru.lanridor.superbextras.item.UnHelmetPress;

public final class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "superb_extras");

    /**
     * The holder is filled only after registration, so calling get before then fails.
     */
    public static final RegistryObject<Item> UN_HELMET_PRESS =
            ITEMS.register("un_helmet_press", UnHelmetPress::new);

    public static final RegistryObject<Item> UN_CHEST_PRESS =
            ITEMS.register("un_chest_press", UnChestPress::new);

    private ModItems() {
    }

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
