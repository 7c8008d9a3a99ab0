/*
 * Applies per-player memory loss on the server. Forge event handlers cancel or blunt a player's
 * actions while the matching MemoryType is forgotten. A player tick loop forgets new types over
 * time and starts a timed major loss every tenth day. All state lives in one MemoryData reached
 * through data() and keyed per player, and each change is followed by NetworkHandler.sync so the
 * client copy matches. active() decides whether a type is in force, merges ordinary losses with
 * the single major one, and expires that major. restoreRandom undoes one loss, and the loot hook
 * adds memory pills to structure chests.
 */
package ru.velrenia.forgotten;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MemorySystem {
    private static final Random RANDOM = new Random();

    public static void register() {
        // A fresh instance is registered so its @SubscribeEvent instance methods receive events;
        // each call adds another instance, so calling this twice would make every handler fire
        // twice.
        MinecraftForge.EVENT_BUS.register(new MemorySystem());
    }

    public static MemoryData data(ServerPlayer p) {
        // One saved-data object for the whole server, created on first use with MemoryData::load /
        // MemoryData::new under the name forgotten_player_memories; entries inside it are keyed by
        // p.m_20148_().
        return p.f_8924_.m_129783_().m_8895_().m_164861_(MemoryData::load, MemoryData::new, "forgotten_player_memories");
    }

    private static boolean active(ServerPlayer p, MemoryType t) {
        MemoryData d = data(p); long day = p.m_9236_().m_46468_() / 24000L;
        // day is the integer quotient, e.g. 250000 / 24000 = 10; a major set on day 10 stores end
        // day 11, so it counts through day 10 and is cleared the first time this runs on day 11 or
        // later.
        MemoryType major = d.major(p.m_20148_());
        // A major memory loss expires once its end day is reached
        if (major != null && day >= d.majorUntilDay(p.m_20148_())) { d.clearMajor(p.m_20148_()); NetworkHandler.sync(p); major = null; }
        // Either source counts: an ordinary forgotten entry for t, or t being the current major;
        // calling active() can therefore change saved data and send a packet.
        return d.has(p.m_20148_(), t) || major == t;
    }

    public static MemoryType restoreRandom(ServerPlayer p) {
        MemoryData d = data(p);
        // Working list from which candidates are removed before the pick.
        List<MemoryType> forgotten = new ArrayList<>(d.allForgotten(p.m_20148_()));
        // SPECIFIC_BLOCKS is only a candidate while the block set holds something, so an empty set
        // cannot take up the pick.
        if (d.forgottenBlocks(p.m_20148_()).isEmpty()) forgotten.remove(MemoryType.SPECIFIC_BLOCKS);
        // null means nothing was restored, and no sync or message was sent.
        if (forgotten.isEmpty()) return null;
        // Uniform pick: with three candidates each has a 1 in 3 chance.
        MemoryType type = forgotten.get(RANDOM.nextInt(forgotten.size()));
        if (type == MemoryType.SPECIFIC_BLOCKS) d.forgottenBlocks(p.m_20148_()).clear();
        // A type may be lost normally, be the major loss, or both; each source is undone
        // separately so neither keeps it active.
        if (d.has(p.m_20148_(), type)) d.restore(p.m_20148_(), type);
        if (d.major(p.m_20148_()) == type) d.clearMajor(p.m_20148_());
        NetworkHandler.sync(p);
        p.m_5661_(Component.m_237110_("forgotten_player.restored", Component.m_237115_(type.translationKey)), false);
        return type;
    }

    private static MemoryType randomForgetType(MemoryData d, ServerPlayer p) {
        // Small chance to lose a permanent texture memory
        if (RANDOM.nextInt(100) < 6) {
            // nextInt(100) < 6 holds for 0..5, a 6 in 100 chance; up to 12 random draws look for a
            // permanent type not yet lost, and if every draw hits a lost one the roll falls
            // through to the ordinary pool.
            MemoryType[] rare = {MemoryType.ITEM_TEXTURE_PERMANENT, MemoryType.MOB_TEXTURES_PERMANENT, MemoryType.BLOCK_TEXTURES_PERMANENT};
            for (int i=0;i<12;i++) { MemoryType t = rare[RANDOM.nextInt(rare.length)]; if (!d.has(p.m_20148_(), t)) return t; }
        }
        MemoryType[] types = MemoryType.values();
        // At most 60 random draws, skipping permanent textures, SPECIFIC_BLOCKS, types already
        // lost and the current major; since draws repeat, null can come back even while an
        // eligible type remains.
        for (int i=0;i<60;i++) {
            MemoryType t = types[RANDOM.nextInt(types.length)];
            if (t.isPermanentTexture() || t == MemoryType.SPECIFIC_BLOCKS || d.has(p.m_20148_(), t) || d.major(p.m_20148_()) == t) continue;
            return t;
        }
        return null;
    }

    @SubscribeEvent public void tick(TickEvent.PlayerTickEvent e) {
        // Only server players in the END phase act, so each tick is handled once.
        if (!(e.player instanceof ServerPlayer p) || e.phase != TickEvent.Phase.END) return;
        // Work below runs only when the counter is a multiple of 20, on one tick in 20.
        if (p.f_19797_ % 20 != 0) return;
        MemoryData d = data(p); long now = p.m_9236_().m_46467_();
        // Needs a 1200 gap, e.g. now 5000 after lastForget 3800; the time is stored before
        // choosing, so a null result still waits the full gap.
        if (now - d.lastForget(p.m_20148_()) >= 1200L) {
            d.setLastForget(p.m_20148_(), now); MemoryType t = randomForgetType(d, p);
            if (t != null) { d.forget(p.m_20148_(), t); NetworkHandler.sync(p); p.m_5661_(Component.m_237110_("forgotten_player.forgot", Component.m_237115_(t.translationKey)), false); }
        }
        long day = p.m_9236_().m_46468_() / 24000L;
        // A major starts on days 10, 20, 30 and so on when none is active; lastMajorDay blocks a
        // second start on the same day after the first has been cleared.
        if (day > 0 && day % 10L == 0 && d.major(p.m_20148_()) == null && d.lastMajorDay(p.m_20148_()) != day) {
            MemoryType[] majors = MemoryType.majorTypes(); MemoryType t = majors[RANDOM.nextInt(majors.length)];
            d.setMajor(p.m_20148_(), t, day + 1L); d.setLastMajorDay(p.m_20148_(), day); NetworkHandler.sync(p);
            p.m_5661_(Component.m_237110_("forgotten_player.major_forgot", Component.m_237115_(t.translationKey)), false);
        }
        // This active() call also runs the major expiry check on every pass; while SPRINT applies,
        // m_6858_(false) is called whenever m_20142_() is true.
        if (active(p, MemoryType.SPRINT) && p.m_20142_()) p.m_6858_(false);
    }

    /**
     * Login, respawn and dimension change each resend the full forgotten set so the client copy is
     * refreshed at these points.
     */
    @SubscribeEvent public void login(PlayerEvent.PlayerLoggedInEvent e) { if (e.getEntity() instanceof ServerPlayer p) NetworkHandler.sync(p); }
    @SubscribeEvent public void respawn(PlayerEvent.PlayerRespawnEvent e) { if (e.getEntity() instanceof ServerPlayer p) NetworkHandler.sync(p); }
    @SubscribeEvent public void dimension(PlayerEvent.PlayerChangedDimensionEvent e) { if (e.getEntity() instanceof ServerPlayer p) NetworkHandler.sync(p); }

    @SubscribeEvent public void rightClickBlock(PlayerInteractEvent.RightClickBlock e) {
        if (!(e.getEntity() instanceof ServerPlayer p)) return;
        // Door and chest checks are independent; either one alone cancels the interaction.
        Block b = e.getLevel().m_8055_(e.getPos()).m_60734_();
        if (b instanceof DoorBlock && active(p, MemoryType.DOORS)) e.setCanceled(true);
        if (b instanceof ChestBlock && active(p, MemoryType.CHESTS)) e.setCanceled(true);
    }
    @SubscribeEvent public void breakBlock(BlockEvent.BreakEvent e) {
        if (!(e.getPlayer() instanceof ServerPlayer p)) return;
        // The block's registry key as text, compared with the strings held in the player's
        // forgotten-block set.
        String blockId = BuiltInRegistries.f_256975_.m_7981_(e.getState().m_60734_()).toString();
        boolean specific = data(p).forgottenBlocks(p.m_20148_()).contains(blockId);
        // When both a general and a specific loss apply, the specific message key is shown.
        if (active(p, MemoryType.BREAK_BLOCKS) || specific) { e.setCanceled(true); p.m_5661_(Component.m_237115_(specific ? "forgotten_player.cannot_break_specific" : "forgotten_player.cannot_break"), true); }
    }
    @SubscribeEvent public void placeBlock(BlockEvent.EntityPlaceEvent e) {
        if (!(e.getEntity() instanceof ServerPlayer p)) return;
        String blockId = BuiltInRegistries.f_256975_.m_7981_(e.getPlacedBlock().m_60734_()).toString();
        boolean specific = data(p).forgottenBlocks(p.m_20148_()).contains(blockId);
        if (active(p, MemoryType.PLACE_BLOCKS) || specific) { e.setCanceled(true); p.m_5661_(Component.m_237115_(specific ? "forgotten_player.cannot_place_specific" : "forgotten_player.cannot_place"), true); }
    }
    @SubscribeEvent public void attack(AttackEntityEvent e) { if (e.getEntity() instanceof ServerPlayer p && active(p, MemoryType.ATTACK)) e.setCanceled(true); }
    @SubscribeEvent public void rightClickItem(PlayerInteractEvent.RightClickItem e) {
        if (!(e.getEntity() instanceof ServerPlayer p)) return;
        ItemStack s = p.m_21120_(e.getHand());
        // USE_ITEMS blocks every item right-click and returns early; EAT blocks stacks for which
        // m_41614_() is true; each FOOD_ type blocks one fixed item.
        if (active(p, MemoryType.USE_ITEMS)) { e.setCanceled(true); return; }
        if (active(p, MemoryType.EAT) && s.m_41614_()) { e.setCanceled(true); return; }
        if (active(p, MemoryType.FOOD_BREAD) && s.m_150930_(Items.f_42406_)) e.setCanceled(true);
        if (active(p, MemoryType.FOOD_APPLE) && s.m_150930_(Items.f_42410_)) e.setCanceled(true);
        if (active(p, MemoryType.FOOD_BEEF) && s.m_150930_(Items.f_42580_)) e.setCanceled(true);
        if (active(p, MemoryType.FOOD_CARROT) && s.m_150930_(Items.f_42619_)) e.setCanceled(true);
        if (active(p, MemoryType.FOOD_POTATO) && s.m_150930_(Items.f_42674_)) e.setCanceled(true);
        if (active(p, MemoryType.FOOD_PUMPKIN_PIE) && s.m_150930_(Items.f_42687_)) e.setCanceled(true);
    }
    @SubscribeEvent public void pickup(EntityItemPickupEvent e) { if (e.getEntity() instanceof ServerPlayer p && active(p, MemoryType.PICKUP)) e.setCanceled(true); }
    /**
     * Crafting is not cancelled; m_41764_(0) is applied to the result stack the event provides.
     */
    @SubscribeEvent public void crafted(PlayerEvent.ItemCraftedEvent e) { if (e.getEntity() instanceof ServerPlayer p && active(p, MemoryType.CRAFT)) e.getCrafting().m_41764_(0); }

    @SubscribeEvent public void loot(LootTableLoadEvent e) {
        // Matching is by substring of the lowercased full id, so any namespace with these path
        // fragments qualifies.
        String id = e.getName().toString().toLowerCase();
        if (id.contains("chests/village/") || id.contains("chests/simple_dungeon") || id.contains("chests/stronghold/") || id.contains("chests/mineshaft") || id.contains("chests/shipwreck") || id.contains("chests/bastion") || id.contains("chests/pillager") || id.contains("chests/end_city") || id.contains("chests/ruined_portal")) {
            // Two separate pools are appended, each with a constant single roll and one entry, so
            // every matching chest gets both rolls.
            e.getTable().addPool(LootPool.m_79043_().name("forgotten_player_memory_pill").m_165133_(ConstantValue.m_165692_(1.0f)).m_79076_(LootItem.m_79579_(ForgottenPlayerMod.MEMORY_PILL.get()).m_79707_(2)).m_79082_());
            e.getTable().addPool(LootPool.m_79043_().name("forgotten_player_golden_memory_pill").m_165133_(ConstantValue.m_165692_(1.0f)).m_79076_(LootItem.m_79579_(ForgottenPlayerMod.GOLDEN_MEMORY_PILL.get()).m_79707_(1)).m_79082_());
        }
    }
}
