/*
 * Tests of explosion patches. The item-loss chance decides whether item entities stay in an
 * explosion's affected list, and a per-source chance decides whether a mortar shell's blast leaves
 * fire one tick later. Both use config chances of exactly 1.0 and 0.0, so the outcomes are fixed
 * rather than random.
 */
package ru.lanridor.superbextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.atsuishio.superbwarfare.entity.projectile.MortarShellEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.lanridor.superbextras.config.CommonConfig;

class ExplosionTest {

    @BeforeAll
    static void start() {
        Game.start();
    }

    @Test
    void itemEntitiesStayInTheAffectedListWithTheLossChance() {
        ServerLevel level = new ServerLevel();
        Entity item = new ItemEntity(level, 0, 64, 0, new ItemStack(Game.item("superbwarfare:rpg")));
        Entity living = new LivingEntity(level);
        List<Entity> affected = new ArrayList<>(List.of(item, living));

        // At chance 1.0 the item entity stays in the list; at 0.0 it is removed while the living
        // entity stays. The list is reused, which works because the first post leaves it
        // unchanged.
        CommonConfig.ITEM_LOSS_CHANCE.set(1.0);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, new Explosion(level, null, 0, 64, 0, 2), affected));
        assertEquals(List.of(item, living), affected);

        CommonConfig.ITEM_LOSS_CHANCE.set(0.0);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, new Explosion(level, null, 0, 64, 0, 2), affected));
        assertEquals(List.of(living), affected);
    }

    @Test
    void listedProjectileExplosionsSetFireAfterTheTick() {
        // Fire needs a listed source type and a nonzero chance: a plain Entity source never
        // ignites, and neither does a shell at 0.0.
        CommonConfig.MORTAR_SHELL_IGNITE_CHANCE.set(1.0);
        assertTrue(fireAfterExplosion(new MortarShellEntity(new ServerLevel())));
        assertFalse(fireAfterExplosion(new Entity(new ServerLevel())));
        CommonConfig.MORTAR_SHELL_IGNITE_CHANCE.set(0.0);
        assertFalse(fireAfterExplosion(new MortarShellEntity(new ServerLevel())));
    }

    /** Blows a block standing on a floor that lies at the rim of the blast. */
    private static boolean fireAfterExplosion(Entity source) {
        // Two Blocks.f_50069_ blocks are stacked at y=64 and y=65. A power-1 explosion centred in
        // the upper one must leave m_46859_ true there. After one tick, the position above it must
        // not be Blocks.f_50083_, and the result is whether the blown position is.
        Level level = source.m_9236_();
        BlockPos floor = new BlockPos(0, 64, 0);
        BlockPos blown = floor.m_7494_();
        level.m_7731_(floor, Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(blown, Blocks.f_50069_.m_49966_(), 3);
        Explosion explosion = new Explosion(level, source, 0.5, 65.5, 0.5, 1.0F);
        explosion.m_46061_();
        explosion.m_46075_(true);
        assertTrue(level.m_46859_(blown));
        Game.tick(level, 1);
        assertFalse(level.m_8055_(floor.m_7494_().m_7494_()).m_60713_(Blocks.f_50083_));
        return level.m_8055_(blown).m_60713_(Blocks.f_50083_);
    }
}
