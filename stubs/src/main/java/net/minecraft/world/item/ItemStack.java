// Stand-in for Minecraft's ItemStack (SRG names as the mod calls them). Not part of the mod.
package net.minecraft.world.item;

/**
 * Holds item, count and damage; a null item, air, or a count of zero or less reads as empty.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public int m_41773_() {
        return damage;
    }

    public void m_41721_(int damage) {
        this.damage = damage;
    }

    public int m_41776_() {
        return item.maxDamage;
    }

    /**
     * Copies even an empty stack, unlike Minecraft, which returns the empty stack.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }
}
