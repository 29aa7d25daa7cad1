// Stand-in for Minecraft's Entity (SRG names as the mod calls them). Not part of the mod.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/**
 * Keeps position, motion, tags, passengers and the removed flag in plain fields, and rebuilds the
 * box from position, width and height on each call.
 */
public class Entity implements ICapabilityProvider {
    public int f_19797_;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final SynchedEntityData entityData = new SynchedEntityData();
    private final List<Entity> passengers = new ArrayList<>();
    private final Set<String> tags = new HashSet<>();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    protected double width = 0.6, height = 1.8;
    private boolean shiftKeyDown;
    private boolean removed;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_8119_() {
        m_6075_();
    }

    public void m_6075_() {
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 m_20182_() {
        return position;
    }

    public AABB m_20191_() {
        return new AABB(position.x() - width / 2, position.y(), position.z() - width / 2,
                position.x() + width / 2, position.y() + height, position.z() + width / 2);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public String m_20149_() {
        return uuid.toString();
    }

    public SynchedEntityData m_20088_() {
        return entityData;
    }

    public boolean m_20137_(String tag) {
        return tags.add(tag);
    }

    public Set<String> m_19880_() {
        return tags;
    }

    /**
     * Appends this entity to the vehicle's passenger list with no checks, unlike Minecraft, where
     * riding can be refused.
     */
    public boolean m_20329_(Entity vehicle) {
        return vehicle.passengers.add(this);
    }

    public List<Entity> m_20197_() {
        return passengers;
    }

    public Entity m_146895_() {
        return null;
    }

    /**
     * Only empties the list; Minecraft has each passenger stop riding.
     */
    public void m_20153_() {
        passengers.clear();
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_213877_() {
        return removed;
    }
}
