/*
 * Switches SuperbWarfare's RPG to another ammo type when the gun cannot shoot but another consumer
 * could cover a shot. After GunData.from, every step goes through reflection. The detected
 * SuperbWarfareVersion profile picks which field or method name and signature each step uses. The
 * V085 and UNSUPPORTED profiles are left alone, and any reflective or cast failure aborts the
 * switch and is logged once.
 */
package ru.lanridor.superbextras.compat;

import com.atsuishio.superbwarfare.data.gun.GunData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import ru.lanridor.superbextras.SuperbExtras;

public final class LauncherAmmoCompat {
    /**
     * Only the first failure logs an error; later failures are silent.
     */
    private static final AtomicBoolean ERROR_REPORTED = new AtomicBoolean();

    private LauncherAmmoCompat() {
    }

    public static void switchRpgAmmoIfNeeded(Player player) {
        SuperbWarfareVersion profile = SuperbWarfareVersion.detectedProfile();
        if (profile == SuperbWarfareVersion.V085 || profile == SuperbWarfareVersion.UNSUPPORTED) {
            return;
        }

        ItemStack stack = player.m_21205_();
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // Only the item registered as rpg under the superbwarfare namespace is handled; an
        // unregistered item gives a null id and returns.
        if (itemId == null || !"superbwarfare".equals(itemId.m_135827_()) || !"rpg".equals(itemId.m_135815_())) {
            return;
        }

        try {
            GunData data = GunData.from(stack);
            // If the gun can already shoot, the current selection is kept.
            if (hasEnoughAmmo(data, player)) {
                return;
            }

            List<?> consumers = consumers(profile, data);
            // With zero or one consumer there is nothing to switch to.
            if (consumers.size() <= 1) {
                return;
            }

            // A stored index outside the list is clamped; for example, 5 with three consumers
            // becomes 2.
            int selectedIndex = Mth.m_14045_(selectedIndex(data), 0, consumers.size() - 1);
            int ammoCost = ammoCost(profile, data);
            // A selected consumer that alone covers one shot is kept, even though the gun reported
            // too little ammo.
            if (availableAmmo(profile, consumers.get(selectedIndex), data, player) >= ammoCost) {
                return;
            }

            // Tries every other consumer once, wrapping past the end. With three consumers and
            // index 2, it checks 0 then 1, and switches to the first that covers ammoCost.
            for (int offset = 1; offset < consumers.size(); offset++) {
                int targetIndex = (selectedIndex + offset) % consumers.size();
                if (availableAmmo(profile, consumers.get(targetIndex), data, player) >= ammoCost) {
                    changeConsumer(profile, data, targetIndex, player);
                    return;
                }
            }
        } catch (ReflectiveOperationException | ClassCastException exception) {
            // Only reflective and cast failures are caught here; other runtime exceptions
            // propagate to the caller.
            if (ERROR_REPORTED.compareAndSet(false, true)) {
                SuperbExtras.LOGGER.error("Could not adapt RPG ammunition switching for SuperbWarfare {}", SuperbWarfareVersion.detectedVersion(), exception);
            }
        }
    }

    /**
     * V086 and V087 expose a public ammoConsumers field. Other profiles go through compute(),
     * using getAmmoConsumers on V088 and getProcessedAmmoConsumers on every remaining profile.
     */
    private static List<?> consumers(SuperbWarfareVersion profile, GunData data) throws ReflectiveOperationException {
        if (profile == SuperbWarfareVersion.V086 || profile == SuperbWarfareVersion.V087) {
            return (List<?>) data.getClass().getField("ammoConsumers").get(data);
        }

        Object computed = invokeNoArgs(data, "compute");
        String method = profile == SuperbWarfareVersion.V088 ? "getAmmoConsumers" : "getProcessedAmmoConsumers";
        return (List<?>) computed.getClass().getMethod(method).invoke(computed);
    }

