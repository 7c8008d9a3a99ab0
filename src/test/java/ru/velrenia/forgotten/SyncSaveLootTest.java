/*
 * Checks that the client mirror follows the server's memory and that mob textures turn black while
 * mob_textures is forgotten. It also checks that saving keeps every player's data and that two
 * loot tables gain both pills.
 */
package ru.velrenia.forgotten;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import ru.velrenia.forgotten.client.ClientMemoryState;

class SyncSaveLootTest extends HostTest {
    @Test
    void theClientGetsEveryChangeAndTheWholeSetAgain() {
        host.run("/forgotten forget doors");
        assertEquals(List.of(MemoryType.DOORS), host.client());
        for (String line : List.of("login", "respawn", "dimension")) {
            // Emptying the client state first shows that login, respawn and dimension change each
            // resend the whole set.
            ClientMemoryState.set(EnumSet.noneOf(MemoryType.class));
            assertEquals("client: [DOORS]\n", host.run(line));
        }
    }

    @Test
    void mobsAreDrawnBlackWhileMobTexturesIsForgotten() {
        String zombie = "mob minecraft:textures/entity/zombie/zombie.png";
        assertEquals("minecraft:textures/entity/zombie/zombie.png is drawn as it is\n", host.run(zombie));
        host.run("/forgotten forget mob_textures");
        // Drawn black means the texture manager holds a DynamicTexture whose first pixel is opaque
        // black.
        assertEquals("minecraft:textures/entity/zombie/zombie.png is drawn black\n", host.run(zombie));
        // A player skin stays as it is; with mob_textures the only forgotten type, one memory pill
        // brings the zombie texture back.
        assertFalse(host.drawnBlack(host.player, new ResourceLocation("textures/entity/player/wide/steve.png")));
        host.play("give forgotten_player:memory_pill", "use");
        assertEquals("minecraft:textures/entity/zombie/zombie.png is drawn as it is\n", host.run(zombie));
    }

    @Test
    void everyPlayersMemoriesComeBackAfterSaving() {
        // A second player on the same server, so saving must keep more than one player's data.
        ServerPlayer other = new ServerPlayer(host.server);
        MemorySystem.data(other).forget(other.m_20148_(), MemoryType.CRAFT);
        // Day 10 gives a major, so save has a major, its end day and its last day to carry; the
        // data object after is a new one.
        host.play("/forgotten forget doors", "/forgotten block minecraft:stone", "time 240000", "tick 20");
        MemoryData before = MemorySystem.data(host.player);
        MemoryType major = before.major(id);
        host.run("save");
        MemoryData after = MemorySystem.data(host.player);
        assertNotSame(before, after);
        assertEquals(EnumSet.of(MemoryType.DOORS, MemoryType.SPECIFIC_BLOCKS), after.get(id));
        assertEquals(Set.of("minecraft:stone"), after.forgottenBlocks(id));
        // The major lasts until day 11 and was last set on day 10.
        assertEquals(List.of(major, 11L, 10L), List.of(after.major(id), after.majorUntilDay(id), after.lastMajorDay(id)));
        assertEquals(EnumSet.of(MemoryType.CRAFT), after.get(other.m_20148_()));
    }

    @Test
    void listedChestsGetOneOfEachPill() {
        // Both chest tables gain one of each pill; the zombie table gains nothing from the mod.
        for (String table : List.of("minecraft:chests/village/village_weaponsmith", "minecraft:chests/simple_dungeon"))
            assertEquals("loot: [1 x forgotten_player:memory_pill, 1 x forgotten_player:golden_memory_pill]\n", host.run("loot " + table));
        assertEquals("loot: []\n", host.run("loot minecraft:entities/zombie"));
    }
}
