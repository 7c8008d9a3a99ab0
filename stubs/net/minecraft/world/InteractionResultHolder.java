// Stand-in for the game's InteractionResultHolder.
package net.minecraft.world;

/**
 * The result is a plain string here, not the game's InteractionResult.
 */
public record InteractionResultHolder<T>(String result, T object) {
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) { return new InteractionResultHolder<>(clientSide ? "success" : "consume", object); }
}
