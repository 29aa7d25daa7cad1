// Stand-in for the host mod's EditMessage. Not part of the mod.
package com.atsuishio.superbwarfare.network.message.send;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

public class EditMessage extends Message {
    public void handler(Supplier<NetworkEvent.Context> context) {
        handle(context, "edit");
    }
}
