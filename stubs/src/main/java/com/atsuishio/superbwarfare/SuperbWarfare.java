// Stand-in for the host mod superbwarfare 0.8.9.1: registers its items and attributes. Not part of the mod.
package com.atsuishio.superbwarfare;

import com.atsuishio.superbwarfare.init.ModAttributes;
import com.atsuishio.superbwarfare.init.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("superbwarfare")
public class SuperbWarfare {
    public SuperbWarfare() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(bus);
        ModAttributes.ATTRIBUTES.register(bus);
    }
}
