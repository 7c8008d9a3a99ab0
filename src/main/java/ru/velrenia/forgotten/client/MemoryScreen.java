/*
 * Paged chooser over the menu's available memory types: m_7856_ builds up to eight buttons for the
 * current page in a two-column grid plus back and next buttons, and m_88315_ draws the panel,
 * title, page counter or empty message before the widgets. Clicking a type sends the menu id and
 * that type's index in the full list through the game mode; page exists only in this screen.
 */
package ru.velrenia.forgotten.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import ru.velrenia.forgotten.MemoryMenu;
import ru.velrenia.forgotten.MemoryType;

public class MemoryScreen extends AbstractContainerScreen<MemoryMenu> {
    private int page = 0;
    private static final int PAGE_SIZE = 8;

    public MemoryScreen(MemoryMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Panel is 420 by 190, wide enough for two 190-pixel columns with a 15-pixel gap inside
        // 12-pixel margins.
        this.f_97726_ = 420;
        this.f_97727_ = 190;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int start = page * PAGE_SIZE;
        int end = Math.min(this.f_97732_.getAvailable().size(), start + PAGE_SIZE);
        int btnW = 190, btnH = 24;

        // Example: 19 types on page 1 give start 8 and end min(19, 16) = 16; i = 13 lands in col
        // 1, row 2, at x offset 12 + 205 = 217 and y offset 25 + 60 = 85.
        for (int i = start; i < end; i++) {
            int col  = (i - start) % 2;
            int row  = (i - start) / 2;
            // idx keeps the absolute index, not the position on the page, because the click
            // handler addresses the full available list.
            int idx = i;
            MemoryType type = this.f_97732_.getAvailable().get(i);

            this.m_142416_(Button.m_253074_(
                            Component.m_237115_(type.translationKey),
                            b -> {
                                if (this.f_96541_.f_91072_ != null) {
                                    this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, idx);
                                }
                            }
                    ).m_252987_(
                            this.f_97735_ + 12 + (col * (btnW + 15)),
                            this.f_97736_ + 25 + (row * (btnH + 6)),
                            btnW, btnH)
                    .m_253136_());
        }
        // --- Кнопки перелистывания ---
        if (page > 0) {
            this.m_142416_(Button.m_253074_(Component.m_237113_("< Назад"),
                            b -> { page--; m_232761_(); }
                    ).m_252987_(this.f_97735_ + 45, this.f_97736_ + this.f_97727_ - 30, 100, 20)
                    .m_253136_());
        }
        if (end < this.f_97732_.getAvailable().size()) {
            this.m_142416_(Button.m_253074_(Component.m_237113_("Далее >"),
                            b -> { page++; m_232761_(); }
                    ).m_252987_(this.f_97735_ + this.f_97726_ - 145, this.f_97736_ + this.f_97727_ - 30, 100, 20)
                    .m_253136_());
        }
    }

    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mx, int my) {
        // пусто — подложку рисуем в render()
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        this.m_280273_(g);
        g.m_280509_(this.f_97735_, this.f_97736_, this.f_97735_ + this.f_97726_, this.f_97736_ + this.f_97727_, 0xEE171717);
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_97735_ + this.f_97726_ / 2, this.f_97736_ + 8, 0xFFFFFF);

        if (!this.f_97732_.getAvailable().isEmpty()) {
            g.m_280653_(this.f_96547_, Component.m_237113_(
                            (page + 1) + " / " +
                                    Math.max(1, ((this.f_97732_.getAvailable().size() + PAGE_SIZE - 1) / PAGE_SIZE))),
                    this.f_97735_ + this.f_97726_ / 2,
                    this.f_97736_ + this.f_97727_ - 24,
                    0xCCCCCC);
        }

        if (this.f_97732_.getAvailable().isEmpty()) {
            g.m_280653_(this.f_96547_, Component.m_237115_("forgotten_player.nothing_to_restore"), this.f_97735_ + this.f_97726_ / 2, this.f_97736_ + 40, 0xAAAAAA);
        }

        // Called last so the buttons are drawn over the dark panel.
        super.m_88315_(g, mx, my, pt);
    }
}
