/*
 * Test fixture that starts the mod once per JVM in a new temporary game directory, all inside the
 * static initializer. It also gives tests item lookup by id and level ticking. Tests call start in
 * @BeforeAll only to force that initializer to run; DIR is where the config files appear, and
 * LOADER reloads them after edits.
 */
package ru.lanridor.superbextras;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Starts the mod once per test JVM through the stand-in loader, in a fresh game folder.
 */
final class Game {

    static final Path DIR;
    static final ModLoader LOADER;

    static {
        try {
            DIR = Files.createTempDirectory("superb_extras-game");
            LOADER = ModLoader.load(DIR);
        } catch (IOException exception) {
            // Setup failures become unchecked exceptions, so the class fails to initialise and
            // every test that uses it fails.
            throw new UncheckedIOException(exception);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }

    private Game() {
    }

    static void start() {
        // Class initialisation above does the work.
    }

    static Item item(String id) {
        // Returns whatever the item registry holds for id. An id without a namespace, such as
        // "dispenser", gets the minecraft namespace from ResourceLocation.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // One call per tick, each with a condition that always returns true.
            level.m_8793_(() -> true);
        }
    }
}
