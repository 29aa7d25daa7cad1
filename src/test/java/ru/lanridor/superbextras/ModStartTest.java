/*
 * Tests what exists once the mod has started: both armour items and the creative tab in their
 * registries, the two config files, bullet resistance scaled by durability, GeckoLib armour
 * renderers whose resource files ship, and edited config values reaching the mod on reload. The
 * config test rewrites files in Game.DIR, which the whole JVM shares.
 */
package ru.lanridor.superbextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.atsuishio.superbwarfare.init.ModAttributes;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.google.common.collect.Multimap;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.lanridor.superbextras.config.ClientConfig;
import ru.lanridor.superbextras.config.CommonConfig;
import ru.lanridor.superbextras.registry.ModItems;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

class ModStartTest {

    @BeforeAll
    static void start() {
        Game.start();
    }

    @Test
    void modConstructionRegistersItemsTabAndBothConfigs() {
        // The registry entries must be the very objects held by ModItems, with the helmet first.
        assertEquals(List.of(ModItems.UN_HELMET_PRESS.get(), ModItems.UN_CHEST_PRESS.get()),
                List.of(Game.item("superb_extras:un_helmet_press"), Game.item("superb_extras:un_chest_press")));
        assertTrue(Files.isRegularFile(Game.DIR.resolve("config/superb_extras-common.toml")));
        assertTrue(Files.isRegularFile(Game.DIR.resolve("config/superb_extras-client.toml")));
    }

    @Test
    void armourAddsBulletResistanceScaledByDurabilityInItsOwnSlotOnly() {
        ItemStack chest = new ItemStack(Game.item("superb_extras:un_chest_press"));
        // Damage of a quarter of max durability gives 0.375, which equals 0.5 × 3/4.
        chest.m_41721_(chest.m_41776_() / 4);
        Multimap<Attribute, AttributeModifier> modifiers = chest.m_41720_().getAttributeModifiers(EquipmentSlot.CHEST, chest);
        assertEquals(0.375, modifiers.get(ModAttributes.BULLET_RESISTANCE.get()).iterator().next().amount(), 1e-9);
        // Exactly one Attributes.f_22284_ modifier appears for the chest slot, and the head slot
        // gets no modifiers at all.
        assertEquals(1, modifiers.get(Attributes.f_22284_).size());
        assertTrue(chest.m_41720_().getAttributeModifiers(EquipmentSlot.HEAD, chest).isEmpty());

        ItemStack helmet = new ItemStack(Game.item("superb_extras:un_helmet_press"));
        // Damage of twice the maximum gives 0.0, not a negative value; undamaged, the helmet gives
        // 0.2.
        helmet.m_41721_(helmet.m_41776_() * 2);
        assertEquals(0.0, helmet.m_41720_().getAttributeModifiers(EquipmentSlot.HEAD, helmet)
                .get(ModAttributes.BULLET_RESISTANCE.get()).iterator().next().amount());
        helmet.m_41721_(0);
        assertEquals(0.2, helmet.m_41720_().getAttributeModifiers(EquipmentSlot.HEAD, helmet)
                .get(ModAttributes.BULLET_RESISTANCE.get()).iterator().next().amount(), 1e-9);
    }

    @Test
    void creativeTabListsEveryModItemUnderItsTitle() {
        // The tab is registered as superb_extras:superb_extras. Its title key, its icon (the
        // helmet) and its listed items are checked; the listed items must be every ModItems entry
        // in registration order.
        CreativeModeTab tab = ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation("superb_extras:superb_extras"));
        assertEquals("item_group.superb_extras", tab.m_40786_().key());
        assertEquals(ModItems.UN_HELMET_PRESS.get(), tab.m_40787_().m_41720_());
        assertEquals(ModItems.ITEMS.getEntries().stream().map(entry -> entry.get()).toList(),
                tab.m_260957_().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    @SuppressWarnings("unchecked")
    void armourRenderersUseModelsWhoseResourcesShip() throws Exception {
        for (String id : List.of("superb_extras:un_helmet_press", "superb_extras:un_chest_press")) {
            Item item = Game.item(id);
            IClientItemExtensions[] extensions = new IClientItemExtensions[1];
            // initializeClient hands the client extensions to the consumer, and the one-element
            // array captures them.
            item.initializeClient((Consumer<IClientItemExtensions>) extension -> extensions[0] = extension);
            // Requesting the armour model with a fresh player and stack must return the GeckoLib
            // renderer bound to this item.
            HumanoidModel<?> model = extensions[0].getHumanoidArmorModel(new LocalPlayer(new Level(true)), new ItemStack(item), EquipmentSlot.CHEST, new HumanoidModel<>());
            @SuppressWarnings("rawtypes")
            GeoArmorRenderer renderer = assertInstanceOf(GeoArmorRenderer.class, model);
            assertEquals(item, renderer.getAnimatable());
            GeoItem animatable = (GeoItem) item;
            // Each path the renderer would load (geometry, animation and render-type texture) must
            // resolve under /assets on the test classpath.
            for (ResourceLocation resource : List.of(renderer.getGeoModel().getModelResource(animatable), renderer.getGeoModel().getAnimationResource(animatable),
                    renderer.getRenderType(item, null, null, 0).texture())) {
                assertNotNull(getClass().getResource("/assets/" + resource.m_135827_() + "/" + resource.m_135815_()), resource.toString());
            }
            // Reads the geometry JSON as text so that every non-empty bone name the renderer
            // expects can be found quoted in it; null and unnamed bones pass.
            String geo = new String(getClass().getResourceAsStream("/assets/superb_extras/" + renderer.getGeoModel().getModelResource(animatable).m_135815_()).readAllBytes());
            for (GeoBone bone : renderer.getBones()) {
                assertTrue(bone == null || bone.getName().isEmpty() || geo.contains('"' + bone.getName() + '"'), bone == null ? "" : bone.getName());
            }
        }
    }

    @Test
    void editedConfigValuesReachTheModAndInvalidOnesFallBackToDefaults() throws Exception {
        Path common = Game.DIR.resolve("config/superb_extras-common.toml");
        Path client = Game.DIR.resolve("config/superb_extras-client.toml");
        // The common file starts with itemLossChance 0.5. The test then writes a valid
        // claymoreDespawnTicks of 77 and a mortar.spread of 42.0, which the reload rejects.
        try (CommentedFileConfig file = CommentedFileConfig.of(common)) {
            file.load();
            assertEquals(0.5, file.<Double>get("explosions.itemLossChance"));
            file.set("entities.claymoreDespawnTicks", 77);
            file.set("mortar.spread", 42.0);
            file.save();
        }
        try (CommentedFileConfig file = CommentedFileConfig.of(client)) {
            file.load();
            // disableModSellWarning starts as true in the client file.
            assertTrue(file.<Boolean>get("screens.disableModSellWarning"));
            file.set("hud.hideRedTriangles", false);
            file.save();
        }
        // After the reload, 77 and false reach the mod, while the rejected spread falls back to
        // 0.5, both in the mod and in the rewritten file.
        Game.LOADER.loadConfigs();
        assertEquals(77, CommonConfig.CLAYMORE_DESPAWN_TICKS.get());
        assertEquals(0.5, CommonConfig.MORTAR_SPREAD.get());
        assertEquals(false, ClientConfig.HIDE_RED_TRIANGLES.get());
        try (CommentedFileConfig file = CommentedFileConfig.of(common)) {
            file.load();
            assertEquals(0.5, file.<Double>get("mortar.spread"));
        }
    }
}
