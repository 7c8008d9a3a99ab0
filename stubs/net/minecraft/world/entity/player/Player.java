// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final Inventory inventory = new Inventory();
    /**
     * Starts null; the game's starts as inventoryMenu.
     */
    public AbstractContainerMenu containerMenu;

    public Player(Level level) { super(level); }
}
