/*
 * Server-side tests of combat rules: an open parachute fails attacks and interactions and drops
 * weapon packets, a shift right click retrieves a TOW launcher as items, and an emptied RPG
 * switches its ammo type. Events are sent through the Forge event bus, whose post returns true
 * when a listener cancelled the event. Config flags are set once for the class, and a test that
 * switches one off sets it back afterwards because later tests rely on it.
 */
package ru.lanridor.superbextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.atsuishio.superbwarfare.data.gun.GunData;
import com.atsuishio.superbwarfare.entity.vehicle.TowEntity;
import com.atsuishio.superbwarfare.item.curio.ParachuteItem;
import com.atsuishio.superbwarfare.network.message.send.AdjustZoomFovMessage;
import com.atsuishio.superbwarfare.network.message.send.EditMessage;
import com.atsuishio.superbwarfare.network.message.send.FireKeyMessage;
import com.atsuishio.superbwarfare.network.message.send.FireModeMessage;
import com.atsuishio.superbwarfare.network.message.send.ReloadMessage;
import com.atsuishio.superbwarfare.network.message.send.ShootMessage;
import com.atsuishio.superbwarfare.network.message.send.SwitchScopeMessage;
import com.atsuishio.superbwarfare.network.message.send.ZoomMessage;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.lanridor.superbextras.config.CommonConfig;

class CombatTest {

    @BeforeAll
    static void start() {
        Game.start();
        // Later tests assume both flags are true, so any test that clears one restores it before
        // ending.
        CommonConfig.BLOCK_ACTIONS_WHILE_PARACHUTING.set(true);
        CommonConfig.TOW_SHIFT_RETRIEVE.set(true);
    }

