// Stand-in for the game's ServerPlayer: what it is told goes to the host's output.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    /** Chat and action-bar messages, in words. */
    public final List<String> told = new ArrayList<>();
    public int containerCounter;

    public ServerPlayer(MinecraftServer server) {
        super(server.m_129783_());
        f_8924_ = server;
    }

    public void m_5661_(Component message, boolean actionBar) { told.add((actionBar ? "[action bar] " : "") + message.getString()); }

    /** Closes the open menu and, on this player's client, its screen. */
    public void m_6915_() {
        containerMenu = null;
        Minecraft.m_91087_().setScreen(null);
    }
}
