/*
 * Hooks the server handler of the older fire-mode message, whose handler takes only the network
 * context supplier, and swallows the packet when ParachuteCompat says the sending player should be
 * blocked.
 */
package ru.lanridor.superbextras.mixin.common;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.lanridor.superbextras.compat.ParachuteCompat;

@Pseudo
@Mixin(targets = "com.atsuishio.superbwarfare.network.message.send.FireModeMessage", remap = false)
abstract class LegacyFireModePacketMixin {

    @Inject(
            method = "handler",
            at = @At("HEAD"),
            cancellable = true,
            require = 1,
            remap = false
    )
    private static void superbExtras$blockWhileParachuting(
            Supplier<NetworkEvent.Context> contextSupplier,
            CallbackInfo callback
    ) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer player = context.getSender();
        // A null sender, as for packets not sent by a player, is let through to the original
        // handler.
        if (player != null && ParachuteCompat.shouldBlock(player)) {
            // The packet is flagged as handled here because cancelling skips the original body.
            context.setPacketHandled(true);
            callback.cancel();
        }
    }
}
