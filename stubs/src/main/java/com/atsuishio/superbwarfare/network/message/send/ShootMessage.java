// Stand-in for the host mod's ShootMessage. Not part of the mod.
package com.atsuishio.superbwarfare.network.message.send;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

public class ShootMessage extends Message {
    public void handler(Supplier<NetworkEvent.Context> context) {
        handle(context, "shoot");
    }
}
