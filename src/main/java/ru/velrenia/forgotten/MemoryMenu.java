/*
 * A slotless menu that shows a player's forgotten memories and lets a button click restore one.
 * `open` takes a snapshot of `allForgotten` on the server. It hands that list to the server-side
 * menu and also writes a golden flag, a count and the ordinals into the open buffer. The client
 * constructor reads them back in the same order, so button index `i` names the same type on both
 * sides. A click is resolved by `m_6366_` against current server data.
 */
package ru.velrenia.forgotten;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;

public class MemoryMenu extends AbstractContainerMenu {
    private final boolean golden;
    private final List<MemoryType> available;

    private MemoryMenu(int id, Inventory inv, boolean golden, List<MemoryType> available) {
        super(ModMenus.MEMORY.get(), id);
        this.golden = golden;
        this.available = available;
    }

    public MemoryMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, buf.readBoolean(), readTypes(buf));
    }

    /**
     * Ordinals outside the enum's range are skipped, so the client list can be shorter than the
     * count sent.
     */
    private static List<MemoryType> readTypes(FriendlyByteBuf buf) {
        int count = buf.m_130242_();
        List<MemoryType> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int ordinal = buf.m_130242_();
            if (ordinal >= 0 && ordinal < MemoryType.values().length) list.add(MemoryType.values()[ordinal]);
        }
        return list;
    }

    public static void open(ServerPlayer p, boolean golden) {
        var d = MemorySystem.data(p);
        // This is a snapshot taken at open time. Later changes to the player's data do not update
        // `available`.
        List<MemoryType> forgotten = new ArrayList<>(d.allForgotten(p.m_20148_()));

        NetworkHooks.openScreen(p, new SimpleMenuProvider((id, inv, player) -> new MemoryMenu(id, inv, golden, forgotten),
                Component.m_237115_("container.forgotten_player.memory")), buf -> {
            buf.writeBoolean(golden);
            buf.m_130130_(forgotten.size());
            for (MemoryType type : forgotten) buf.m_130130_(type.ordinal());
        });
    }

    public boolean isGolden() { return golden; }
    public List<MemoryType> getAvailable() { return available; }

    @Override
    public boolean m_6366_(Player player, int id) {
        if (!(player instanceof ServerPlayer sp)) return false;
        // Rejects button ids that do not index the snapshot list.
        if (id < 0 || id >= available.size()) return false;

        MemoryType type = available.get(id);
        var d = MemorySystem.data(sp);

        // `SPECIFIC_BLOCKS` is checked first. It clears the live block set directly, then calls
        // `restore`, so every forgotten block returns at once.
        if (type == MemoryType.SPECIFIC_BLOCKS) {
            d.forgottenBlocks(sp.m_20148_()).clear();
            d.restore(sp.m_20148_(), MemoryType.SPECIFIC_BLOCKS);
            NetworkHandler.sync(sp);
            sp.m_5661_(Component.m_237110_("forgotten_player.restored", Component.m_237115_(type.translationKey)), false);
            sp.m_6915_();
            return true;
        }

        // Minor memories are checked before the major one. If a type is both a minor memory and
        // the major, one click restores only the minor entry and the major stays set.
        if (d.has(sp.m_20148_(), type)) {
            d.restore(sp.m_20148_(), type);
            NetworkHandler.sync(sp);
            sp.m_5661_(Component.m_237110_("forgotten_player.restored", Component.m_237115_(type.translationKey)), false);
            sp.m_6915_();
            return true;
        }

        // Clearing the major also drops its `majorUntilDay`.
        if (d.major(sp.m_20148_()) == type) {
            d.clearMajor(sp.m_20148_());
            NetworkHandler.sync(sp);
            sp.m_5661_(Component.m_237110_("forgotten_player.restored", Component.m_237115_(type.translationKey)), false);
            sp.m_6915_();
            return true;
        }

        // Reached when the type in the snapshot is no longer forgotten in either form, so nothing
        // changes.
        return false;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    @Override
    public boolean m_6875_(Player player) { return true; }
}
