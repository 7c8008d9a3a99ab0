/*
 * Checks what loading the mod registers and how the /forgotten command tree behaves. Each test
 * feeds lines to a fresh GameHost from HostTest and reads back both the printed text and the
 * player's MemoryData. In that text, lines opening with "> " are messages sent to the player, and
 * "failed: " carries a command's error, so each test pins the replies and the stored state
 * together.
 */
package ru.velrenia.forgotten;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import example.GameHost;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class CommandsTest extends HostTest {
    @Test
    void loadingRegistersBothPillsAndTheMenu() {
        // Each pill id must resolve to a registered item whose stack size is 16.
        for (String item : List.of("forgotten_player:memory_pill", "forgotten_player:golden_memory_pill"))
            assertEquals(16, ForgeRegistries.ITEMS.get(new ResourceLocation(item)).maxStackSize);
        // The menu type must be registered under forgotten_player:memory.
        assertTrue(ForgeRegistries.MENU_TYPES.m_7804_(new ResourceLocation("forgotten_player:memory")));
    }

    @Test
    void bothPillsGoIntoTheOneTab() {
        // GameHost.TABS holds what each tab's build event collected at load. List equality pins
        // both pills, memory pill first, in f_256839_, and nothing at all in TOOLS_AND_UTILITIES.
        assertEquals(List.of(ForgottenPlayerMod.MEMORY_PILL.get(), ForgottenPlayerMod.GOLDEN_MEMORY_PILL.get()), GameHost.TABS.get(CreativeModeTabs.f_256839_));
        assertEquals(List.of(), GameHost.TABS.get(CreativeModeTabs.TOOLS_AND_UTILITIES));
    }

    @Test
    void helpShowsTheUsage() {
        assertTrue(host.run("/forgotten help").startsWith("> /forgotten list | /forgotten forget <MEMORY_TYPE> | "));
    }

    @Test
    void listShowsTypesAndBlocksToPlayersOnly() throws CommandSyntaxException {
        // play joins the output of all three lines, so only the tail, the list reply, is pinned;
        // blocking stone adds SPECIFIC_BLOCKS beside DOORS.
        String out = host.play("/forgotten forget doors", "/forgotten block minecraft:stone", "/forgotten list");
        assertTrue(out.endsWith("> Forgotten: [DOORS, SPECIFIC_BLOCKS] | blocks: [minecraft:stone]\n"), out);
        List<String> told = new ArrayList<>();
        // A source with a null player at level 4 still runs list, but the command returns 0 and
        // sends nothing to the collected messages.
        assertEquals(0, host.dispatcher.execute("forgotten list", new CommandSourceStack(null, 4, told::add)));
        assertEquals(List.of(), told);
    }

    @Test
    void forgetTakesAnyCaseAndRefusesUnknownTypes() {
        // The type name matches whatever its case, and the reply uses the enum constant's name.
        assertEquals("> Forgot: SPECIFIC_BLOCKS\n", host.run("/forgotten forget Specific_Blocks"));
        assertEquals("> failed: Unknown memory type. Use /forgotten help\n", host.run("/forgotten forget nonsense"));
        // Only the good forget left a mark: the unknown type added nothing.
        assertEquals(EnumSet.of(MemoryType.SPECIFIC_BLOCKS), data().allForgotten(id));
    }

    @Test
    void blockForgetsOnlyRegisteredBlocks() {
        assertEquals("> failed: Unknown block: minecraft:nope\n", host.run("/forgotten block minecraft:nope"));
        // A failed block leaves no type forgotten, not even SPECIFIC_BLOCKS.
        assertEquals(EnumSet.noneOf(MemoryType.class), data().allForgotten(id));
        host.run("/forgotten block minecraft:stone");
        assertEquals(Set.of("minecraft:stone"), data().forgottenBlocks(id));
        assertTrue(data().has(id, MemoryType.SPECIFIC_BLOCKS));
    }

    @Test
    void restoreblockClearsSpecificBlocksWithTheLastBlock() {
        // Dirt is still forgotten after stone is restored, so SPECIFIC_BLOCKS stays until its last
        // block goes.
        host.play("/forgotten block minecraft:stone", "/forgotten block minecraft:dirt", "/forgotten restoreblock minecraft:stone");
        assertTrue(data().has(id, MemoryType.SPECIFIC_BLOCKS));
        assertEquals("> Restored block: minecraft:dirt\n", host.run("/forgotten restoreblock minecraft:dirt"));
        assertFalse(data().has(id, MemoryType.SPECIFIC_BLOCKS));
    }

    @Test
    void everyCommandNeedsLevelTwo() {
        // At level 0 the run fails and suggesting an empty word finds nothing, as nodes whose
        // requirement fails are skipped; level 2 is enough.
        host.op = 0;
        assertTrue(host.run("/forgotten help").startsWith("failed: "));
        assertEquals("suggestions: []\n", host.run("?/forgotten "));
        host.op = 2;
        assertTrue(host.run("/forgotten help").startsWith("> /forgotten list"));
    }

    @Test
    void suggestionsOfferSubcommandsTypesAndBlocks() {
        // Literals match by prefix; the lower-case "do" still yields DOORS, and block ids are
        // offered by prefix too.
        assertEquals("suggestions: [restoreblock]\n", host.run("?/forgotten re"));
        assertEquals("suggestions: [DOORS]\n", host.run("?/forgotten forget do"));
        assertEquals("suggestions: [minecraft:oak_door]\n", host.run("?/forgotten block minecraft:oak"));
    }
}
