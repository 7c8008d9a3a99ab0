// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    public final Item item;
    public int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Only a null item or a count under one is empty here; this stub has no air item.
     */
    public boolean isEmpty() { return item == null || count <= 0; }
    public void m_41774_(int amount) { count -= amount; }
    public void m_41764_(int count) { this.count = count; }
    public boolean m_41614_() { return item != null && item.edible; }
    public boolean m_150930_(Item item) { return this.item == item; }
}
