// Stand-in for the game's LootTable: its pools, and one roll of them for the host.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) { pools.add(pool); }

    public List<ItemStack> roll() {
        List<ItemStack> out = new ArrayList<>();
        for (LootPool pool : pools) pool.roll(out);
        return out;
    }
}
