// Stand-in for the game's GuiGraphics: no renderer; the text drawn is kept as lines.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}
    public void m_280653_(Font font, Component text, int x, int y, int color) { lines.add(text.getString()); }
}
