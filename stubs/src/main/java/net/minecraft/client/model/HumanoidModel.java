// Stand-in for Minecraft's humanoid model; the renderer is not rebuilt. Not part of the mod.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
}
