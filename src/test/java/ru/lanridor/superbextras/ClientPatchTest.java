/*
 * Client-side tests of the mod's patches to another mod's client code: action blocking while
 * parachuting, vehicle-only lock targets, the mod-sell warning screen and the drone-marker and
 * red-triangle HUD options. Each test sets config values and calls the patched handler or overlay
 * directly. It then checks either fields of the shared client handler or how many shapes the
 * overlay filled into a fresh GuiGraphics. Handler state persists across tests and loop passes, so
 * each test sets every field it asserts on before acting.
 */
package ru.lanridor.superbextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.atsuishio.superbwarfare.client.overlay.DroneHudOverlay;
import com.atsuishio.superbwarfare.client.overlay.JavelinHudOverlay;
import com.atsuishio.superbwarfare.client.overlay.RedTriangleOverlay;
import com.atsuishio.superbwarfare.client.screens.modsell.ModSellWarningScreen;
import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;
import com.atsuishio.superbwarfare.event.ClickEventHandler;
import com.atsuishio.superbwarfare.event.ClientEventHandler;
import com.atsuishio.superbwarfare.item.curio.ParachuteItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.lanridor.superbextras.compat.SeekCompat;
import ru.lanridor.superbextras.config.ClientConfig;
import ru.lanridor.superbextras.config.CommonConfig;

class ClientPatchTest {

    /**
     * The single shared handler instance; its fields carry over between calls, which is why the
     * loops below reset them before each action.
     */
    private static final ClientEventHandler STATE = ClientEventHandler.INSTANCE;

    @BeforeAll
    static void start() {
        Game.start();
    }

    /** A client level with the local player, two living targets and a vehicle. */
    private static LocalPlayer player() {
        Level level = new Level(true);
        LocalPlayer player = new LocalPlayer(level);
        level.m_7967_(player);
        level.m_7967_(new LivingEntity(level));
        level.m_7967_(new LivingEntity(level));
        // The expected counts rest on this mix: one vehicle for the vehicle-only lock, and two
        // filled boxes when all targets count.
        level.m_7967_(new VehicleEntity(level));
        Minecraft.m_91087_().f_91074_ = player;
        return player;
    }

    @Test
    void parachutingPlayerCannotFireOrZoomAndFiringStateIsReset() {
        CommonConfig.BLOCK_ACTIONS_WHILE_PARACHUTING.set(true);
        LocalPlayer player = player();
        ParachuteItem.setParachuteOpen(player, true);
        ClickEventHandler clicks = new ClickEventHandler();
        ItemStack gun = new ItemStack(Game.item("superbwarfare:rpg"));
        // Each blocked entry point gets the same dirty state and must clear all of it: fire press,
        // fire release, zoom press, render-tick fire handling, client shoot and the client shoot
        // handler.
        for (Runnable action : new Runnable[]{() -> clicks.handleWeaponFirePress(player, gun), clicks::handleWeaponFireRelease,
                () -> clicks.handleWeaponZoomPress(player, gun), () -> STATE.handleWeaponFire(new TickEvent.RenderTickEvent(TickEvent.Phase.START)),
                () -> STATE.shootClient(player), STATE::handleClientShoot}) {
            STATE.holdFire = true;
            STATE.burstFireAmount = 2;
            STATE.seekingEntity = player;
            STATE.seekSoundPlaying = true;
            // Advancing the player's f_19797_ before every action matters: the handler fields are
            // reset only once per value of it, so without this only the first action would clear
            // them (see the next test).
            player.f_19797_++;
            Minecraft.m_91087_().f_91066_.f_92095_.m_7249_(true);
            player.f_20911_ = true;
            action.run();
            // One combined check: hold-fire, zoom, the seek sound, the player's f_20911_ flag and
            // the key's state must all be false after the call.
            assertFalse(STATE.holdFire || STATE.zoom || STATE.seekSoundPlaying || player.f_20911_ || Minecraft.m_91087_().f_91066_.f_92095_.m_90857_());
            // Summing lets one assertion cover all three counters; burstFireAmount was 2 before
            // the call.
            assertEquals(0, STATE.burstFireAmount + STATE.holdingFireKeyTicks + STATE.fireRecoilTime);
            assertNull(STATE.seekingEntity);
        }

        // With the parachute closed nothing is blocked: a shot followed by a fire press leaves a
        // burst count of 1 and hold-fire set.
        ParachuteItem.setParachuteOpen(player, false);
        STATE.shootClient(player);
        clicks.handleWeaponFirePress(player, gun);
        assertEquals(1, STATE.burstFireAmount);
        assertTrue(STATE.holdFire);
    }

