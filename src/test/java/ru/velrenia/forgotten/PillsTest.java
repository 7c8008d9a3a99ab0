/*
 * Tests the two pills through GameHost. The memory pill restores one forgotten type, and the
 * golden pill opens the menu, whose numbered buttons restore the type clicked. The menu's text is
 * printed whenever the screen changes, so each page can be checked line by line.
 */
package ru.velrenia.forgotten;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PillsTest extends HostTest {
    @Test
    void memoryPillRestoresOneMemoryOrStays() {
        // Two pills given, one used: one is left and doors are remembered.
        String out = host.play("/forgotten forget doors", "give forgotten_player:memory_pill 2", "use");
        assertTrue(out.endsWith("use: allowed, hand: 1 x forgotten_player:memory_pill\n> You remember again: Opening doors\n"), out);
        // SPECIFIC_BLOCKS with no block behind it leaves nothing to restore.
        data().forget(id, MemoryType.SPECIFIC_BLOCKS);
        // The stack stays at 1, so a pill with nothing to restore is not spent.
        assertEquals("use: allowed, hand: 1 x forgotten_player:memory_pill\n> There is nothing to remember\n", host.run("use"));
    }

    @Test
    void goldenPillOpensTheMenuAndAClickRestoresThatType() {
        String out = host.play("/forgotten forget doors", "/forgotten forget eat", "give forgotten_player:golden_memory_pill 2", "use");
        // Opening the menu spends one pill; each button is listed with the index that click takes.
        assertTrue(out.endsWith("hand: 1 x forgotten_player:golden_memory_pill\nscreen:\n  Memories\n  1 / 1\n  [0] Opening doors\n  [1] Eating\n"), out);
        assertEquals("> You remember again: Opening doors\nscreen closed\n", host.run("click 0"));
        assertEquals(EnumSet.of(MemoryType.EAT), data().allForgotten(id));
    }

    @Test
    void goldenPillWithNothingForgottenStays() {
        // split drops the give line, keeping only the use output, in which the stack is still 2.
        assertEquals("use: allowed, hand: 2 x forgotten_player:golden_memory_pill\n> There is nothing to remember\n",
                host.play("give forgotten_player:golden_memory_pill 2", "use").split("\n", 2)[1]);
    }

    @Test
    void theScreenShowsEightTypesAPage() {
        // The first nine constants fill one page of eight plus a next button at index 8; page 2
        // holds the ninth and a back button, and click 0 there restores FOOD_CARROT alone.
        for (int i = 0; i < 9; i++) data().forget(id, MemoryType.values()[i]);
        String out = host.play("give forgotten_player:golden_memory_pill", "use");
        assertTrue(out.endsWith("  1 / 2\n  [0] Opening doors\n  [1] Opening chests\n  [2] Breaking blocks\n  [3] Placing blocks\n  [4] Eating\n  [5] Eating bread\n  [6] Eating apples\n  [7] Eating beef\n  [8] Далее >\n"), out);
        assertEquals("screen:\n  Memories\n  2 / 2\n  [0] Eating carrots\n  [1] < Назад\n", host.run("click 8"));
        host.run("click 0");
        assertTrue(data().has(id, MemoryType.FOOD_BEEF) && !data().has(id, MemoryType.FOOD_CARROT));
    }

    @Test
    void clicksClearSpecificBlocksAndAMajorLoss() {
        host.play("/forgotten block minecraft:stone", "/forgotten block minecraft:dirt");
        data().setMajor(id, MemoryType.EAT, 1);
        // One click clears every forgotten block at once; after the second click nothing is
        // forgotten and the major is gone.
        host.play("give forgotten_player:golden_memory_pill 2", "use", "click 1");
        assertEquals(Set.of(), data().forgottenBlocks(id));
        host.play("use", "click 0");
        assertNull(data().major(id));
        assertEquals(EnumSet.noneOf(MemoryType.class), data().allForgotten(id));
    }
}
