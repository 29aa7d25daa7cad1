// Stand-in for the host mod's client-to-server messages: each handler does its action for the
// sender (recorded as a tag on the player) and marks the packet handled. Not part of the mod.
package com.atsuishio.superbwarfare.network.message.send;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public abstract class Message {
    protected static void handle(Supplier<NetworkEvent.Context> context, String action) {
        ServerPlayer sender = context.get().getSender();
        if (sender != null) sender.m_20137_(action);
        context.get().setPacketHandled(true);
    }
}
