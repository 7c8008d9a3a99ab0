// Stand-in for the game's Screen: buttons are drawn as "[n] label" lines.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<Button> renderables = new ArrayList<>();
    protected final Component f_96539_;
    protected final Font f_96547_ = new Font();
    protected Minecraft f_96541_;
    protected int width, height;

    protected Screen(Component title) { f_96539_ = title; }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        this.width = width;
        this.height = height;
        m_232761_();
    }

    protected void m_7856_() {}
    protected void m_232761_() { renderables.clear(); m_7856_(); }
    protected Button m_142416_(Button button) { renderables.add(button); return button; }
    /**
     * Draws nothing here; the game's renderBackground darkens or fills the screen behind it.
     */
    public void m_280273_(GuiGraphics g) {}

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < renderables.size(); i++) g.lines.add("[" + i + "] " + renderables.get(i).message.getString());
    }
}
