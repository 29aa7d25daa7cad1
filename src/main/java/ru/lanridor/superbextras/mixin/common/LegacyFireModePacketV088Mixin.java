/*
 * Applies the same parachute block to a fire-mode handler variant that receives the message object
 * as its first argument, before the context supplier.
 */
package ru.lanridor.superbextras.mixin.common;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.lanridor.superbextras.compat.ParachuteCompat;

@Pseudo
@Mixin(targets = "com.atsuishio.superbwarfare.network.message.send.FireModeMessage", remap = false)
abstract class LegacyFireModePacketV088Mixin {

    @Inject(
            method = "handler",
            at = @At("HEAD"),
            cancellable = true,
            require = 1,
            remap = false
    )
    private static void superbExtras$blockWhileParachuting(
            @Coerce Object message,
            Supplier<NetworkEvent.Context> contextSupplier,
            CallbackInfo callback
    ) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer player = context.getSender();
        // Senders for whom ParachuteCompat returns true get the packet marked handled and the
        // handler cancelled; null senders and other players pass through.
        if (player != null && ParachuteCompat.shouldBlock(player)) {
            context.setPacketHandled(true);
            callback.cancel();
        }
    }
}
