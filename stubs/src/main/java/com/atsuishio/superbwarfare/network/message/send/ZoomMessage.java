// Stand-in for the host mod's ZoomMessage. Not part of the mod.
package com.atsuishio.superbwarfare.network.message.send;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

public class ZoomMessage extends Message {
    public void handler(Supplier<NetworkEvent.Context> context) {
        handle(context, "zoom");
    }
}
