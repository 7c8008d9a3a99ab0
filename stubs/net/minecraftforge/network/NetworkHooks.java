// Stand-in for Forge's NetworkHooks: opens a menu on the server and, from the bytes sent, its screen on the client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openScreen(ServerPlayer player, SimpleMenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        AbstractContainerMenu menu = provider.menu().createMenu(++player.containerCounter, player.inventory, player);
        player.containerMenu = menu;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buf);
        // The client's side: the menu rebuilt from the bytes, and its screen.
        Inventory inventory = new Inventory();
        AbstractContainerMenu clientMenu = menu.type.factory().create(menu.f_38840_, inventory, buf);
        Minecraft.m_91087_().setScreen(MenuScreens.create((MenuType) menu.type, clientMenu, inventory, provider.title()));
    }
}
