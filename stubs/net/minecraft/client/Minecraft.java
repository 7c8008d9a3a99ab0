// Stand-in for the game's Minecraft, the client: its texture manager, game mode and open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final TextureManager textures = new TextureManager();
    public MultiPlayerGameMode f_91072_;
    public Screen screen;

    public static Minecraft m_91087_() { return INSTANCE; }
    public TextureManager m_91097_() { return textures; }

    /** Opens a screen in an 854 x 480 window, or closes the open one with null. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 854, 480);
    }
}
