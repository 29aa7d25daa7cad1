/*
 * Adjusts the mortar's tick in two ways: the shell's spread can be overridden from config, and at
 * the end of every tick the mortar tries to load a shell through MortarHopperLoader.
 */
package ru.lanridor.superbextras.mixin.common;

import com.atsuishio.superbwarfare.entity.vehicle.MortarEntity;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.lanridor.superbextras.compat.MortarHopperLoader;
import ru.lanridor.superbextras.config.CommonConfig;

@Mixin(MortarEntity.class)
abstract class MortarEntityMixin {

    /**
     * Index 4 is the last float of shoot(DDDFF), the inaccuracy passed to the shell, and require =
     * 1 fails loading if baseTick never makes that call.
     */
    @ModifyArg(
            method = "baseTick",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/atsuishio/superbwarfare/entity/projectile/MortarShellEntity;shoot(DDDFF)V"
            ),
            index = 4,
            require = 1
    )
    private float superbExtras$configureProjectileSpread(float originalSpread) {
        // Example: with the override on and MORTAR_SPREAD at 0.5, every shell is shot with 0.5
        // spread; with it off the mortar's own value passes through.
        return CommonConfig.OVERRIDE_MORTAR_SPREAD.get()
                ? CommonConfig.MORTAR_SPREAD.get().floatValue()
                : originalSpread;
    }

    @Inject(method = "baseTick", at = @At("TAIL"), require = 1)
    private void superbExtras$loadShellFromConnectedHopper(CallbackInfo callbackInfo) {
        // Runs at TAIL so loading sees the state after the tick's own logic; the double cast is
        // needed because the mixin class is not an Entity subtype at compile time.
        MortarHopperLoader.tryLoad((Entity) (Object) this);
    }
}
