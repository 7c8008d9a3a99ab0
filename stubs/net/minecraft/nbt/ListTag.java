// Stand-in for the game's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }

    /**
     * Out-of-range indexes throw here; the game's getString returns an empty string.
     */
    public String m_128778_(int index) { return get(index) instanceof StringTag s ? s.value() : ""; }
}
