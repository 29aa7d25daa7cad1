/*
 * Reports whether SuperbWarfare considers an entity's parachute open, gated by a config option.
 * The static method is located once by class and method name. A missing class or method leaves it
 * null, and every failure answers false.
 */
package ru.lanridor.superbextras.compat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.world.entity.LivingEntity;

import ru.lanridor.superbextras.SuperbExtras;
import ru.lanridor.superbextras.config.CommonConfig;

public final class ParachuteCompat {
    /**
     * Resolved once at class initialization; null when the ParachuteItem class or its method is
     * absent.
     */
    private static final Method IS_PARACHUTE_OPEN = findMethod();
    private static final AtomicBoolean ERROR_REPORTED = new AtomicBoolean();

    private ParachuteCompat() {
    }

    public static boolean shouldBlock(LivingEntity entity) {
        if (!CommonConfig.BLOCK_ACTIONS_WHILE_PARACHUTING.get() || IS_PARACHUTE_OPEN == null) {
            return false;
        }

        try {
            // Invoked with a null receiver as a static method; the Boolean result is unboxed.
            return (boolean) IS_PARACHUTE_OPEN.invoke(null, entity);
        } catch (IllegalAccessException | InvocationTargetException exception) {
            // Logs only the first failure, then answers false.
            if (ERROR_REPORTED.compareAndSet(false, true)) {
                SuperbExtras.LOGGER.error("Could not query SuperbWarfare parachute state", exception);
            }

            return false;
        }
    }

    private static Method findMethod() {
        try {
            // Found without initializing the class; only a public method taking exactly
            // LivingEntity matches.
            Class<?> parachute = Class.forName(
                    "com.atsuishio.superbwarfare.item.curio.ParachuteItem",
                    false,
                    ParachuteCompat.class.getClassLoader()
            );

            return parachute.getMethod("isParachuteOpen", LivingEntity.class);
        } catch (ClassNotFoundException | NoSuchMethodException ignored) {
            // Without the parachute API, actions are never blocked.
            return null;
        }
    }
}
