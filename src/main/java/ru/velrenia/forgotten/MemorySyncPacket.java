/*
 * A network message that carries a player's set of forgotten memory types to the client, where
 * `ClientMemoryState` stores it. The set travels as a count followed by each type's ordinal.
 */
package ru.velrenia.forgotten;

import java.util.EnumSet;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import ru.velrenia.forgotten.client.ClientMemoryState;

public record MemorySyncPacket(EnumSet<MemoryType> memories) {

    /**
     * Ordinals depend on enum declaration order, so both sides must share the same `MemoryType`
     * layout.
     */
    public static void encode(MemorySyncPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.memories.size());
        for (MemoryType type : msg.memories) buf.m_130130_(type.ordinal());
    }

    public static MemorySyncPacket decode(FriendlyByteBuf buf) {
        EnumSet<MemoryType> set = EnumSet.noneOf(MemoryType.class);
        int count = buf.m_130242_();
        for (int i = 0; i < count; i++) {
            int ordinal = buf.m_130242_();
            // Ordinals out of range are discarded instead of throwing, so the client ends up with
            // only the types it knows.
            if (ordinal >= 0 && ordinal < MemoryType.values().length) {
                set.add(MemoryType.values()[ordinal]);
            }
        }
        return new MemorySyncPacket(set);
    }

    public static void handle(MemorySyncPacket msg, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();

        // The state update is queued with `enqueueWork`, not applied on the network thread that
        // runs this handler.
        ctx.enqueueWork(() -> {
            ClientMemoryState.set(msg.memories());
        });

        // The packet is marked handled right away, even though the queued update may not have run
        // yet.
        ctx.setPacketHandled(true);
    }
}
