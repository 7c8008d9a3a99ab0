/*
 * Covers timed forgetting, the daily major loss and the cancelling of forgotten actions. It moves
 * ticks and day time through GameHost lines and checks the messages, whether each posted event was
 * cancelled, and the stored MemoryData.
 */
package ru.velrenia.forgotten;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MemorySystemTest extends HostTest {
    @Test
    void oneTypeIsForgottenEvery1200Ticks() {
        // 1199 ticks print nothing; the 1200th prints the loss and leaves exactly one type
        // forgotten.
        assertEquals("", host.run("tick 1199"));
        assertTrue(host.run("tick 1").startsWith("> You have forgotten: "));
        assertEquals(1, data().allForgotten(id).size());
    }

    @Test
    void aMajorLossComesOnDayTenAndEndsOnDayEleven() {
        // At 24000 ticks a day, day time 240000 is day 10 and 264000 is day 11; twenty ticks
        // follow each jump, the first setting a major from majorTypes() and the second clearing
        // it.
        assertTrue(host.play("time 240000", "tick 20").startsWith("> A great loss of memory today: "));
        assertTrue(List.of(MemoryType.majorTypes()).contains(data().major(id)));
        host.play("time 264000", "tick 20");
        assertNull(data().major(id));
    }

    @Test
    void aMajorLossComesOnceADay() {
        host.play("time 240000", "tick 20");
        MemorySystem.restoreRandom(host.player); // a pill's use would be cancelled when the major is USE_ITEMS
        // A second run of twenty ticks on the same day must not bring back a major.
        host.run("tick 20");
        assertNull(data().major(id));
    }

    @Test
    void forgottenActionsAreCancelled() {
        // Each pair is a type for forget and the host line it governs: allowed before the forget,
        // cancelled after, with startsWith leaving room for a message.
        String[][] cases = {{"doors", "open minecraft:oak_door"}, {"chests", "open minecraft:chest"}, {"break_blocks", "break minecraft:stone"},
                {"place_blocks", "place minecraft:stone"}, {"attack", "attack"}, {"pickup", "pickup"}};
        for (String[] c : cases) {
            assertEquals(c[1] + ": allowed\n", host.run(c[1]));
            host.run("/forgotten forget " + c[0]);
            assertTrue(host.run(c[1]).startsWith(c[1] + ": cancelled\n"), c[0]);
        }
        // With break_blocks and place_blocks forgotten any block is refused, and the message is
        // the general one, not the per-block one of the next test.
        assertEquals("break minecraft:dirt: cancelled\n> [action bar] You don't remember how to break blocks\n", host.run("break minecraft:dirt"));
        assertEquals("place minecraft:dirt: cancelled\n> [action bar] You don't remember how to place blocks\n", host.run("place minecraft:dirt"));
    }

    @Test
    void aForgottenBlockCannotBeBrokenOrPlaced() {
        String out = host.play("/forgotten block minecraft:stone", "break minecraft:stone", "place minecraft:stone", "break minecraft:dirt", "place minecraft:dirt");
        assertTrue(out.endsWith("break minecraft:stone: cancelled\n> [action bar] You don't remember how to break this block\n"
                + "place minecraft:stone: cancelled\n> [action bar] You don't remember how to place this block\n"
                + "break minecraft:dirt: allowed\nplace minecraft:dirt: allowed\n"), out);
    }

    @Test
    void forgottenFoodsEatingAndItemUseAreCancelled() {
        // Bread is refused once food_bread is forgotten while an apple still passes until eat is;
        // use_items then refuses even the pill, which stays at 1 in the hand.
        assertTrue(host.play("give minecraft:bread", "use").endsWith("use: allowed, hand: 1 x minecraft:bread\n"));
        host.run("/forgotten forget food_bread");
        assertTrue(host.run("use").startsWith("use: cancelled"));
        assertTrue(host.play("give minecraft:apple", "use").endsWith("use: allowed, hand: 1 x minecraft:apple\n"));
        host.run("/forgotten forget eat");
        assertTrue(host.run("use").startsWith("use: cancelled"));
        host.run("/forgotten forget use_items");
        assertTrue(host.play("give forgotten_player:memory_pill", "use").endsWith("use: cancelled, hand: 1 x forgotten_player:memory_pill\n"));
    }

    @Test
    void craftingYieldsNothingAndSprintingStops() {
        // sprint ticks until the tick count is a multiple of 20: the first run stops at 20, so the
        // second goes on to 40; a forgotten craft leaves the crafted stack at 0.
        assertEquals("crafted: 1 x minecraft:bread\nsprinting after 20 ticks: true\n", host.play("craft minecraft:bread", "sprint"));
        host.play("/forgotten forget craft", "/forgotten forget sprint");
        assertEquals("crafted: 0 x minecraft:bread\nsprinting after 40 ticks: false\n", host.play("craft minecraft:bread", "sprint"));
    }
}
