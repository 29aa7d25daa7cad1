/*
 * Declares one creative-mode tab in the superb_extras namespace through a deferred register and
 * fills it from the item register in ModItems. Nothing is registered until register attaches TABS
 * to the mod event bus.
 */
package ru.lanridor.superbextras.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "superb_extras");

    /**
     * The builder runs inside a supplier that the deferred register calls later, so the ModItems
     * holders read here are resolved only after the items exist.
     */
    public static final RegistryObject<CreativeModeTab> SUPERB_EXTRAS =
            TABS.register("superb_extras", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("item_group.superb_extras"))
                    .m_257737_(() -> new ItemStack(ModItems.UN_HELMET_PRESS.get()))
                    .m_257501_((parameters, output) -> {
                        // Adds every entry of ModItems.ITEMS, so a newly registered item shows up
                        // in this tab without editing it.
                        ModItems.ITEMS.getEntries().forEach(item -> output.m_246326_(item.get()));
                    })
                    .m_257652_()
            );

    private ModCreativeTabs() {
    }

    /**
     * Unless this is called with the mod event bus, the tab is never registered.
     */
    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }
}
