// Stand-in for the host mod's mod-sale warning: opened in place of any screen. Not part of the mod.
package com.atsuishio.superbwarfare.client.screens.modsell;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.ScreenEvent;

public class ModSellWarningScreen extends Screen {
    public static void onGuiOpen(ScreenEvent.Opening event) {
        event.setNewScreen(new ModSellWarningScreen());
    }
}
