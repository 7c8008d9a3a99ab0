// Stand-in for the game's Item.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    public final int maxStackSize;
    public final boolean edible;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        edible = properties.edible;
    }

    /**
     * Always passes, where the game's version starts eating food the player can eat.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>("pass", player.m_21120_(hand));
    }

    public static class Properties {
        private int maxStackSize = 64;
        private boolean edible;

        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties food() { edible = true; return this; }
    }
}
