package ru.velrenia.forgotten;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GoldenMemoryPillItem extends Item {
    public GoldenMemoryPillItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Runs on the server only; with something forgotten a pill is used up and the memory menu
        // opens to choose what comes back, otherwise the stack is kept and a message is sent.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            if (!MemorySystem.data(sp).allForgotten(sp.m_20148_()).isEmpty()) {
                stack.m_41774_(1);
                MemoryMenu.open(sp, true);
            } else {
                sp.m_5661_(Component.m_237115_("forgotten_player.nothing_to_restore"), false);
            }
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