    @Test
    void openParachuteFailsAttacksAndInteractions() {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        Entity target = new TowEntity(player.m_9236_());
        // m_20260_(true) is what the TOW retrieve rule needs. Setting it here shows that the
        // parachute block takes precedence over retrieving.
        player.m_20260_(true);
        ParachuteItem.setParachuteOpen(player, true);
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target)));
        // Every interaction kind (item use, block use, entity use) is cancelled with FAIL as the
        // result.
        for (PlayerInteractEvent event : List.of(new PlayerInteractEvent.RightClickItem(player),
                new PlayerInteractEvent.RightClickBlock(player, BlockPos.m_274561_(0, 64, 0)), new PlayerInteractEvent.EntityInteract(player, target))) {
            assertTrue(MinecraftForge.EVENT_BUS.post(event));
            assertEquals(InteractionResult.FAIL, event.getCancellationResult());
        }
        // Because the interaction was blocked, the TOW retrieve gave the player no items.
        assertTrue(player.m_150109_().f_35974_.isEmpty(), "the blocked interaction retrieved nothing");

        // With the option off, the attack passes even with the parachute open. The flag is then
        // restored and the parachute closed, so only the parachute state differs in the last
        // check.
        CommonConfig.BLOCK_ACTIONS_WHILE_PARACHUTING.set(false);
        assertFalse(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target)));
        CommonConfig.BLOCK_ACTIONS_WHILE_PARACHUTING.set(true);
        ParachuteItem.setParachuteOpen(player, false);
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player)));
    }

    @Test
    void packetsFromAParachutingPlayerAreHandledButDropped() {
        ServerPlayer falling = new ServerPlayer(new ServerLevel());
        ServerPlayer standing = new ServerPlayer(new ServerLevel());
        ParachuteItem.setParachuteOpen(falling, true);
        // Eight message handlers, each run once for a parachuting sender and once for a standing
        // one.
        List<Consumer<Supplier<NetworkEvent.Context>>> handlers = List.of(new AdjustZoomFovMessage()::handler,
                new EditMessage()::handler, new FireKeyMessage()::handler, new FireModeMessage()::handler,
                new ReloadMessage()::handler, new ShootMessage()::handler, new SwitchScopeMessage()::handler, new ZoomMessage()::handler);
        for (Consumer<Supplier<NetworkEvent.Context>> handler : handlers) {
            for (ServerPlayer sender : List.of(falling, standing)) {
                NetworkEvent.Context context = new NetworkEvent.Context(sender);
                handler.accept(() -> context);
                // The packet is marked handled for both senders, including when its effect is
                // dropped.
                assertTrue(context.getPacketHandled());
            }
        }
        // The falling player's m_19880_ stays empty while the standing player's collects eight
        // entries, one per handler.
        assertTrue(falling.m_19880_().isEmpty(), falling.m_19880_().toString());
        assertEquals(8, standing.m_19880_().size());
    }

    @Test
    void shiftRightClickRetrievesTheTowOnTheServerAndOnlyCancelsOnTheClient() {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        TowEntity tow = new TowEntity(player.m_9236_());
        // A round in gun slot 0 is what adds the missile to the returned items; the unloaded test
        // below gets only the four parts.
        tow.getGunData(0).ammo = 1;
        // Without m_20260_(true) the event passes uncancelled.
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, tow)), "needs shift");

        player.m_20260_(true);
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, tow);
        assertTrue(MinecraftForge.EVENT_BUS.post(event));
        // On a server level the result is CONSUME, the parts and the loaded missile arrive in this
        // order, and the TOW's m_213877_ turns true.
        assertEquals(InteractionResult.CONSUME, event.getCancellationResult());
        assertEquals(List.of(Game.item("dispenser"), Game.item("superbwarfare:mortar_barrel"), Game.item("superbwarfare:artillery_indicator"),
                Game.item("superbwarfare:mortar_bipod"), Game.item("superbwarfare:wire_guide_missile")), items(player));
        assertTrue(tow.m_213877_());

        // On a client-side level the event is still cancelled but with SUCCESS, no items are given
        // and the TOW's m_213877_ stays false.
        Player clientPlayer = new Player(new Level(true));
        clientPlayer.m_20260_(true);
        TowEntity clientTow = new TowEntity(clientPlayer.m_9236_());
        event = new PlayerInteractEvent.EntityInteract(clientPlayer, clientTow);
        assertTrue(MinecraftForge.EVENT_BUS.post(event));
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertTrue(clientPlayer.m_150109_().f_35974_.isEmpty());
        assertFalse(clientTow.m_213877_());
    }

    @Test
    void unloadedTowGivesOnlyItsPartsAndRetrievingCanBeTurnedOff() {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        player.m_20260_(true);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, new TowEntity(player.m_9236_())));
        // Unloaded, the TOW gives its four parts and no missile.
        assertEquals(4, player.m_150109_().f_35974_.size());
        assertFalse(items(player).contains(Game.item("superbwarfare:wire_guide_missile")));

        // With retrieval off the shift interaction is not cancelled; the flag is set back for the
        // other tests.
        CommonConfig.TOW_SHIFT_RETRIEVE.set(false);
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, new TowEntity(player.m_9236_()))));
        CommonConfig.TOW_SHIFT_RETRIEVE.set(true);
    }

    @Test
    void emptyRpgSwitchesToTheNextRocketThatCanFire() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        ItemStack rpg = new ItemStack(Game.item("superbwarfare:rpg"));
        player.m_150109_().m_36054_(rpg);
        player.m_150109_().m_36054_(new ItemStack(Game.item("superbwarfare:rpg_rocket_tbg"), 2));
        CommonConfig.AUTO_SWITCH_LAUNCHER_AMMO.set(true);
        GunData data = GunData.from(rpg);

        // While ammo is 1 the selection stays at type 0. After ammo drops to 0, one tick moves it
        // to type 1, with two tbg rockets in the inventory.
        data.ammo = 1;
        Game.tick(level, 1);
        assertEquals(0, data.selectedAmmoType.get(), "a loaded gun keeps its ammo");
        data.ammo = 0;
        Game.tick(level, 1);
        assertEquals(1, data.selectedAmmoType.get());

        // The tbg rockets are replaced by one standard rocket and the selection is forced to 5.
        // The tick must clamp it and land on type 0.
        player.m_150109_().f_35974_.remove(1);
        player.m_150109_().m_36054_(new ItemStack(Game.item("superbwarfare:rpg_rocket_standard")));
        data.selectedAmmoType.set(5);
        Game.tick(level, 1);
        assertEquals(0, data.selectedAmmoType.get(), "an out-of-range selection is clamped to the last consumer");
    }

    /**
     * The item of each stack in f_35974_, in inventory order, so contents can be compared as a
     * list.
     */
    private static List<Item> items(Player player) {
        return player.m_150109_().f_35974_.stream().map(ItemStack::m_41720_).toList();
    }
}
