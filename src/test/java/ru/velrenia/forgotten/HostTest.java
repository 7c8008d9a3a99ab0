package ru.velrenia.forgotten;

import java.util.UUID;

import example.GameHost;

/** A new world and player for each test, on the mod loaded once by GameHost. */
abstract class HostTest {
    protected final GameHost host = new GameHost();
    protected final UUID id = host.player.m_20148_();

    protected MemoryData data() { return MemorySystem.data(host.player); }
}
