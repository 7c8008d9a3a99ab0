/*
 * On the client's mod event bus, binds the MEMORY menu type to MemoryScreen during client setup,
 * so opening that menu shows this screen.
 */
package ru.velrenia.forgotten.client;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import ru.velrenia.forgotten.ForgottenPlayerMod;
import ru.velrenia.forgotten.ModMenus;

@Mod.EventBusSubscriber(modid = ForgottenPlayerMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    private static final Set<ResourceLocation> blackened = new HashSet<>();
    private static final ResourceLocation BLACK_PREFIX = new ResourceLocation(ForgottenPlayerMod.MODID, "black_entity");

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent e) {
        // The binding goes through enqueueWork so it runs on the main thread after the parallel
        // setup phase, not on a setup worker thread.
        e.enqueueWork(() ->
                MenuScreens.m_96206_(
                        ModMenus.MEMORY.get(),
                        MemoryScreen::new
                )
        );
    }

}
