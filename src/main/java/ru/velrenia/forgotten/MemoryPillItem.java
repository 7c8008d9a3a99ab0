/*
 * A usable item that asks `MemorySystem.restoreRandom` to give back one forgotten memory. It
 * consumes a pill only when something was actually restored.
 */
package ru.velrenia.forgotten;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MemoryPillItem extends Item {
    public MemoryPillItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The restore runs only when `f_46443_` is false and the player is a `ServerPlayer`.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            MemoryType restored = MemorySystem.restoreRandom(sp);

            // A null result means nothing was restorable. The stack is left whole, and the player
            // gets a message instead.
            if (restored != null) {
                stack.m_41774_(1);
            } else {
                sp.m_5661_(Component.m_237115_("forgotten_player.nothing_to_restore"), false);
            }
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
