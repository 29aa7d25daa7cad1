/*
 * Bridges to SuperbWarfare's target-seeking and entity-lookup helpers through reflection, so the
 * mod keeps working with whichever overloads the installed release provides. The static
 * initializer loads the helper classes and looks up each candidate method once, leaving null for
 * any that is absent. Each public method prefers the overload that takes a Level and falls back to
 * the older one. When nothing fits, it returns an empty list or null instead of throwing, and
 * every failure goes through reportFailure, which logs only the first one.
 */
package ru.lanridor.superbextras.compat;

import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import ru.lanridor.superbextras.SuperbExtras;

public final class SeekCompat {

    /**
     * Flips to true on the first reported failure, so later failures from any thread are not
     * logged.
     */
    private static final AtomicBoolean ERROR_REPORTED = new AtomicBoolean();
    private static final Method SEEK_MANY_WITH_LEVEL;
    private static final Method SEEK_MANY;
    private static final Method SEEK_ONE_WITH_LEVEL;
    private static final Method SEEK_ONE;
    private static final Method FIND_ENTITY;

    static {
        Class<?> seekTool = loadClass("com.atsuishio.superbwarfare.tools.SeekTool");
        Class<?> entityFindUtil = loadClass("com.atsuishio.superbwarfare.tools.EntityFindUtil");

        // Each of these stays null when its class could not be loaded or the signature is absent;
        // the public methods check that at call time.
        SEEK_MANY_WITH_LEVEL = method(seekTool, "seekLivingEntities",
                Entity.class, Level.class, double.class, double.class);
        SEEK_MANY = method(seekTool, "seekLivingEntities",
                Entity.class, double.class, double.class);
        SEEK_ONE_WITH_LEVEL = method(seekTool, "seekLivingEntity",
                Entity.class, Level.class, double.class, double.class);
        SEEK_ONE = method(seekTool, "seekLivingEntity",
                Entity.class, double.class, double.class);
        FIND_ENTITY = method(entityFindUtil, "findEntity", Level.class, String.class);
    }

    private SeekCompat() {
    }

    /**
     * Prefers the SeekTool overload that takes a Level and falls back to the one without it.
     */
    public static List<Entity> seekLivingEntities(Entity source, Level level, double range, double angle) {
        // A missing method is reported only here, when neither overload exists, since one of each
        // pair is expected to be absent.
        Method method = SEEK_MANY_WITH_LEVEL != null ? SEEK_MANY_WITH_LEVEL : SEEK_MANY;
        if (method == null) {
            reportFailure(new NoSuchMethodException("SeekTool.seekLivingEntities"));
            return Collections.emptyList();
        }

        Object result = invoke(method, source, level, range, angle);
        // A null result from a failed invoke also ends in the empty-list branch; the list's
        // elements are cast, not checked.
        if (result instanceof List<?> raw) {
            @SuppressWarnings("unchecked")
            List<Entity> entities = (List<Entity>) raw;
            return entities;
        }
        return Collections.emptyList();
    }

    /**
     * Returns null when no method is available or the result is not an entity.
     */
    public static Entity seekLivingEntity(Entity source, Level level, double range, double angle) {
        Method method = SEEK_ONE_WITH_LEVEL != null ? SEEK_ONE_WITH_LEVEL : SEEK_ONE;
        if (method == null) {
            reportFailure(new NoSuchMethodException("SeekTool.seekLivingEntity"));
            return null;
        }

        Object result = invoke(method, source, level, range, angle);
        return result instanceof Entity entity ? entity : null;
    }

    public static Entity findEntity(Level level, String uuid) {
        if (FIND_ENTITY == null) {
            reportFailure(new NoSuchMethodException("EntityFindUtil.findEntity"));
            return null;
        }

        // This is a static call: the null target goes to the varargs invoke, with level and uuid
        // as its two arguments.
        Object result = invoke(FIND_ENTITY, null, level, uuid);
        return result instanceof Entity entity ? entity : null;
    }

    /**
     * On success, returns whatever the builder's public is(Class) or noVehicle() returns. On a
     * reflection failure the builder comes back unchanged, so the caller's chain still works
     * without the vehicle filter.
     */
    public static Object configureVehicleOnlyBuilder(Object builder, boolean vehicleOnly) {
        try {
            if (vehicleOnly) {
                return builder.getClass().getMethod("is", Class.class).invoke(builder, VehicleEntity.class);
            }
            return builder.getClass().getMethod("noVehicle").invoke(builder);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException exception) {
            reportFailure(exception);
            return builder;
        }
    }

    private static Object invoke(Method method, Entity source, Level level, double range, double angle) {
        // The parameter count tells the overloads apart: four means the Level variant, otherwise
        // level is dropped, e.g. SEEK_MANY is called with (source, range, angle).
        if (method.getParameterCount() == 4) {
            return invoke(method, null, source, level, range, angle);
        }
        return invoke(method, null, source, range, angle);
    }

    private static Object invoke(Method method, Object target, Object... arguments) {
        try {
            return method.invoke(target, arguments);
        } catch (IllegalAccessException | InvocationTargetException exception) {
            reportFailure(exception);
            return null;
        }
    }

    private static Class<?> loadClass(String name) {
        try {
            // Passing false skips the class's static initializers during lookup; a missing class
            // is reported and yields null, which makes every later method lookup on it return
            // null.
            return Class.forName(name, false, SeekCompat.class.getClassLoader());
        } catch (ClassNotFoundException exception) {
            reportFailure(exception);
            return null;
        }
    }

    private static Method method(Class<?> owner, String name, Class<?>... parameterTypes) {
        if (owner == null) {
            return null;
        }
        try {
            return owner.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException ignored) {
            return null;
        }
    }

    private static void reportFailure(Exception exception) {
        if (ERROR_REPORTED.compareAndSet(false, true)) {
            SuperbExtras.LOGGER.error("Could not adapt SuperbWarfare targeting API", exception);
        }
    }
}
