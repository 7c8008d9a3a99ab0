// The example host: plays the game's part, a client with its own integrated server, one player action a line.
package example;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import ru.velrenia.forgotten.ForgottenPlayerMod;
import ru.velrenia.forgotten.MemoryType;
import ru.velrenia.forgotten.client.ClientEvents;
import ru.velrenia.forgotten.client.ClientMemoryState;
import ru.velrenia.forgotten.client.ClientRenderEvents;

public class GameHost {
    /** What the mod put in each creative tab while loading. */
    public static final Map<ResourceLocation, List<Item>> TABS = new HashMap<>();

    static {
        try {
            load();
        } catch (Exception e) {
            throw new IllegalStateException("The mod failed to load", e);
        }
    }

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.m_129783_();
    public final ServerPlayer player = new ServerPlayer(server);
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public int op = 4;
    private String shown = "";

    /** A new world with one player, logged in. */
    public GameHost() {
        Minecraft.m_91087_().f_91072_ = new MultiPlayerGameMode(player);
        Minecraft.m_91087_().setScreen(null);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Loads the mod once, the way the game does. */
    @SuppressWarnings("unchecked")
    private static void load() throws Exception {
        Class.forName(Items.class.getName());
        String modid = ForgottenPlayerMod.class.getAnnotation(Mod.class).value();
        // Only the English file is read, while the game also loads the language picked in its
        // options.
        try (Reader r = new InputStreamReader(GameHost.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Component.LANG.putAll(new Gson().fromJson(r, Map.class));
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        new ForgottenPlayerMod();
        // Only these two classes are subscribed, by hand; FML registers every class in the mod
        // annotated with @Mod.EventBusSubscriber.
        for (Class<?> c : List.of(ClientEvents.class, ClientRenderEvents.class))
            (c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        modBus.post(new FMLClientSetupEvent());
        // Only these two tabs get a build event; the game fires BuildCreativeModeTabContentsEvent
        // for every creative tab.
        for (ResourceLocation tab : List.of(CreativeModeTabs.f_256839_, CreativeModeTabs.TOOLS_AND_UTILITIES)) {
            BuildCreativeModeTabContentsEvent e = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(e);
            TABS.put(tab, e.entries);
        }
    }

    public static void main(String[] args) throws IOException {
        GameHost host = new GameHost();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) System.out.print(host.run(line));
    }

    /** Runs the lines and returns what they printed. */
    public String play(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(run(line));
        return out.toString();
    }

    /** Runs one line and returns what it printed. */
    public String run(String line) {
        StringBuilder out = new StringBuilder();
        String[] w = line.trim().split(" ");
        String arg = w.length > 1 ? w[1] : "";
        CommandSourceStack source = new CommandSourceStack(player, op, player.told::add);
        try {
            if (line.startsWith("/")) dispatcher.execute(line.substring(1), source);
            else if (line.startsWith("?")) out.append("suggestions: ").append(dispatcher.suggest(line.replaceFirst("^\\?/?", ""), source)).append('\n');
            else switch (w[0]) {
                case "op" -> op = Integer.parseInt(arg);
                case "give" -> {
                    // Replaces the main-hand stack outright, unlike the game's /give, which adds
                    // to the inventory.
                    player.hands[0] = new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation(arg)), w.length > 2 ? Integer.parseInt(w[2]) : 1);
                    out.append("hand: ").append(describe(player.hands[0])).append('\n');
                }
                case "use" -> {
                    ItemStack hand = player.hands[0];
                    if (hand.isEmpty()) throw new IllegalArgumentException("the hand is empty");
                    boolean cancelled = post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
                    if (!cancelled) hand.item.m_7203_(level, player, InteractionHand.MAIN_HAND);
                    out.append(cancelled ? "use: cancelled" : "use: allowed").append(", hand: ").append(describe(hand)).append('\n');
                }
                case "click" -> {
                    Screen screen = Minecraft.m_91087_().screen;
                    int n = Integer.parseInt(arg);
                    if (screen == null || n < 0 || n >= screen.renderables.size()) out.append("no such button\n");
                    else screen.renderables.get(n).press();
                }
                case "tick" -> { for (int i = Integer.parseInt(arg); i > 0; i--) tick(); }
                case "time" -> level.dayTime = Long.parseLong(arg);
                case "open" -> {
                    BlockPos pos = new BlockPos(0, 64, 0);
                    level.blocks.put(pos, block(arg));
                    out.append(outcome(line, post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos))));
                }
                case "break" -> out.append(outcome(line, post(new BlockEvent.BreakEvent(block(arg), player))));
                case "place" -> out.append(outcome(line, post(new BlockEvent.EntityPlaceEvent(block(arg), player))));
                case "attack" -> out.append(outcome(line, post(new AttackEntityEvent(player))));
                case "pickup" -> out.append(outcome(line, post(new EntityItemPickupEvent(player))));
                case "craft" -> {
                    ItemStack crafted = new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation(arg)), 1);
                    post(new PlayerEvent.ItemCraftedEvent(player, crafted));
                    out.append("crafted: ").append(crafted.count).append(" x ").append(arg).append('\n');
                }
                case "sprint" -> {
                    player.m_6858_(true);
                    do tick(); while (player.f_19797_ % 20 != 0);
                    out.append("sprinting after ").append(player.f_19797_).append(" ticks: ").append(player.m_20142_()).append('\n');
                }
                case "login", "respawn", "dimension" -> {
                    post(w[0].equals("login") ? new PlayerEvent.PlayerLoggedInEvent(player)
                            : w[0].equals("respawn") ? new PlayerEvent.PlayerRespawnEvent(player) : new PlayerEvent.PlayerChangedDimensionEvent(player));
                    out.append("client: ").append(client()).append('\n');
                }
                case "client" -> out.append("client: ").append(client()).append('\n');
                case "mob" -> out.append(arg).append(drawnBlack(new LivingEntity(level), new ResourceLocation(arg)) ? " is drawn black\n" : " is drawn as it is\n");
                case "save" -> {
                    level.m_8895_().save();
                    out.append("saved and loaded back\n");
                }
                case "loot" -> {
                    LootTable table = new LootTable();
                    // A new empty table gets the event on each loot line, so the roll shows only
                    // what the mod added; the game posts LootTableLoadEvent once per table while
                    // loading data packs, with the table's own pools.
                    post(new LootTableLoadEvent(new ResourceLocation(arg), table));
                    out.append("loot: ").append(table.roll().stream().map(GameHost::describe).toList()).append('\n');
                }
                default -> out.append("unknown line: ").append(line).append('\n');
            }
        } catch (CommandSyntaxException | IllegalArgumentException e) {
            out.append("failed: ").append(e.getMessage()).append('\n');
        }
        player.told.forEach(m -> out.append("> ").append(m).append('\n'));
        player.told.clear();
        Screen screen = Minecraft.m_91087_().screen;
        String now = screen == null ? "" : render(screen);
        if (!now.equals(shown)) out.append(now.isEmpty() ? "screen closed\n" : now);
        shown = now;
        return out.toString();
    }

    /** One game tick: the player tick events, with the level's times and the player's tick count moving on. */
    private void tick() {
        level.gameTime++;
        level.dayTime++;
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        player.f_19797_++;
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    /** Draws the entity with a renderer that gives this texture; says whether the texture manager now holds it black. */
    public boolean drawnBlack(LivingEntity entity, ResourceLocation texture) {
        post(new RenderLivingEvent.Pre<>(entity, new LivingEntityRenderer<LivingEntity, Object>() {
            public ResourceLocation m_5478_(LivingEntity e) { return texture; }
        }));
        return Minecraft.m_91087_().m_91097_().get(texture) instanceof DynamicTexture t && t.image.getPixelRGBA(0, 0) == 0xFF000000;
    }

    public List<MemoryType> client() { return Arrays.stream(MemoryType.values()).filter(ClientMemoryState::has).toList(); }

    private static boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }

    private static BlockState block(String id) {
        ResourceLocation rl = new ResourceLocation(id);
        if (!BuiltInRegistries.f_256975_.m_7804_(rl)) throw new IllegalArgumentException("Unknown block: " + id);
        return new BlockState(BuiltInRegistries.f_256975_.get(rl));
    }

    private static String outcome(String line, boolean cancelled) { return line + ": " + (cancelled ? "cancelled" : "allowed") + "\n"; }

    private static String describe(ItemStack stack) { return stack.isEmpty() ? "empty" : stack.count + " x " + ForgeRegistries.ITEMS.m_7981_(stack.item); }

    private static String render(Screen screen) {
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0);
        return "screen:\n  " + String.join("\n  ", g.lines) + "\n";
    }
}
