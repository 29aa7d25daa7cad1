/*
 * Server tests of entity patches: claymore lifetime taken from config, a hopper feeding shells
 * into a mortar, the mortar's spread override, and a vehicle keeping its last driver's id. Each
 * test builds a fresh ServerLevel, adds entities and blocks, and advances time with Game.tick.
 * Config values are shared across tests, so each test sets the ones it depends on first.
 */
package ru.lanridor.superbextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.atsuishio.superbwarfare.entity.projectile.ClaymoreEntity;
import com.atsuishio.superbwarfare.entity.projectile.MortarShellEntity;
import com.atsuishio.superbwarfare.entity.vehicle.MortarEntity;
import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.lanridor.superbextras.config.CommonConfig;
import ru.lanridor.superbextras.mixin.common.HopperBlockEntityAccessorMixin;

class EntityPatchTest {

    @BeforeAll
    static void start() {
        Game.start();
    }

    @Test
    void claymoreLivesForTheConfiguredTicksAndZeroMeansForever() {
        // With 100 ticks configured, m_213877_ is still false after 99 ticks and turns true on the
        // 100th. With 0, the claymore survives 12,001 ticks.
        CommonConfig.CLAYMORE_DESPAWN_TICKS.set(100);
        ServerLevel level = new ServerLevel();
        ClaymoreEntity claymore = new ClaymoreEntity(level);
        level.m_7967_(claymore);
        Game.tick(level, 99);
        assertFalse(claymore.m_213877_());
        Game.tick(level, 1);
        assertTrue(claymore.m_213877_());

        CommonConfig.CLAYMORE_DESPAWN_TICKS.set(0);
        claymore = new ClaymoreEntity(level);
        level.m_7967_(claymore);
        Game.tick(level, 12_001);
        assertFalse(claymore.m_213877_());
    }

    @Test
    void enabledHopperFacingTheMortarLoadsOneShellWhichIsShotWithTheConfiguredSpread() {
        CommonConfig.MORTAR_HOPPER_LOADING.set(true);
        CommonConfig.OVERRIDE_MORTAR_SPREAD.set(true);
        // Zero spread with the override on makes the shell's x velocity exactly 0 and its y and z
        // equal, as checked at the end.
        CommonConfig.MORTAR_SPREAD.set(0.0);
        ServerLevel level = new ServerLevel();
        MortarEntity mortar = new MortarEntity(level);
        // The mortar stands in block x=0, next to the hopper at x=1 that is built with
        // Direction.WEST.
        mortar.m_6034_(0.5, 64, 0.5);
        level.m_7967_(mortar);
        HopperBlockEntity hopper = hopper(level, true);
        IItemHandler mortarItems = mortar.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().orElseThrow();

        // Seven ticks load nothing. The eighth moves one shell out of hopper slot 1 (2 becomes 1),
        // skips the dispenser in slot 0, and sets the hopper's cooldown to 8.
        Game.tick(level, 7);
        assertTrue(mortarItems.getStackInSlot(0).m_41619_(), "loads only every 8 ticks");
        Game.tick(level, 1);
        assertEquals(Game.item("superbwarfare:mortar_shell"), mortarItems.getStackInSlot(0).m_41720_());
        assertEquals(1, hopper.m_8020_(1).m_41613_());
        assertEquals(Game.item("minecraft:dispenser"), hopper.m_8020_(0).m_41720_(), "an incompatible item stays");
        assertEquals(8, ((HopperBlockEntityAccessorMixin) hopper).superbExtras$getCooldownTime());

        // One more tick fires the loaded shell, which the search box around the mortar then finds.
        Game.tick(level, 1);
        MortarShellEntity shell = (MortarShellEntity) level.m_6249_(mortar, new AABB(-9, 0, -9, 9, 99, 9), MortarShellEntity.class::isInstance).get(0);
        Vec3 velocity = shell.m_20184_();
        assertEquals(0.0, velocity.x());
        assertEquals(velocity.y(), velocity.z());
    }

    @Test
    void poweredOrCoolingHopperLoadsNothing() {
        CommonConfig.MORTAR_HOPPER_LOADING.set(true);
        // With false, the hopper is built with f_54022_ false and no cooldown. With true, it gets
        // a cooldown of 5. Either way, eight ticks leave both shells in slot 1.
        for (boolean enabled : new boolean[]{false, true}) {
            ServerLevel level = new ServerLevel();
            MortarEntity mortar = new MortarEntity(level);
            mortar.m_6034_(0.5, 64, 0.5);
            level.m_7967_(mortar);
            HopperBlockEntity hopper = hopper(level, enabled);
            ((HopperBlockEntityAccessorMixin) hopper).superbExtras$setCooldownTime(enabled ? 5 : 0);
            Game.tick(level, 8);
            assertEquals(2, hopper.m_8020_(1).m_41613_());
        }
    }

    private static HopperBlockEntity hopper(ServerLevel level, boolean enabled) {
        // Slot 0 holds a dispenser the mortar cannot take and slot 1 holds two mortar shells, so
        // the tests can tell whether loading skips incompatible items.
        BlockPos pos = new BlockPos(1, 64, 0);
        level.m_7731_(pos, Blocks.f_50332_.m_49966_().m_61124_(HopperBlock.f_54021_, Direction.WEST).m_61124_(HopperBlock.f_54022_, enabled), 3);
        HopperBlockEntity hopper = (HopperBlockEntity) level.m_7702_(pos);
        hopper.m_6836_(0, new ItemStack(Game.item("minecraft:dispenser")));
        hopper.m_6836_(1, new ItemStack(Game.item("superbwarfare:mortar_shell"), 2));
        return hopper;
    }

    @Test
    void lastDriverFollowsTheFirstPassengerWhenNoneControls() {
        ServerLevel level = new ServerLevel();
        VehicleEntity vehicle = new VehicleEntity(level);
        level.m_7967_(vehicle);
        Entity passenger = new LivingEntity(level);
        passenger.m_20329_(vehicle);

        // With the option off, the synced LAST_DRIVER_UUID stays "undefined". Turned on, one tick
        // stores the passenger's m_20149_ value even though nothing here makes that passenger
        // control the vehicle.
        CommonConfig.PRESERVE_LAST_DRIVER.set(false);
        Game.tick(level, 1);
        assertEquals("undefined", vehicle.m_20088_().m_135370_(VehicleEntity.LAST_DRIVER_UUID));
        CommonConfig.PRESERVE_LAST_DRIVER.set(true);
        Game.tick(level, 1);
        assertEquals(passenger.m_20149_(), vehicle.m_20088_().m_135370_(VehicleEntity.LAST_DRIVER_UUID));
    }
}