    @Test
    void handlerFieldsAreResetOncePerTickButKeysOnEveryBlockedCall() {
        CommonConfig.BLOCK_ACTIONS_WHILE_PARACHUTING.set(true);
        LocalPlayer player = player();
        ParachuteItem.setParachuteOpen(player, true);
        ClickEventHandler clicks = new ClickEventHandler();
        STATE.holdFire = true;
        // The first release in this tick clears holdFire. The second call in the same tick leaves
        // the re-set holdFire untouched but still releases key f_92096_. Only after f_19797_
        // advances does holdFire clear again.
        clicks.handleWeaponFireRelease();
        STATE.holdFire = true;
        Minecraft.m_91087_().f_91066_.f_92096_.m_7249_(true);
        clicks.handleWeaponFireRelease();
        assertTrue(STATE.holdFire);
        assertFalse(Minecraft.m_91087_().f_91066_.f_92096_.m_90857_());
        player.f_19797_++;
        clicks.handleWeaponFireRelease();
        assertFalse(STATE.holdFire);
    }

    @Test
    void vehicleOnlyLockTargetsKeepsOnlyVehicles() {
        LocalPlayer player = player();
        // For both settings the lock search runs, then the javelin HUD draws. Vehicle-only must
        // pick the vehicle and fill one box; otherwise two boxes are filled.
        for (boolean vehicleOnly : new boolean[]{true, false}) {
            ClientConfig.VEHICLE_ONLY_LOCK_TARGETS.set(vehicleOnly);
            STATE.lockWeaponSeeking(player);
            assertEquals(vehicleOnly, STATE.seekingEntity instanceof VehicleEntity);
            GuiGraphics graphics = new GuiGraphics();
            new JavelinHudOverlay().render(graphics);
            assertEquals(vehicleOnly ? 1 : 2, graphics.filled);
        }
        // An argument that is not a builder comes back unchanged instead of failing.
        assertEquals("not a builder", SeekCompat.configureVehicleOnlyBuilder("not a builder", true));
    }

    @Test
    void modSellWarningIsNotOpenedWhileDisabled() {
        Screen screen = new Screen();
        // The same event is reused for both settings. While disabled, the original screen is kept;
        // once enabled, the handler swaps in the warning screen.
        ScreenEvent.Opening event = new ScreenEvent.Opening(screen);
        ClientConfig.DISABLE_MOD_SELL_WARNING.set(true);
        ModSellWarningScreen.onGuiOpen(event);
        assertSame(screen, event.getNewScreen());
        ClientConfig.DISABLE_MOD_SELL_WARNING.set(false);
        ModSellWarningScreen.onGuiOpen(event);
        assertInstanceOf(ModSellWarningScreen.class, event.getNewScreen());
    }

    @Test
    void hudOptionsHideDroneMarkersAndRedTriangles() {
        // Called only to populate a level and install the local player; the returned player is not
        // needed.
        player();
        for (boolean hide : new boolean[]{true, false}) {
            ClientConfig.HIDE_DRONE_ENTITY_MARKERS.set(hide);
            ClientConfig.HIDE_RED_TRIANGLES.set(hide);
            GuiGraphics drone = new GuiGraphics();
            new DroneHudOverlay().render(drone);
            // Hiding markers empties the seek result, so no boxes are filled (two otherwise).
            // Hiding triangles cancels render at its start, so there is no fill (one otherwise).
            assertEquals(hide ? 0 : 2, drone.filled);
            GuiGraphics triangles = new GuiGraphics();
            new RedTriangleOverlay().render(triangles);
            assertEquals(hide ? 0 : 1, triangles.filled);
        }
    }
}
