/*
 * Owns the single network channel and pushes a player's full forgotten set to that player's client
 * as a MemorySyncPacket.
 */
package ru.velrenia.forgotten;

import java.util.EnumSet;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {
    private static final String VERSION = "1";
    private static SimpleChannel channel;
    private static int id = 0;
    private NetworkHandler() {}

    public static void register() {
        // Repeat calls return early, so message ids are not registered twice.
        if (channel != null) return;
        // Both sides must report version 1 to connect.
        channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(ForgottenPlayerMod.MODID, "main"), () -> VERSION, VERSION::equals, VERSION::equals);
        channel.registerMessage(id++, MemorySyncPacket.class, MemorySyncPacket::encode, MemorySyncPacket::decode, MemorySyncPacket::handle);
    }

    public static void sync(ServerPlayer player) {
        // sync calls made before register() are dropped without error.
        if (channel == null) return;
        MemoryData d = MemorySystem.data(player);
        EnumSet<MemoryType> set = d.allForgotten(player.m_20148_());
        // PacketDistributor.PLAYER sends only to this player.
        channel.send(PacketDistributor.PLAYER.with(() -> player), new MemorySyncPacket(set));
    }
}
