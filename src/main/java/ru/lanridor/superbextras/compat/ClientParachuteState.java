/*
 * Resets a set of named fields of SuperbWarfare's client event handler while ParachuteCompat
 * reports that a player's actions are blocked. At class initialization, HandlerAccess looks the
 * handler class up by name and caches whichever public fields and seek-sound method exist. Each
 * blocked call first forces input and player state off, then runs the cached reflective reset at
 * most once per player and tick. Reflection failures are logged once and otherwise ignored.
 */
package ru.lanridor.superbextras.compat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ru.lanridor.superbextras.SuperbExtras;

@OnlyIn(Dist.CLIENT)
public final class ClientParachuteState {
    /**
     * Looked up by name at runtime; if the class is absent, create() falls back to EMPTY and the
     * reflective part of every reset does nothing.
     */
    private static final String CLIENT_EVENT_HANDLER = "com.atsuishio.superbwarfare.event.ClientEventHandler";

    /**
     * Fields written with false, so each found field must hold a boolean; names the installed
     * handler lacks are skipped by findFields.
     */
    private static final String[] FALSE_FIELDS = {
            "holdFire", "holdingFireKey", "holdFireVehicle", "zoomVehicle", "bowPull", "isEditing",
            "usingLunge", "lockOn", "lockOnVehicle"
    };

    /**
     * Fields zeroed through setZero, which writes only primitive numeric types; a field of any
     * other type under one of these names is left unchanged.
     */
    private static final String[] ZERO_FIELDS = {
            "burstFireAmount", "customRpm", "holdingFireKeyTicks", "holdingFireKeyTicks0", "shootDelay",
            "bowPower", "bowPullTimer", "bowPullPos", "fireRecoilTime", "firePosTimer", "fireRotTimer",
            "fireSpread", "fireCooldown", "cantFireTime", "recoilTime", "recoilForce", "recoilHorizon",
            "recoilY", "revolverPreTime", "revolverWheelPreTime", "chamberRot", "actionMove",
            "boltMove", "shellIndex", "noSprintTicks", "cantSprint", "holdArtilleryIndicator",
            "shootCoolDown", "seekingTime", "lungeAttack", "lungeDraw", "lungeSprint", "gunMelee"
    };

    /**
     * Reference fields cleared to null.
     */
    private static final String[] NULL_FIELDS = {
            "lockingEntity", "seekingEntity", "lockingPos", "entity"
    };

    /**
     * Fields holding timer objects; reset reads each value and calls its public no-argument stop
     * method instead of replacing the object.
     */
    private static final String[] TIMER_FIELDS = {
            "clientTimer", "clientTimerVehicle"
    };

    /**
     * Lets only the first reflection failure be logged. It must be declared before HANDLER_ACCESS,
     * because create() may call reportError during static initialization and would otherwise find
     * this still null.
     */
    private static final AtomicBoolean ERROR_REPORTED = new AtomicBoolean();
    /**
     * Built once during class initialization; every later reset reuses these cached lookups.
     */
    private static final HandlerAccess HANDLER_ACCESS = HandlerAccess.create();

    private static Player lastResetPlayer;
    /**
     * Starts at Integer.MIN_VALUE while lastResetPlayer starts null, so the first reset never
     * matches and always runs.
     */
    private static int lastResetTick = Integer.MIN_VALUE;

    private ClientParachuteState() {
    }

    /**
     * Returns true and resets only when ParachuteCompat.shouldBlock says so; on false nothing is
     * touched.
     */
    public static boolean blockAndReset(Player player) {
        if (!ParachuteCompat.shouldBlock(player)) {
            return false;
        }

        reset(player);
        return true;
    }

    public static boolean blockAndResetLocalPlayer() {
        // Null when the client has no player; then nothing is checked and false is returned.
        Player player = Minecraft.m_91087_().f_91074_;
        return player != null && blockAndReset(player);
    }

    private static void reset(Player player) {
        Minecraft minecraft = Minecraft.m_91087_();
        // These writes, to two key mappings of the client options and two player fields, run on
        // every call, including repeats within one tick; only the handler reset below is
        // deduplicated.
        minecraft.f_91066_.f_92096_.m_7249_(false);
        minecraft.f_91066_.f_92095_.m_7249_(false);
        player.f_20911_ = false;
        player.f_20913_ = 0;

        // Skips the handler reset when the same player object already got one at this tick count.
        // For example, three calls during tick 500 run it once, while a new player object or tick
        // 501 runs it again.
        if (lastResetPlayer == player && lastResetTick == player.f_19797_) {
            return;
        }

        lastResetPlayer = player;
        lastResetTick = player.f_19797_;
        HANDLER_ACCESS.reset(player);
    }

    private static void reportError(Throwable exception) {
        // compareAndSet lets exactly one caller flip the flag, so every later error is dropped
        // silently.
        if (ERROR_REPORTED.compareAndSet(false, true)) {
            SuperbExtras.LOGGER.error("Could not clear SuperbWarfare client firing state", exception);
        }
    }

    /**
     * Holds the reflective handles found at startup; each list may be shorter than its name array,
     * or empty.
     */
    private static final class HandlerAccess {
        /**
         * Fallback with no instance, empty lists and no seek-sound method, so its reset changes
         * nothing.
         */
        private static final HandlerAccess EMPTY = new HandlerAccess(null, List.of(), List.of(), List.of(), List.of(), null, null);

