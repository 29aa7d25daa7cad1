// Stand-in for Forge's LoadingModList: the mod files found on the class path by their
// META-INF/mods.toml, read before any mod class or mixin loads. Not part of the mod.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.IModInfo;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public final class LoadingModList {
    private static LoadingModList instance;
    private final List<ModFileInfo> modFiles = new ArrayList<>();

    public static synchronized LoadingModList get() {
        if (instance == null) instance = discover();
        return instance;
    }

    private static LoadingModList discover() {
        LoadingModList list = new LoadingModList();
        try {
            // Only mods.toml files on the system class path are found; Forge also scans the mods
            // folder.
            for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
                List<IModInfo> mods = new ArrayList<>();
                try (InputStream in = url.openStream()) {
                    for (Config mod : new TomlParser().parse(in).<List<Config>>get("mods")) {
                        // The version string is taken as written; Forge replaces
                        // ${file.jarVersion} with the jar manifest's Implementation-Version.
                        ArtifactVersion version = new DefaultArtifactVersion(mod.get("version"));
                        String modId = mod.get("modId");
                        mods.add(new IModInfo() {
                            public String getModId() {
                                return modId;
                            }

                            public ArtifactVersion getVersion() {
                                return version;
                            }
                        });
                    }
                }
                list.modFiles.add(new ModFileInfo(root(url.toURI()), mods));
            }
        } catch (IOException | URISyntaxException exception) {
            throw new IllegalStateException("Could not discover mods", exception);
        }
        return list;
    }

    /** The folder or jar that holds META-INF/mods.toml. */
    private static Path root(URI modsToml) throws IOException {
        if ("jar".equals(modsToml.getScheme())) {
            try {
                FileSystems.newFileSystem(modsToml, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
                // opened by an earlier lookup
            }
        }
        return Path.of(modsToml).getParent().getParent();
    }

    public List<ModFileInfo> getModFiles() {
        return modFiles;
    }

    public ModFileInfo getModFileById(String modId) {
        return modFiles.stream().filter(file -> file.getMods().stream().anyMatch(mod -> mod.getModId().equals(modId)))
                .findFirst().orElse(null);
    }
}
