/*
 * Lists every memory a player can lose, each carrying the translation key used when messages name
 * it; helper methods group the constants for random forgetting and major loss.
 */
package ru.velrenia.forgotten;

public enum MemoryType {
    DOORS("forgotten_player.memory.doors"),
    CHESTS("forgotten_player.memory.chests"),
    BREAK_BLOCKS("forgotten_player.memory.break_blocks"),
    PLACE_BLOCKS("forgotten_player.memory.place_blocks"),
    EAT("forgotten_player.memory.eat"),
    FOOD_BREAD("forgotten_player.memory.food_bread"),
    FOOD_APPLE("forgotten_player.memory.food_apple"),
    FOOD_BEEF("forgotten_player.memory.food_beef"),
    FOOD_CARROT("forgotten_player.memory.food_carrot"),
    FOOD_POTATO("forgotten_player.memory.food_potato"),
    FOOD_PUMPKIN_PIE("forgotten_player.memory.food_pumpkin_pie"),
    USE_ITEMS("forgotten_player.memory.use_items"),
    ATTACK("forgotten_player.memory.attack"),
    SPRINT("forgotten_player.memory.sprint"),
    PICKUP("forgotten_player.memory.pickup"),
    CRAFT("forgotten_player.memory.craft"),
    MOB_TEXTURES("forgotten_player.memory.mob_textures"),
    BLOCK_TEXTURES("forgotten_player.memory.block_textures"),
    ITEM_TEXTURE_PERMANENT("forgotten_player.memory.item_texture_permanent"),
    MOB_TEXTURES_PERMANENT("forgotten_player.memory.mob_textures_permanent"),
    BLOCK_TEXTURES_PERMANENT("forgotten_player.memory.block_textures_permanent"),
    SPECIFIC_BLOCKS("forgotten_player.memory.specific_blocks");

    public final String translationKey;

    MemoryType(String translationKey) {
        this.translationKey = translationKey;
    }

    /**
     * True for five constants: the two temporary texture types and the three permanent ones.
     */
    public boolean isTextureMemory() {
        return this == MOB_TEXTURES || this == BLOCK_TEXTURES || this == ITEM_TEXTURE_PERMANENT || this == MOB_TEXTURES_PERMANENT || this == BLOCK_TEXTURES_PERMANENT;
    }

    /**
     * The permanent subset, which the ordinary random forget skips and reaches only through its
     * separate 6 in 100 roll.
     */
    public boolean isPermanentTexture() {
        return this == ITEM_TEXTURE_PERMANENT || this == MOB_TEXTURES_PERMANENT || this == BLOCK_TEXTURES_PERMANENT;
    }

    /**
     * A new array each call, so callers may change it freely; these six are the only types a major
     * loss can pick.
     */
    public static MemoryType[] majorTypes() {
        return new MemoryType[]{BREAK_BLOCKS, EAT, PLACE_BLOCKS, USE_ITEMS, MOB_TEXTURES, BLOCK_TEXTURES};
    }
}
