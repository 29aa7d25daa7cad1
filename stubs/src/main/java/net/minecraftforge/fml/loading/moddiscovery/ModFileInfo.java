// Stand-in for Forge's ModFileInfo: a mod file's root and the mods its mods.toml lists. Not part of the mod.
package net.minecraftforge.fml.loading.moddiscovery;

import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.forgespi.language.IModInfo;

public record ModFileInfo(Path root, List<IModInfo> getMods) {
}
