/*
 * Blocks eight newer gun-control messages on the server while ParachuteCompat flags the sender,
 * covering zoom, edit, fire key, fire mode, reload, shoot and scope switching. Here handler is an
 * instance method taking only the context supplier, so one non-static hook serves all the listed
 * targets.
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
@Mixin(targets = {
        "com.atsuishio.superbwarfare.network.message.send.AdjustZoomFovMessage",
        "com.atsuishio.superbwarfare.network.message.send.EditMessage",
        "com.atsuishio.superbwarfare.network.message.send.FireKeyMessage",
        "com.atsuishio.superbwarfare.network.message.send.FireModeMessage",
        "com.atsuishio.superbwarfare.network.message.send.ReloadMessage",
        "com.atsuishio.superbwarfare.network.message.send.ShootMessage",
        "com.atsuishio.superbwarfare.network.message.send.SwitchScopeMessage",
        "com.atsuishio.superbwarfare.network.message.send.ZoomMessage"
}, remap = false)
abstract class ModernParachutePacketMixin {

    // The hook is not static because the targeted handlers are instance methods, with the message
    // itself as this.
    @Inject(
            method = "handler",
            at = @At("HEAD"),
            cancellable = true,
            require = 1,
            remap = false
    )
    private void superbExtras$blockWhileParachuting(
            Supplier<NetworkEvent.Context> contextSupplier,
            CallbackInfo callback
    ) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer player = context.getSender();
        // Null senders reach the original handler; flagged senders have the packet marked handled
        // and the handler cancelled before it does anything.
        if (player != null && ParachuteCompat.shouldBlock(player)) {
            context.setPacketHandled(true);
            callback.cancel();
        }
    }
}
