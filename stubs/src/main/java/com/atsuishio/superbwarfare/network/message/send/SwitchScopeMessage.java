// Stand-in for the host mod's SwitchScopeMessage. Not part of the mod.
package com.atsuishio.superbwarfare.network.message.send;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

public class SwitchScopeMessage extends Message {
    public void handler(Supplier<NetworkEvent.Context> context) {
        handle(context, "switch_scope");
    }
}
