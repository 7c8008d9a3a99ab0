// Stand-in for the game's LootPool and its builder: weighted entries, a constant number of rolls; the name is not kept.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootPool {
    private static final Random RANDOM = new Random();
    private final ConstantValue rolls;
    private final List<LootItem> entries;

    private LootPool(Builder b) {
        rolls = b.rolls;
        entries = b.entries;
    }

    public static Builder m_79043_() { return new Builder(); }

    void roll(List<ItemStack> out) {
        int total = entries.stream().mapToInt(LootItem::weight).sum();
        for (int i = 0; i < rolls.value(); i++) {
            // With no entries total is 0 and nextInt throws; the game's pool simply yields
            // nothing.
            int r = RANDOM.nextInt(total);
            for (LootItem e : entries) {
                if ((r -= e.weight()) < 0) {
                    out.add(new ItemStack(e.item(), 1));
                    break;
                }
            }
        }
    }

    public static class Builder {
        private ConstantValue rolls = ConstantValue.m_165692_(1);
        private final List<LootItem> entries = new ArrayList<>();

        public Builder name(String name) { return this; }
        public Builder m_165133_(ConstantValue rolls) { this.rolls = rolls; return this; }
        public Builder m_79076_(LootItem entry) { entries.add(entry); return this; }
        public LootPool m_79082_() { return new LootPool(this); }
    }
}
