/*
 * Cancels attacks and right-click interactions by any player for whom ParachuteCompat.shouldBlock
 * is true, and adds a tow retrieval path to entity interaction. Every listener runs at HIGHEST
 * priority, so the cancel happens before normal-priority listeners get the event. In
 * onEntityInteract the parachute check runs first. The tow path runs only when the config flag is
 * on, the player passes m_6144_ and the target is the tow class. It cancels the event and, when
 * the level's f_46443_ flag is false, gives the player TowCompat's items and then calls m_20153_
 * and m_146870_ on the target.
 */
package ru.lanridor.superbextras.event;

import java.util.List;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

import ru.lanridor.superbextras.SuperbExtras;
import ru.lanridor.superbextras.compat.ParachuteCompat;
import ru.lanridor.superbextras.compat.TowCompat;
import ru.lanridor.superbextras.config.CommonConfig;

@Mod.EventBusSubscriber(modid = "superb_extras", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CombatInteractionHandler {

    /**
     * Compared with getClass().getName(), so only this exact runtime class matches; a subclass
     * does not.
     */
    private static final String TOW_CLASS = "com.atsuishio.superbwarfare.entity.vehicle.TowEntity";

    private CombatInteractionHandler() {
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onAttackEntity(AttackEntityEvent event) {
        if (ParachuteCompat.shouldBlock(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        cancelParachuteInteraction(event);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        cancelParachuteInteraction(event);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // A parachute block takes precedence: the event is already cancelled with FAIL, so the tow
        // logic is skipped.
        if (cancelParachuteInteraction(event)) {
            return;
        }

        Player player = event.getEntity();
        Entity target = event.getTarget();
        if (!CommonConfig.TOW_SHIFT_RETRIEVE.get() || !player.m_6144_() || !TOW_CLASS.equals(target.getClass().getName())) {
            return;
        }

        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(player.m_9236_().f_46443_));
        // The event is cancelled whatever f_46443_ holds, but items are handed out only when it is
        // false.
        if (player.m_9236_().f_46443_) {
            return;
        }

        try {
            List<ItemStack> stacks = TowCompat.getRetrieveItems(target);
            for (ItemStack stack : stacks) {
                // Empty stacks are skipped, and what gets given is the result of m_41777_ rather
                // than the listed stack itself.
                if (!stack.m_41619_()) {
                    ItemHandlerHelper.giveItemToPlayer(player, stack.m_41777_());
                }
            }
            target.m_20153_();
            target.m_146870_();
        } catch (ReflectiveOperationException exception) {
            SuperbExtras.LOGGER.error("Could not retrieve SuperbWarfare TOW entity", exception);
        }
    }

    /**
     * Shared by all three interaction listeners; returns true only when it has cancelled the event
     * with a FAIL result.
     */
    private static boolean cancelParachuteInteraction(PlayerInteractEvent event) {
        if (!ParachuteCompat.shouldBlock(event.getEntity())) {
            return false;
        }
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.FAIL);
        return true;
    }
}