    private static int selectedIndex(GunData data) throws ReflectiveOperationException {
        Object value = data.getClass().getField("selectedAmmoType").get(data);
        // selectedAmmoType holds a wrapper whose get() yields a Number; intValue accepts any boxed
        // numeric type.
        return ((Number) value.getClass().getMethod("get").invoke(value)).intValue();
    }

    /**
     * Cost per shot is read from getDefault() on V086 and V087 and from compute() otherwise. It is
     * read through a getter where usesV089GunDataApi() is true, and from a public int field
     * elsewhere.
     */
    private static int ammoCost(SuperbWarfareVersion profile, GunData data) throws ReflectiveOperationException {
        Object computed = profile == SuperbWarfareVersion.V086 || profile == SuperbWarfareVersion.V087
                ? invokeNoArgs(data, "getDefault")
                : invokeNoArgs(data, "compute");
        if (profile.usesV089GunDataApi()) {
            return ((Number) computed.getClass().getMethod("getAmmoCostPerShoot").invoke(computed)).intValue();
        }

        return computed.getClass().getField("ammoCostPerShoot").getInt(computed);
    }

    /**
     * Rounds available through one consumer equal its count times its load amount; for example,
     * count 3 and loadAmount 2 give 6, which is then compared against ammoCost.
     */
    private static int availableAmmo(SuperbWarfareVersion profile, Object consumer, GunData data, Entity supplier) throws ReflectiveOperationException {
        int count;
        if (profile == SuperbWarfareVersion.V086 || profile == SuperbWarfareVersion.V087) {
            count = invokeInt(consumer.getClass().getMethod("count", Entity.class), consumer, supplier);
        } else {
            count = invokeInt(consumer.getClass().getMethod("count", GunData.class, Entity.class), consumer, data, supplier);
        }

        int loadAmount = profile.usesV089GunDataApi()
                ? invokeInt(consumer.getClass().getMethod("getLoadAmount"), consumer)
                : consumer.getClass().getField("loadAmount").getInt(consumer);
        // The product is formed in long and capped, so a large count cannot wrap to a negative
        // int; toIntExact then cannot throw.
        return Math.toIntExact(Math.min((long) count * loadAmount, Integer.MAX_VALUE));
    }

    /**
     * Matches by name and parameter count only, taking the first public method found. If none
     * exists, the NoSuchMethodException reaches the caller's catch and is logged.
     */
    private static boolean hasEnoughAmmo(GunData data, Player player) throws ReflectiveOperationException {
        for (Method method : data.getClass().getMethods()) {
            if ("hasEnoughAmmoToShoot".equals(method.getName()) && method.getParameterCount() == 1) {
                return (Boolean) method.invoke(data, player);
            }
        }

        throw new NoSuchMethodException("GunData.hasEnoughAmmoToShoot");
    }

    /**
     * The signature used for profiles after V087 also takes the supplying entity.
     */
    private static void changeConsumer(SuperbWarfareVersion profile, GunData data, int targetIndex, Entity supplier) throws ReflectiveOperationException {
        if (profile == SuperbWarfareVersion.V086 || profile == SuperbWarfareVersion.V087) {
            data.getClass().getMethod("changeAmmoConsumer", int.class).invoke(data, targetIndex);
        } else {
            data.getClass().getMethod("changeAmmoConsumer", int.class, Entity.class).invoke(data, targetIndex, supplier);
        }
    }

    /**
     * Casting the boxed result to Number accepts any numeric return type.
     */
    private static int invokeInt(Method method, Object target, Object... arguments) throws IllegalAccessException, InvocationTargetException {
        return ((Number) method.invoke(target, arguments)).intValue();
    }

    /**
     * Finds only public no-argument methods, looked up on the runtime class.
     */
    private static Object invokeNoArgs(Object target, String method) throws ReflectiveOperationException {
        return target.getClass().getMethod(method).invoke(target);
    }
}
