/*
 * Persistent per-player memory state, kept in six maps keyed by player UUID. `load` rebuilds it
 * from NBT, and `m_7176_` writes it back under a `players` compound. Each player's data sits under
 * that player's UUID string. Every mutator calls `m_77762_` after changing a map. Absent entries
 * read back as defaults: an empty set, 0 for `lastForget`, -1 for the day values and null for
 * `major`.
 */
package ru.velrenia.forgotten;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.level.saveddata.SavedData;

public class MemoryData extends SavedData {
    /**
     * Minor forgotten memory types per player, kept separate from the single major one.
     */
    private final Map<UUID, EnumSet<MemoryType>> memories = new HashMap<>();
    private final Map<UUID, Set<String>> forgottenBlocks = new HashMap<>();
    private final Map<UUID, Long> lastForget = new HashMap<>();
    /**
     * Holds at most one major memory per player. `majorUntilDay` is stored alongside it and
     * removed with it in `clearMajor`.
     */
    private final Map<UUID, MemoryType> major = new HashMap<>();
    private final Map<UUID, Long> majorUntilDay = new HashMap<>();
    private final Map<UUID, Long> lastMajorDay = new HashMap<>();

    /**
     * Errors are contained per player: a key that is not a UUID, or any exception inside one
     * entry, skips that player and keeps loading the rest.
     */
    public static MemoryData load(CompoundTag tag) {
        MemoryData d = new MemoryData();
        CompoundTag players = tag.m_128469_("players");

        for (String key : players.m_128431_()) {
            try {
                UUID id = UUID.fromString(key);
                CompoundTag p = players.m_128469_(key);

                EnumSet<MemoryType> set = EnumSet.noneOf(MemoryType.class);
                // 8 is the NBT string tag type
                ListTag list = p.m_128437_("memories", 8);

                for (int i = 0; i < list.size(); i++) {
                    // Unknown type names are dropped one by one, so a single stale name does not
                    // lose the player's other memories.
                    try { set.add(MemoryType.valueOf(list.m_128778_(i))); } catch (IllegalArgumentException ignored) {}
                }

                d.memories.put(id, set);
                d.lastForget.put(id, p.m_128454_("lastForget"));

                Set<String> blocks = new HashSet<>();
                ListTag blockList = p.m_128437_("forgottenBlocks", 8);
                for (int j = 0; j < blockList.size(); j++) blocks.add(blockList.m_128778_(j));
                d.forgottenBlocks.put(id, blocks);

                // `major` is read only when the key is present, because `m_7176_` omits it when no
                // major is set.
                if (p.m_128441_("major")) {
                    try { d.major.put(id, MemoryType.valueOf(p.m_128461_("major"))); } catch (IllegalArgumentException ignored) {}
                }
                d.majorUntilDay.put(id, p.m_128454_("majorUntilDay"));
                d.lastMajorDay.put(id, p.m_128454_("lastMajorDay"));
            } catch (Exception ignored) {}
        }
        return d;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CompoundTag players = new CompoundTag();
        // The players written are the union of the keys of four maps, so a player with only blocks
        // or only a timestamp is still saved.
        Set<UUID> allPlayers = new HashSet<>(memories.keySet());
        allPlayers.addAll(forgottenBlocks.keySet());
        allPlayers.addAll(lastForget.keySet());
        allPlayers.addAll(major.keySet());

        for (UUID id : allPlayers) {
            CompoundTag p = new CompoundTag();

            ListTag list = new ListTag();
            // The `EnumSet` iterates in ordinal order, so the saved list is always in enum
            // declaration order.
            for (MemoryType type : memories.getOrDefault(id, EnumSet.noneOf(MemoryType.class)))
                list.add(StringTag.m_129297_(type.name()));
            p.m_128365_("memories", list);

            p.m_128356_("lastForget", lastForget.getOrDefault(id, 0L));

            ListTag blockList = new ListTag();
            for (String blockId : forgottenBlocks.getOrDefault(id, Collections.emptySet()))
                blockList.add(StringTag.m_129297_(blockId));
            p.m_128365_("forgottenBlocks", blockList);

            MemoryType m = major.get(id);
            if (m != null) p.m_128359_("major", m.name());
            // -1 is written when no value exists, which matches the default returned by the
            // getters.
            p.m_128356_("majorUntilDay", majorUntilDay.getOrDefault(id, -1L));
            p.m_128356_("lastMajorDay", lastMajorDay.getOrDefault(id, -1L));
            players.m_128365_(id.toString(), p);
        }

        tag.m_128365_("players", players);
        return tag;
    }

    /**
     * Returns the live set and stores an empty one on first access. Callers that change it
     * directly skip `m_77762_`.
     */
    public Set<String> forgottenBlocks(UUID id) {
        return forgottenBlocks.computeIfAbsent(id, k -> new HashSet<>());
    }

    /**
     * `m_77762_` is called only when the id was actually new, and the boolean tells the caller
     * whether that happened.
     */
    public boolean forgetBlock(UUID id, String blockId) {
        boolean changed = forgottenBlocks(id).add(blockId);
        if (changed) m_77762_();
        return changed;
    }

    public void restoreBlock(UUID id, String blockId) {
        if (forgottenBlocks(id).remove(blockId)) m_77762_();
    }

    /**
     * Like `forgottenBlocks`, this returns the stored mutable set and creates it on demand.
     */
    public EnumSet<MemoryType> get(UUID id) { return memories.computeIfAbsent(id, k -> EnumSet.noneOf(MemoryType.class)); }
    /**
     * `forget` and `restore` call `m_77762_` even when the set did not change.
     */
    public void forget(UUID id, MemoryType type) { get(id).add(type); m_77762_(); }
    public void restore(UUID id, MemoryType type) { get(id).remove(type); m_77762_(); }
    public boolean has(UUID id, MemoryType type) { return get(id).contains(type); }

    public long lastForget(UUID id) { return lastForget.getOrDefault(id, 0L); }
    public void setLastForget(UUID id, long tick) { lastForget.put(id, tick); m_77762_(); }

    public MemoryType major(UUID id) { return major.get(id); }
    public long majorUntilDay(UUID id) { return majorUntilDay.getOrDefault(id, -1L); }
    public void setMajor(UUID id, MemoryType type, long untilDay) { major.put(id, type); majorUntilDay.put(id, untilDay); m_77762_(); }

    public void clearMajor(UUID id) { major.remove(id); majorUntilDay.remove(id); m_77762_(); }

    public long lastMajorDay(UUID id) { return lastMajorDay.getOrDefault(id, -1L); }
    public void setLastMajorDay(UUID id, long day) { lastMajorDay.put(id, day); m_77762_(); }

    /**
     * Works on a copy, so adding the major type never leaks into the stored minor set. For
     * example, minor `{SPECIFIC_BLOCKS}` plus a major `X` returns `{SPECIFIC_BLOCKS, X}`, while
     * `memories` keeps only `SPECIFIC_BLOCKS`.
     */
    public EnumSet<MemoryType> allForgotten(UUID id) {
        EnumSet<MemoryType> result = EnumSet.copyOf(get(id));
        MemoryType m = major(id);
        if (m != null) result.add(m);
        return result;
    }
}
