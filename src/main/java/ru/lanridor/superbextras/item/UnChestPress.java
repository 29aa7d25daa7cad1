/*
 * Chestplate of the cemented carbide material, drawn through GeckoLib with a renderer created on
 * first use. In the chest slot its attribute modifiers gain bullet resistance of up to 0.50,
 * scaled by the stack's remaining durability. No animation controllers are registered, so the
 * cache only serves the renderer.
 */
package ru.lanridor.superbextras.item;

import com.atsuishio.superbwarfare.init.ModAttributes;
import com.atsuishio.superbwarfare.tiers.ModArmorMaterial;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import ru.lanridor.superbextras.client.renderer.UnChestPressArmorRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class UnChestPress extends ArmorItem implements GeoItem {

    /**
     * A fixed UUID gives every bullet resistance modifier this item builds the same identity,
     * whichever stack it comes from.
     */
    private static final UUID BULLET_RESISTANCE_MODIFIER_UUID = UUID.fromString("bd92653e-0db8-48cf-b54b-968cf373bf60");
    private static final String BULLET_RESISTANCE_MODIFIER_NAME = "superb_extras:un_chest_press_bullet_resistance";

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public UnChestPress() {
        super(ModArmorMaterial.CEMENTED_CARBIDE, ArmorItem.Type.CHESTPLATE, new Item.Properties());
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is built on the first call and then reused; each call preps it again with
        // the current entity, stack, slot and base model.
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (this.renderer == null) this.renderer = new UnChestPressArmorRenderer();
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // For any slot other than CHEST, the multimap from super is returned unchanged.
        var attributes = super.m_7167_(slot);
        if (slot == EquipmentSlot.CHEST) {
            // Copied into a new HashMultimap so the put below never writes into the multimap that
            // super returned.
            attributes = HashMultimap.create(attributes);
            // Example: m_41773_ of 100 against m_41776_ of 400 gives a ratio of 0.75 and
            // resistance 0.375. Math.max keeps the ratio from going below 0.
            double durabilityRatio = Math.max(0.0, 1.0D - (stack.m_41773_() / (double) stack.m_41776_()));
            attributes.put(ModAttributes.BULLET_RESISTANCE.get(), new AttributeModifier(BULLET_RESISTANCE_MODIFIER_UUID, BULLET_RESISTANCE_MODIFIER_NAME, 0.50 * durabilityRatio, AttributeModifier.Operation.ADDITION));
        }
        return attributes;
    }

    /**
     * Left empty, so no animations run on this armor.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
