/*
 * Adds two memory pill items, a menu type and an operator command tree, `/forgotten`, that lets a
 * player forget or restore memory types and individual block ids. The constructor wires everything
 * to the event buses. Each command handler reads or changes the player's `MemoryData` through
 * `MemorySystem.data` and then calls `NetworkHandler.sync`. That call pushes the new state to that
 * player's client.
 */
package ru.velrenia.forgotten;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(ForgottenPlayerMod.MODID)
public class ForgottenPlayerMod {
    public static final String MODID = "forgotten_player";

    /**
     * Entries are declared here but only created when `ITEMS.register(bus)` in the constructor
     * hooks this register onto the mod bus.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * The supplier builds a new `MemoryPillItem` when the registry asks for it. Both pills pass
     * the same `m_41487_(16)` call on their properties.
     */
    public static final RegistryObject<Item> MEMORY_PILL =
            ITEMS.register("memory_pill", ()-> new MemoryPillItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> GOLDEN_MEMORY_PILL =
            ITEMS.register("golden_memory_pill",()-> new GoldenMemoryPillItem(new Item.Properties().m_41487_(16)));

    /**
     * `ITEMS` and `ModMenus.MENUS` must be attached to the mod bus here, before registry events
     * fire, or the pills and the menu type would never exist. Commands listen on the global Forge
     * bus, while the creative tab listener goes on the mod bus.
     */
    public ForgottenPlayerMod() {
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(bus);
        ModMenus.MENUS.register(bus);
        MemorySystem.register();
        NetworkHandler.register();
        bus.addListener(this::creativeTab);
        MinecraftForge.EVENT_BUS.addListener(this::registerCommands);
    }

    private void registerCommands(RegisterCommandsEvent e) {
        // Every subcommand hangs off one literal, so the single `requires(s -> s.m_6761_(2))`
        // check gates the whole tree.
        e.getDispatcher().register(Commands.m_82127_("forgotten").requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("help").executes(c -> {
                    // Returns 1 after building a single line of usage text that names all four
                    // subcommands.
                    c.getSource().m_288197_(() -> Component.m_237113_("/forgotten list | /forgotten forget <MEMORY_TYPE> | /forgotten block <minecraft:block_id> | /forgotten restoreblock <minecraft:block_id>"), false);
                    return 1;
                }))
                .then(Commands.m_82127_("list").executes(c -> {
                    // The handlers below only act when the source's entity is a `ServerPlayer`.
                    // For any other source they change nothing and return 0.
                    var p = c.getSource().m_81373_();
                    if (p instanceof ServerPlayer sp) {
                        var d = MemorySystem.data(sp);
                        // Reports `allForgotten`, which includes the major memory if one is set,
                        // followed by the raw block id set for that player's UUID.
                        c.getSource().m_288197_(() -> Component.m_237113_("Forgotten: " + d.allForgotten(sp.m_20148_()) + " | blocks: " + d.forgottenBlocks(sp.m_20148_())), false);
                        return 1;
                    }
                    return 0;
                }))
                .then(Commands.m_82127_("forget").then(Commands.m_82129_("memory", StringArgumentType.word())
                                .suggests((c, b) -> SharedSuggestionProvider.m_82981_(Arrays.stream(MemoryType.values()).map(Enum::name), b))
                                .executes(c -> {
                                    // As with `list`, a source that is not a `ServerPlayer` gets 0
                                    // and no message.
                                    var p = c.getSource().m_81373_();
                                    if (p instanceof ServerPlayer sp) {
                                        // Upper-casing makes the argument case-insensitive:
                                        // `specific_blocks` becomes `SPECIFIC_BLOCKS`. A name that
                                        // matches no constant makes `valueOf` throw
                                        // `IllegalArgumentException`, which is caught below and
                                        // reported as an error.
                                        try { var t = MemoryType.valueOf(StringArgumentType.getString(c,"memory").toUpperCase(Locale.ROOT));
                                            // The state is saved first and then synced, so the
                                            // client sees the new flag before the confirmation
                                            // text.
                                            MemorySystem.data(sp).forget(sp.m_20148_(), t); NetworkHandler.sync(sp); c.getSource().m_288197_(() -> Component.m_237113_("Forgot: " + t.name()), false); return 1;
                                        } catch (IllegalArgumentException ex) { c.getSource().m_81352_(Component.m_237113_("Unknown memory type. Use /forgotten help")); return 0; }
                                    }
                                    return 0;
                                })
                        ))
                .then(Commands.m_82127_("block").then(Commands.m_82129_("block", ResourceLocationArgument.m_106984_())
                        .suggests((c,b) -> SharedSuggestionProvider.m_82981_(BuiltInRegistries.f_256975_.m_6566_().stream().map(Object::toString), b))
                        .executes(c -> {
                            // An id that fails the registry check is rejected with no state
                            // change. Otherwise the id string is added to the player's block set
                            // and `SPECIFIC_BLOCKS` is marked as forgotten. Repeating the same id
                            // leaves the set unchanged, but `forget` still runs and the reply is
                            // the same.
                            var p=c.getSource().m_81373_(); if (p instanceof ServerPlayer sp) { var id=ResourceLocationArgument.m_107011_(c,"block"); if(!BuiltInRegistries.f_256975_.m_7804_(id)){c.getSource().m_81352_(Component.m_237113_("Unknown block: "+id)); return 0;} MemorySystem.data(sp).forgetBlock(sp.m_20148_(), id.toString()); MemorySystem.data(sp).forget(sp.m_20148_(), MemoryType.SPECIFIC_BLOCKS); NetworkHandler.sync(sp); c.getSource().m_288197_(() -> Component.m_237113_("Forgot block: "+id), false); return 1;} return 0;
                        })))
                .then(Commands.m_82127_("restoreblock").then(Commands.m_82129_("block", ResourceLocationArgument.m_106984_()).executes(c -> {
                    // The id is not checked against the registry, and the reply says "Restored"
                    // even if the id was never in the set. `SPECIFIC_BLOCKS` is cleared only once
                    // the set becomes empty. For example, with two blocks forgotten, restoring one
                    // keeps the flag and restoring the second clears it.
                    var p=c.getSource().m_81373_(); if (p instanceof ServerPlayer sp){var id=ResourceLocationArgument.m_107011_(c,"block"); MemorySystem.data(sp).restoreBlock(sp.m_20148_(), id.toString()); if(MemorySystem.data(sp).forgottenBlocks(sp.m_20148_()).isEmpty()) MemorySystem.data(sp).restore(sp.m_20148_(), MemoryType.SPECIFIC_BLOCKS); NetworkHandler.sync(sp); c.getSource().m_288197_(() -> Component.m_237113_("Restored block: "+id), false); return 1;} return 0;
                }))));
    }

    private void creativeTab(BuildCreativeModeTabContentsEvent e) {
        // Both pills are added to this one tab only.
        if (e.getTabKey() == CreativeModeTabs.f_256839_) {
            e.accept(MEMORY_PILL);
            e.accept(GOLDEN_MEMORY_PILL);
        }
    }
}
