// Stand-in for the game's SimpleMenuProvider and its constructor interface.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Lacks the game's createMenu and getDisplayName.
 */
public record SimpleMenuProvider(Constructor menu, Component title) {
    public interface Constructor {
        AbstractContainerMenu createMenu(int id, Inventory inventory, Player player);
    }
}
