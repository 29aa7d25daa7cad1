// Stand-in for Forge's mod loading: constructs each @Mod class of the mod files that LoadingModList
// found, registers their @Mod.EventBusSubscriber classes, fires registration on every mod bus and
// loads each registered config from config/<modid>-<type>.toml. Not part of the mod.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.IModInfo;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

public final class ModLoader {
    private static ModLoader loaded;

    private final Path gameDir;
    private final List<ModContainer> mods = new ArrayList<>();

    private ModLoader(Path gameDir) {
        this.gameDir = gameDir;
    }

    /** Loads every mod once per JVM, as the game does; later calls return the same loader. */
    public static synchronized ModLoader load(Path gameDir) throws IOException, ReflectiveOperationException {
        if (loaded == null) {
            loaded = new ModLoader(gameDir);
            loaded.start();
        }
        return loaded;
    }

    private void start() throws IOException, ReflectiveOperationException {
        Items.f_41852_.getClass(); // vanilla items register first, as at game bootstrap
        List<Class<?>> subscribers = new ArrayList<>();
        for (ModFileInfo file : LoadingModList.get().getModFiles()) {
            try (Stream<Path> paths = Files.walk(file.root())) {
                for (Iterator<Path> it = paths.filter(p -> p.toString().endsWith(".class")).iterator(); it.hasNext(); ) {
                    // Annotations are read from the bytes, so no class is loaded unless it is a mod or a subscriber.
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(it.next())).accept(node, ClassReader.SKIP_CODE);
                    List<String> annotations = node.visibleAnnotations == null ? List.of()
                            : node.visibleAnnotations.stream().map(annotation -> annotation.desc).toList();
                    if (annotations.contains("Lnet/minecraftforge/fml/common/Mod;")) {
                        construct(Class.forName(node.name.replace('/', '.')));
                    } else if (annotations.contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                        subscribers.add(Class.forName(node.name.replace('/', '.')));
                    }
                }
            }
        }
        for (Class<?> type : subscribers) {
            // The Dist list is not read, so a subscriber is registered on either side, while Forge
            // skips classes whose value lacks the running side.
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? container(subscriber.modid()).getEventBus() : MinecraftForge.EVENT_BUS).register(type);
        }
        for (ForgeRegistry<?> registry : List.copyOf(ForgeRegistry.all())) {
            for (ModContainer mod : mods) mod.getEventBus().post(new RegisterEvent(registry));
        }
        loadConfigs();
    }

    private void construct(Class<?> type) throws ReflectiveOperationException {
        ModContainer container = new ModContainer(type.getAnnotation(Mod.class).value());
        mods.add(container);
        ModLoadingContext.get().setActiveContainer(container);
        type.getConstructor().newInstance();
        ModLoadingContext.get().setActiveContainer(null);
    }

    private ModContainer container(String modId) {
        return mods.stream().filter(mod -> mod.getModId().equals(modId)).findFirst().orElseThrow();
    }

    public Path configFile(ModConfig config) {
        // Every type lives under config here, while Forge keeps SERVER configs in each world's
        // serverconfig folder and loads them with the world.
        return gameDir.resolve("config").resolve(config.getFileName());
    }

    /** Reads every config file again, writing the defaults of missing or invalid values, as Forge does when a file changes. */
    public void loadConfigs() throws IOException {
        for (ModContainer mod : mods) {
            for (ModConfig config : mod.configs) {
                Files.createDirectories(configFile(config).getParent());
                CommentedFileConfig file = CommentedFileConfig.builder(configFile(config)).sync().preserveInsertionOrder().build();
                file.load();
                if (config.spec().correct(file)) file.save();
            }
        }
    }

    /** The start: loads the mods, prints what was loaded and ticks a level with a player. */
    public static void main(String[] args) throws Exception {
        ModLoader loader = load(Path.of(args.length > 0 ? args[0] : "run"));
        for (ModFileInfo file : LoadingModList.get().getModFiles()) {
            for (IModInfo mod : file.getMods()) System.out.println("Mod " + mod.getModId() + " " + mod.getVersion() + " from " + file.root().toUri());
        }
        System.out.println("Items: " + ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).getKeys());
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_);
        for (ResourceLocation id : tabs.getKeys()) {
            CreativeModeTab tab = tabs.getValue(id);
            System.out.println("Creative tab " + id + " (" + tab.m_40786_().key() + "): "
                    + tab.m_260957_().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_())).toList());
        }
        for (ModContainer mod : loader.mods) {
            for (ModConfig config : mod.configs) System.out.println("Config " + loader.configFile(config).toAbsolutePath().normalize());
        }
        ServerLevel level = new ServerLevel();
        level.m_7967_(new ServerPlayer(level));
        for (int tick = 0; tick < 20; tick++) level.m_8793_(() -> true);
        System.out.println("Ticked a level with a player for 20 ticks");
    }
}
