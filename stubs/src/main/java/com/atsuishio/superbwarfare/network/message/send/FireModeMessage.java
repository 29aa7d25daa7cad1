// Stand-in for the host mod's FireModeMessage. Not part of the mod.
package com.atsuishio.superbwarfare.network.message.send;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

public class FireModeMessage extends Message {
    public void handler(Supplier<NetworkEvent.Context> context) {
        handle(context, "fire_mode");
    }
}
