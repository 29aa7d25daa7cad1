/*
 * Fire is applied in two steps joined by the shared PENDING map. onExplosionDetonate runs only on
 * server levels and looks up a chance from the class of the explosion's source entity. It queues
 * one PendingIgnition per qualifying explosion under that level. onLevelTick, in the END phase,
 * takes the level's whole queue and rolls each recorded block with a chance scaled by its distance
 * from the center. Where the roll succeeds, it places fire at the block or the spot above it.
 */
package ru.lanridor.superbextras.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.lanridor.superbextras.config.CommonConfig;
import ru.lanridor.superbextras.mixin.common.ExplosionAccessorMixin;

/**
 * Gives explosions of certain SuperbWarfare projectiles a configurable chance
 * to set fire at the blown blocks. The chance decreases as a block gets further
 * from the explosion center.
 */
@Mod.EventBusSubscriber(modid = "superb_extras", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ExplosionIgnitionHandler {

    /**
     * Each level's list lives from its first queued explosion until that level's next END tick;
     * weak keys let an unreferenced level drop out together with its list.
     */
    private static final Map<ServerLevel, List<PendingIgnition>> PENDING = new WeakHashMap<>();

    private ExplosionIgnitionHandler() {
    }

    // Blocks are only destroyed after Detonate, so defer ignition to the end
    // of the level tick.
    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        Explosion explosion = event.getExplosion();
        // A null source or a class not listed in ignitionChance yields 0, so nothing is queued.
        Entity directSource = explosion.m_253049_();
        double chance = ignitionChance(directSource);
        if (chance <= 0.0 || explosion.m_46081_().isEmpty()) {
            return;
        }

        float radius = ((ExplosionAccessorMixin) explosion).superbExtras$getRadius();
        PendingIgnition ignition = new PendingIgnition(
                explosion.getPosition(), radius, chance, List.copyOf(explosion.m_46081_()));
        // Several explosions in the same tick append to one list for that level.
        PENDING.computeIfAbsent(level, k -> new ArrayList<>()).add(ignition);
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) {
            return;
        }
        // remove takes the batch out before processing, so each pending ignition is applied
        // exactly once.
        List<PendingIgnition> pending = PENDING.remove(level);
        if (pending == null) {
            return;
        }
        BlockState fire = Blocks.f_50083_.m_49966_();
        for (PendingIgnition ignition : pending) {
            for (BlockPos pos : ignition.blocks()) {
                double dist = Math.sqrt(Vec3.m_82512_(pos).m_82557_(ignition.center()));
                // Example: radius 4 and dist 2 give t 0.5 and falloff 0.25, so a chance of 0.4
                // becomes 0.1. A dist of 4 or more gives t 1 and chance 0, and a zero radius gives
                // every block the full chance.
                double t = ignition.radius() > 0.0F ? Mth.m_14008_(dist / ignition.radius(), 0.0, 1.0) : 0.0;
                double falloff = (1.0 - t) * (1.0 - t); // 1 at center, curve drops quickly to 0 at the rim
                double chance = ignition.chance() * falloff;
                // A block ignites only when the m_188500_ roll is below the scaled chance; a zero
                // chance skips the roll.
                if (chance <= 0.0 || level.f_46441_.m_188500_() >= chance) {
                    continue;
                }
                // Ignite the position itself if it is free, otherwise the block above it.
                BlockPos firePos = level.m_46859_(pos) ? pos : pos.m_7494_();
                // Fire is set only if the chosen spot passes both m_46859_ and fire's m_60710_
                // check; otherwise the block is skipped without retrying elsewhere.
                if (level.m_46859_(firePos) && fire.m_60710_(level, firePos)) {
                    level.m_7731_(firePos, fire, 11);
                }
            }
        }
    }

    private static double ignitionChance(Entity source) {
        if (source == null) {
            return 0.0;
        }
        // Matched on the exact runtime class name; two rocket classes share the TBG chance, and
        // any other class gets 0.
        return switch (source.getClass().getName()) {
            case "com.atsuishio.superbwarfare.entity.projectile.RpgRocketStandardEntity" ->
                    CommonConfig.RPG_STANDARD_IGNITE_CHANCE.get();
            case "com.atsuishio.superbwarfare.entity.projectile.RpgRocketTBGEntity",
                 "com.atsuishio.superbwarfare.entity.projectile.RpgRocketEntity" ->
                    CommonConfig.RPG_TBG_IGNITE_CHANCE.get();
            case "com.atsuishio.superbwarfare.entity.projectile.JavelinMissileEntity" ->
                    CommonConfig.JAVELIN_IGNITE_CHANCE.get();
            case "com.atsuishio.superbwarfare.entity.projectile.MortarShellEntity" ->
                    CommonConfig.MORTAR_SHELL_IGNITE_CHANCE.get();
            case "com.atsuishio.superbwarfare.entity.projectile.SmallRocketEntity" ->
                    CommonConfig.SMALL_ROCKET_IGNITE_CHANCE.get();
            default -> 0.0;
        };
    }

    /**
     * One queued explosion: its center, the radius read through the accessor mixin, the source's
     * chance and the snapshot of block positions.
     */
    private record PendingIgnition(Vec3 center, float radius, double chance, List<BlockPos> blocks) {
    }
}