        private final Object instance;
        private final List<Field> falseFields;
        private final List<Field> zeroFields;
        private final List<Field> nullFields;
        private final List<Field> timerFields;
        private final Method stopWeaponSeekSound;
        /**
         * Receiver for stopWeaponSeekSound: null when the method is static, otherwise the handler
         * instance.
         */
        private final Object stopWeaponSeekSoundOwner;

        private HandlerAccess(Object instance, List<Field> falseFields, List<Field> zeroFields, List<Field> nullFields, List<Field> timerFields, Method stopWeaponSeekSound, Object stopWeaponSeekSoundOwner) {
            this.instance = instance;
            this.falseFields = falseFields;
            this.zeroFields = zeroFields;
            this.nullFields = nullFields;
            this.timerFields = timerFields;
            this.stopWeaponSeekSound = stopWeaponSeekSound;
            this.stopWeaponSeekSoundOwner = stopWeaponSeekSoundOwner;
        }

        private static HandlerAccess create() {
            try {
                // Passing false keeps this lookup itself from initializing the handler class.
                Class<?> handler = Class.forName(
                        CLIENT_EVENT_HANDLER,
                        false,
                        ClientParachuteState.class.getClassLoader()
                );
                Object instance = findInstance(handler);
                Method stopSeekSound = findStopSeekSound(handler);
                // A static method is invoked with a null receiver, and an instance method on the
                // INSTANCE object.
                Object stopSeekSoundOwner = stopSeekSound == null || Modifier.isStatic(stopSeekSound.getModifiers()) ? null : instance;

                return new HandlerAccess(
                        instance,
                        findFields(handler, FALSE_FIELDS),
                        findFields(handler, ZERO_FIELDS),
                        findFields(handler, NULL_FIELDS),
                        findFields(handler, TIMER_FIELDS),
                        stopSeekSound,
                        stopSeekSoundOwner
                );
            } catch (ClassNotFoundException | IllegalAccessException exception) {
                // Only a missing class or an inaccessible INSTANCE field leads here; missing
                // fields and methods are absorbed inside the find helpers instead.
                reportError(exception);
                return EMPTY;
            }
        }

        /**
         * Applies the cached writes in a fixed order: false, zero, null, timers, then the seek
         * sound. An exception stops every remaining step, so a timer without a stop method also
         * skips the sound call.
         */
        private void reset(Player player) {
            try {
                for (Field field : falseFields) {
                    // owner picks null for static fields and the handler instance otherwise.
                    field.set(owner(field), false);
                }

                for (Field field : zeroFields) {
                    setZero(field, owner(field));
                }

                for (Field field : nullFields) {
                    field.set(owner(field), null);
                }

                for (Field field : timerFields) {
                    stopTimer(field.get(owner(field)));
                }

                if (stopWeaponSeekSound != null) {
                    stopWeaponSeekSound.invoke(stopWeaponSeekSoundOwner, player);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException exception) {
                reportError(exception);
            }
        }

        /**
         * Static fields ignore the receiver, so null is passed; instance fields need the INSTANCE
         * object found at startup.
         */
        private Object owner(Field field) {
            return Modifier.isStatic(field.getModifiers()) ? null : instance;
        }

        /**
         * Only a public field named INSTANCE, inherited ones included, is found; its absence
         * yields null rather than an error.
         */
        private static Object findInstance(Class<?> handler) throws IllegalAccessException {
            try {
                Field instanceField = handler.getField("INSTANCE");
                return instanceField.get(null);
            } catch (NoSuchFieldException ignored) {
                return null;
            }
        }

        /**
         * getMethod sees only public methods whose single parameter is exactly Player; any other
         * signature counts as absent.
         */
        private static Method findStopSeekSound(Class<?> handler) {
            try {
                Method method = handler.getMethod("stopWeaponSeekSound", Player.class);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                return null;
            }
        }

        /**
         * Resolves each public field by name, keeping the order of the names; missing names are
         * skipped, so the result can be empty.
         */
        private static List<Field> findFields(Class<?> handler, String[] names) {
            List<Field> fields = new ArrayList<>(names.length);

            for (String name : names) {
                try {
                    Field field = handler.getField(name);
                    field.setAccessible(true);
                    fields.add(field);
                } catch (NoSuchFieldException ignored) {
                    // Fields missing from the installed SuperbWarfare version are skipped.
                }
            }

            return fields;
        }

        /**
         * Handles the six primitive numeric types; boolean, char and any reference type, boxed
         * numbers included, fall through with no write.
         */
        private static void setZero(Field field, Object owner) throws IllegalAccessException {
            Class<?> type = field.getType();
            if (type == int.class) {
                field.setInt(owner, 0);
            } else if (type == long.class) {
                field.setLong(owner, 0L);
            } else if (type == float.class) {
                field.setFloat(owner, 0.0F);
            } else if (type == double.class) {
                field.setDouble(owner, 0.0D);
            } else if (type == short.class) {
                field.setShort(owner, (short) 0);
            } else if (type == byte.class) {
                field.setByte(owner, (byte) 0);
            }
        }

        /**
         * Looks up stop on the timer's runtime class at each call. A missing public no-argument
         * stop throws NoSuchMethodException, which reset catches and reports.
         */
        private static void stopTimer(Object timer) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
            if (timer == null) {
                return;
            }

            timer.getClass().getMethod("stop").invoke(timer);
        }
    }
}
