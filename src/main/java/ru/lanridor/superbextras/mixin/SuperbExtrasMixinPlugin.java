/*
 * Decides, once per mixin, whether a version-specific patch may apply, based on the SuperbWarfare
 * compatibility profile that SuperbWarfareVersion detects at runtime. onLoad only logs the
 * detected profile. shouldApplyMixin then reduces each mixin's name to its simple class name and
 * looks it up in a fixed table of profiles. Names absent from the table always apply. The
 * remaining hooks do nothing: they adjust no targets and add no mixins.
 */
package ru.lanridor.superbextras.mixin;

import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

import ru.lanridor.superbextras.compat.SuperbWarfareVersion;

public final class SuperbExtrasMixinPlugin implements IMixinConfigPlugin {
   private static final Logger LOGGER = LogUtils.getLogger();

   /**
    * Runs when the mixin config loads. It only logs, so the actual gating happens later in
    * shouldApplyMixin. For UNSUPPORTED, every case there that compares profiles for equality is
    * false, so those mixins stay off.
    */
   public void onLoad(String mixinPackage) {
      SuperbWarfareVersion activeProfile = SuperbWarfareVersion.detectedProfile();
      if (activeProfile == SuperbWarfareVersion.UNSUPPORTED) {
         LOGGER.warn("Superb Extras detected unsupported SuperbWarfare version {}; version-specific patches are disabled", SuperbWarfareVersion.detectedVersion());
      } else {
         LOGGER.info("Superb Extras selected {} compatibility profile for SuperbWarfare {}", activeProfile, SuperbWarfareVersion.detectedVersion());
      }
   }

   /**
    * Returning null supplies no refmap from the plugin.
    */
   public String getRefMapperConfig() {
      return null;
   }

   /**
    * The profile is read again on every call, so each decision uses whatever detectedProfile
    * reports at that moment.
    */
   public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
      SuperbWarfareVersion activeProfile = SuperbWarfareVersion.detectedProfile();
      // Keeps the simple class name; a name without a dot yields -1 + 1 = 0 and is kept whole.
      String mixinName = mixinClassName.substring(mixinClassName.lastIndexOf('.') + 1);
      boolean shouldApply;
      // Matching uses only the simple name, so mixins with the same simple name in different
      // packages share one rule. For example,
      // "ru.lanridor.superbextras.mixin.client.LegacyReloadMixin" becomes "LegacyReloadMixin" and
      // applies only for V086, V087 or V088.
      switch (mixinName) {
         case "LegacyFireModePacketMixin":
            shouldApply = activeProfile == SuperbWarfareVersion.V086 || activeProfile == SuperbWarfareVersion.V087;
            break;
         case "LegacyFireModePacketV088Mixin":
         case "ModernClientTargetingV088Mixin":
            shouldApply = activeProfile == SuperbWarfareVersion.V088;
            break;
         case "ModernClientFireStateMixin":
         case "ModernClientFireInputMixin":
         case "ModernParachutePacketMixin":
         case "ModernClientTargetingV089Mixin":
         case "ModernClaymoreEntityMixin":
            shouldApply = activeProfile == SuperbWarfareVersion.V089 || activeProfile == SuperbWarfareVersion.V0891;
            break;
         case "LegacyClientFireStateMixin":
         case "LegacyClientFireInputMixin":
         case "LegacyFireKeyMixin":
         case "LegacyReloadMixin":
         case "LegacyPacketMixin":
            shouldApply = activeProfile == SuperbWarfareVersion.V086 || activeProfile == SuperbWarfareVersion.V087 || activeProfile == SuperbWarfareVersion.V088;
            break;
         case "LegacyClaymoreEntityMixin":
            // This case alone asks the profile itself; the set of profiles it accepts is defined
            // by isLegacyPacketApi, not by this table.
            shouldApply = activeProfile.isLegacyPacketApi();
            break;
         case "ModernJavelinHudOverlayMixin":
            shouldApply = activeProfile == SuperbWarfareVersion.V088 || activeProfile == SuperbWarfareVersion.V089;
            break;
         case "IglaHudOverlayMixin":
            shouldApply = activeProfile == SuperbWarfareVersion.V087;
            break;
         case "ModernJavelinHudOverlayV0891Mixin":
            shouldApply = activeProfile == SuperbWarfareVersion.V0891;
            break;
         case "JavelinHudOverlayMixin":
            shouldApply = activeProfile == SuperbWarfareVersion.V085 || activeProfile == SuperbWarfareVersion.V086 || activeProfile == SuperbWarfareVersion.V087;
            break;
         // Any mixin not named above, such as ModSellWarningScreenMixin, applies under every
         // profile, UNSUPPORTED included.
         default:
            shouldApply = true;
      }

      return shouldApply;
   }

   public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
   }

   /**
    * Null adds no mixins beyond those listed in the mixin config.
    */
   public List<String> getMixins() {
      return null;
   }

   public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
   }

   public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
   }
}
