/*
 * Works out once, at class load, which SuperbWarfare release is installed by reading its version
 * string from Forge's loading mod list, and maps it to one of these profiles. The boolean methods
 * group profiles into API families so callers can branch on behaviour rather than exact versions.
 */
package ru.lanridor.superbextras.compat;

import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public enum SuperbWarfareVersion {
    V085,
    V086,
    V087,
    V088,
    V089,
    V0891,
    UNSUPPORTED;

    private static final String DETECTED_VERSION = detectVersion();
    /**
     * Must follow DETECTED_VERSION, which it reads; a "missing" or "unknown" string maps to
     * UNSUPPORTED.
     */
    private static final SuperbWarfareVersion DETECTED_PROFILE = fromVersion(DETECTED_VERSION);

    public static String detectedVersion() {
        return DETECTED_VERSION;
    }

    public static SuperbWarfareVersion detectedProfile() {
        return DETECTED_PROFILE;
    }

    public boolean isLegacyPacketApi() {
        return this == V085 || this == V086 || this == V087 || this == V088;
    }

    public boolean usesV089GunDataApi() {
        return this == V089 || this == V0891;
    }

    private static SuperbWarfareVersion fromVersion(String version) {
        if (version.startsWith("0.8.5")) return V085;
        if (version.startsWith("0.8.6")) return V086;
        if (version.startsWith("0.8.7")) return V087;
        if (version.startsWith("0.8.8")) return V088;
        if (version.startsWith("0.8.9.1")) return V0891;
        if (version.startsWith("0.8.9")) return V089;
        return UNSUPPORTED;
    }

    private static String detectVersion() {
        try {
            ModFileInfo modFile = LoadingModList.get().getModFileById("superbwarfare");
            if (modFile == null) {
                return "missing";
            }

            return modFile.getMods().stream()
                    .filter(info -> "superbwarfare".equals(info.getModId()))
                    .findFirst()
                    .map(info -> info.getVersion().toString())
                    .orElse("unknown");
        } catch (RuntimeException exception) {
            return "unknown";
        }
    }
}
