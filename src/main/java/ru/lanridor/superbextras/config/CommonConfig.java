/*
 * Declares the common settings for explosions, entities, combat and the mortar, each section
 * opened with push and closed with pop, and builds them into SPEC once in the static initializer.
 * The rest of the mod reads values through these static handles. Numeric entries carry ranges:
 * chances are bounded to 0 to 1, claymore lifetime to non-negative ticks and mortar spread to 0 to
 * 10.
 */
package ru.lanridor.superbextras.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class CommonConfig {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.DoubleValue ITEM_LOSS_CHANCE;

    public static final ForgeConfigSpec.DoubleValue RPG_STANDARD_IGNITE_CHANCE;
    public static final ForgeConfigSpec.DoubleValue RPG_TBG_IGNITE_CHANCE;
    public static final ForgeConfigSpec.DoubleValue JAVELIN_IGNITE_CHANCE;
    public static final ForgeConfigSpec.DoubleValue MORTAR_SHELL_IGNITE_CHANCE;
    public static final ForgeConfigSpec.DoubleValue SMALL_ROCKET_IGNITE_CHANCE;

    public static final ForgeConfigSpec.IntValue CLAYMORE_DESPAWN_TICKS;

    public static final ForgeConfigSpec.BooleanValue OVERRIDE_MORTAR_SPREAD;
    public static final ForgeConfigSpec.DoubleValue MORTAR_SPREAD;
    public static final ForgeConfigSpec.BooleanValue MORTAR_HOPPER_LOADING;
    public static final ForgeConfigSpec.BooleanValue PRESERVE_LAST_DRIVER;
    public static final ForgeConfigSpec.BooleanValue TOW_SHIFT_RETRIEVE;
    public static final ForgeConfigSpec.BooleanValue BLOCK_ACTIONS_WHILE_PARACHUTING;
    public static final ForgeConfigSpec.BooleanValue AUTO_SWITCH_LAUNCHER_AMMO;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("explosions");
        // With the default of 0.5, about half of the item entities caught in a blast are lost.
        ITEM_LOSS_CHANCE = builder
                .comment("Chance that an item entity stays in an explosion's affected-entity list and is lost.")
                .defineInRange("itemLossChance", 0.5D, 0.0D, 1.0D);
        // The five ignite chances differ only in key and default, from 0.4 for the TBG round down
        // to 0.05 for small rockets.
        RPG_STANDARD_IGNITE_CHANCE = chance(builder, "rpgStandardIgniteChance", 0.3D);
        RPG_TBG_IGNITE_CHANCE = chance(builder, "rpgTbgIgniteChance", 0.4D);
        JAVELIN_IGNITE_CHANCE = chance(builder, "javelinIgniteChance", 0.3D);
        MORTAR_SHELL_IGNITE_CHANCE = chance(builder, "mortarShellIgniteChance", 0.1D);
        SMALL_ROCKET_IGNITE_CHANCE = chance(builder, "smallRocketIgniteChance", 0.05D);
        builder.pop();

        builder.push("entities");
        // The default of 0 keeps claymores indefinitely; the upper bound is Integer.MAX_VALUE, the
        // largest tick count an int can hold.
        CLAYMORE_DESPAWN_TICKS = builder
                .comment("Claymore lifetime in ticks. Set to 0 to keep claymores indefinitely.")
                .defineInRange("claymoreDespawnTicks", 0, 0, Integer.MAX_VALUE);
        PRESERVE_LAST_DRIVER = builder
                .comment("Update vehicle LAST_DRIVER_UUID from any active passenger.")
                .define("preserveLastDriver", true);
        TOW_SHIFT_RETRIEVE = builder
                .comment("Allow retrieving a TOW launcher with shift + right click.")
                .define("towShiftRetrieve", true);
        builder.pop();

        builder.push("combat");
        BLOCK_ACTIONS_WHILE_PARACHUTING = builder
                .comment("Block firing, reloading, weapon editing and interactions while a parachute is open.")
                .define("blockActionsWhileParachuting", true);
        AUTO_SWITCH_LAUNCHER_AMMO = builder
                .comment("Automatically select an available RPG ammunition consumer.")
                .define("autoSwitchLauncherAmmo", true);
        builder.pop();

        builder.push("mortar");
        // Keys in this section land under mortar, e.g. mortar.spread, not under the field names.
        OVERRIDE_MORTAR_SPREAD = builder
                .comment("Override the mortar projectile spread from the vehicle data file.")
                .define("overrideSpread", true);
        // Read together with OVERRIDE_MORTAR_SPREAD; its 0 to 10 bound belongs to the spec
        // whatever that flag is set to.
        MORTAR_SPREAD = builder
                .comment("Mortar projectile spread used when overrideSpread is enabled. Approximately measured in angular degrees.")
                .defineInRange("spread", 0.5D, 0.0D, 10.0D);
        MORTAR_HOPPER_LOADING = builder
                .comment("Allow an enabled hopper facing the mortar to insert one compatible shell into its inventory.")
                .define("hopperLoading", true);
        builder.pop();

        SPEC = builder.build();
    }

    private CommonConfig() {
    }

    /**
     * Gives every ignite chance the same comment text and the same 0 to 1 range, so a change here
     * alters all five keys.
     */
    private static ForgeConfigSpec.DoubleValue chance(ForgeConfigSpec.Builder builder, String key, double value) {
        return builder
                .comment("Block ignition chance for this projectile type.")
                .defineInRange(key, value, 0.0D, 1.0D);
    }
}
