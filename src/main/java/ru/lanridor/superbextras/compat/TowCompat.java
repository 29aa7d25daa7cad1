/*
 * Produces the items given back when a towed launcher entity is retrieved. Under the V0891 profile
 * the list is built here from fixed components plus any loaded ammunition; otherwise the entity's
 * own getRetrieveItems is called reflectively and its stacks filtered. Reflection problems
 * propagate as ReflectiveOperationException for the caller to handle.
 */
package ru.lanridor.superbextras.compat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public final class TowCompat {

    /**
     * One stack of each, in this order, precedes any ammunition in the V0891 list.
     */
    private static final List<ResourceLocation> V0891_COMPONENTS = List.of(
            new ResourceLocation("minecraft", "dispenser"),
            new ResourceLocation("superbwarfare", "mortar_barrel"),
            new ResourceLocation("superbwarfare", "artillery_indicator"),
            new ResourceLocation("superbwarfare", "mortar_bipod")
    );

    private TowCompat() {
    }

    public static List<ItemStack> getRetrieveItems(Entity target) throws ReflectiveOperationException {
        if (SuperbWarfareVersion.detectedProfile() == SuperbWarfareVersion.V0891) {
            return getV0891RetrieveItems(target);
        }

        Object result = target.getClass().getMethod("getRetrieveItems").invoke(target);
        if (result instanceof List<?> entries) {
            List<ItemStack> stacks = new ArrayList<>();
            for (Object entry : entries) {
                // Entries that are not ItemStacks, or that fail the m_41619_ check, are dropped;
                // kept entries go through m_41777_ before being added.
                if (entry instanceof ItemStack stack && !stack.m_41619_()) {
                    stacks.add(stack.m_41777_());
                }
            }
            return stacks;
        }
        throw new ReflectiveOperationException("TowEntity.getRetrieveItems returned an unexpected value");
    }

    private static List<ItemStack> getV0891RetrieveItems(Entity target) throws ReflectiveOperationException {
        List<ItemStack> stacks = new ArrayList<>();
        for (ResourceLocation componentId : V0891_COMPONENTS) {
            Item component = ForgeRegistries.ITEMS.getValue(componentId);
            // Either result counts as unregistered and aborts the whole list, so no partial set of
            // components is returned.
            if (component == null || component == Items.f_41852_) {
                throw new ReflectiveOperationException("Missing registered item " + componentId);
            }
            stacks.add(new ItemStack(component));
        }

        // Reads gun data at index 0; an unloaded launcher or missing data returns just the four
        // components.
        boolean loaded = (Boolean) target.getClass().getMethod("getLoaded").invoke(target);
        Object data = target.getClass().getMethod("getGunData", int.class).invoke(target, 0);
        if (!loaded || data == null) {
            return stacks;
        }

        Object consumer = data.getClass().getMethod("selectedAmmoConsumer").invoke(data);
        ItemStack ammo = ((ItemStack) consumer.getClass().getMethod("stack").invoke(consumer)).m_41777_();
        // The value from withdrawAmmoCount is handed to m_41764_ on the copied consumer stack, and
        // that stack is added only if it then passes the m_41619_ check.
        int ammoCount = ((Number) data.getClass().getMethod("withdrawAmmoCount").invoke(data)).intValue();
        ammo.m_41764_(ammoCount);
        if (!ammo.m_41619_()) {
            stacks.add(ammo);
        }
        return stacks;
    }
}
