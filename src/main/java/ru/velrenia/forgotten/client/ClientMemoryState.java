/*
 * Holds the client's current set of forgotten memory types; replacing or clearing it undoes the
 * black mob textures once neither mob-texture flag remains set.
 */
package ru.velrenia.forgotten.client;

import java.util.EnumSet;

import ru.velrenia.forgotten.MemoryType;

public final class ClientMemoryState {
    private static EnumSet<MemoryType> forgotten = EnumSet.noneOf(MemoryType.class);

    private ClientMemoryState() {}

    public static void set(EnumSet<MemoryType> set) {
        boolean wasMob = has(MemoryType.MOB_TEXTURES) || has(MemoryType.MOB_TEXTURES_PERMANENT);
        boolean isMob  = set.contains(MemoryType.MOB_TEXTURES) || set.contains(MemoryType.MOB_TEXTURES_PERMANENT);
        // Copied so later changes to the caller's set do not leak in; wasMob has to be read before
        // this line replaces the old set.
        forgotten = EnumSet.copyOf(set);

        if (wasMob && !isMob) {
            ClientRenderEvents.restoreBlackTextures();
        }
    }
    public static boolean has(MemoryType t) { return forgotten.contains(t); }

    public static void clear() {
        forgotten.clear();
        ClientRenderEvents.restoreBlackTextures();
    }
}
