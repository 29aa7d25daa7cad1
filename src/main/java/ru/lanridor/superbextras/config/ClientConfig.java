/*
 * Declares the client-side toggles, grouped under hud and screens sections, and builds them into
 * SPEC once in the static initializer; other code reads each setting through its static
 * BooleanValue handle. All four default to true.
 */
package ru.lanridor.superbextras.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ClientConfig {

    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue HIDE_DRONE_ENTITY_MARKERS;
    public static final ForgeConfigSpec.BooleanValue VEHICLE_ONLY_LOCK_TARGETS;
    public static final ForgeConfigSpec.BooleanValue HIDE_RED_TRIANGLES;
    public static final ForgeConfigSpec.BooleanValue DISABLE_MOD_SELL_WARNING;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // push and pop nest keys, so the first entry is stored as hud.hideDroneEntityMarkers.
        builder.push("hud");
        HIDE_DRONE_ENTITY_MARKERS = builder
                .comment("Hide white entity boxes in the SuperbWarfare drone HUD.")
                .define("hideDroneEntityMarkers", true);
        VEHICLE_ONLY_LOCK_TARGETS = builder
                .comment("Restrict Javelin and Igla HUD lock markers to vehicles where supported.")
                .define("vehicleOnlyLockTargets", true);
        HIDE_RED_TRIANGLES = builder
                .comment("Do not render the red RPG target triangles.")
                .define("hideRedTriangles", true);
        builder.pop();

        builder.push("screens");
        DISABLE_MOD_SELL_WARNING = builder
                .comment("Disable SuperbWarfare's environment/mod-sale warning interception.")
                .define("disableModSellWarning", true);
        builder.pop();

        // Built only after every define, so the spec contains all four values.
        SPEC = builder.build();
    }

    private ClientConfig() {
    }
}
