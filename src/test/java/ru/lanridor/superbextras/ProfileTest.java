/*
 * Boots the game once, then checks that the log names the V0891 compatibility profile. It also
 * checks that exactly that profile's mixins were merged into the client event handler and the
 * claymore entity. The mixins are found through the MixinMerged marks on the methods each target
 * class declares.
 */
package ru.lanridor.superbextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.atsuishio.superbwarfare.entity.projectile.ClaymoreEntity;
import com.atsuishio.superbwarfare.event.ClientEventHandler;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class ProfileTest {

    @BeforeAll
    static void start() {
        // This runs once for the class, and the test reads the log file and the transformed
        // classes afterwards.
        Game.start();
    }

    @Test
    void installedHostVersionPicksTheV0891ProfileAndOnlyItsMixins() throws Exception {
        assertTrue(Files.readString(Path.of("target/latest.log"))
                .contains("Superb Extras selected V0891 compatibility profile for SuperbWarfare 0.8.9.1"));
        // Set equality fails on an extra mixin, such as one from another profile, as well as on a
        // missing one.
        assertEquals(Set.of("ModernClientFireStateMixin", "ModernClientTargetingV089Mixin"), applied(ClientEventHandler.INSTANCE.getClass()));
        // The instance, built with a null level, serves only to reach its runtime class.
        assertEquals(Set.of("ModernClaymoreEntityMixin"), applied(new ClaymoreEntity(null).getClass()));
    }

    /** The mixins merged into the class, by the marks Mixin leaves on the members it adds. */
    private static Set<String> applied(Class<?> target) {
        // The name is cut after its last dot, so "a.b.ModernClaymoreEntityMixin" gives
        // "ModernClaymoreEntityMixin". Collecting to a set folds the repeats when one mixin merges
        // several methods.
        return Arrays.stream(target.getDeclaredMethods()).map(method -> method.getAnnotation(MixinMerged.class)).filter(Objects::nonNull)
                .map(merged -> merged.mixin().substring(merged.mixin().lastIndexOf('.') + 1)).collect(Collectors.toSet());
    }
}
