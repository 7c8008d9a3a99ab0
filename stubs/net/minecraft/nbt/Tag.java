// Stand-in for the game's Tag.
package net.minecraft.nbt;

public interface Tag {
    /** 8 string, 9 list, 10 compound. */
    byte getId();
}
