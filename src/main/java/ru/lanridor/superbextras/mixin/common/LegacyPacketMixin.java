/*
 * Blocks five of the older static message handlers, each taking the message and a context
 * supplier, whenever the sending player is flagged by ParachuteCompat. One hook is woven into
 * every listed class that exists, so zoom, edit, shoot and scope requests are all dropped on the
 * server in the same way.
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
@Mixin(targets = {
        "com.atsuishio.superbwarfare.network.message.send.AdjustZoomFovMessage",
        "com.atsuishio.superbwarfare.network.message.send.EditMessage",
        "com.atsuishio.superbwarfare.network.message.send.ShootMessage",
        "com.atsuishio.superbwarfare.network.message.send.SwitchScopeMessage",
        "com.atsuishio.superbwarfare.network.message.send.ZoomMessage"
}, remap = false)
abstract class LegacyPacketMixin {

    // require = 1 makes it an error if the hook finds no handler with this signature to inject
    // into.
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
        // Only a non-null sender that ParachuteCompat flags is blocked; marking the packet handled
        // is needed because the original handler body never runs.
        if (player != null && ParachuteCompat.shouldBlock(player)) {
            context.setPacketHandled(true);
            callback.cancel();
        }
    }
}
