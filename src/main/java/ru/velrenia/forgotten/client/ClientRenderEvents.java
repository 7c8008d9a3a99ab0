/*
 * While either mob-texture memory is forgotten, each non-player living entity about to render has
 * its texture id handed to the texture manager together with a 1x1 opaque black image, and the id
 * is recorded in BLACKENED. restoreBlackTextures, called from ClientMemoryState, passes every
 * recorded id back through m_118513_ and empties the record.
 */
package ru.velrenia.forgotten.client;

import com.mojang.blaze3d.platform.NativeImage;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.velrenia.forgotten.ForgottenPlayerMod;
import ru.velrenia.forgotten.MemoryType;

@Mod.EventBusSubscriber(modid = ForgottenPlayerMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientRenderEvents {
    private static final Set<ResourceLocation> BLACKENED = new HashSet<>();

    public static void restoreBlackTextures() {
        TextureManager tm = Minecraft.m_91087_().m_91097_();
        for (ResourceLocation id : BLACKENED) {
            // Each id is tried on its own so one failure does not stop the rest, and the set is
            // emptied afterwards either way.
            try { tm.m_118513_(id); } catch (Throwable ignored) {}
        }
        BLACKENED.clear();
    }

    @SubscribeEvent
    public static void renderLiving(RenderLivingEvent.Pre<?, ?> e) {
        // Только если флаг включён
        if (!ClientMemoryState.has(MemoryType.MOB_TEXTURES) && !ClientMemoryState.has(MemoryType.MOB_TEXTURES_PERMANENT))
            return;

        if (e.getEntity() instanceof Player) return;

        try {
            @SuppressWarnings({"unchecked", "rawtypes"})
            ResourceLocation original = ((LivingEntityRenderer)e.getRenderer())
                    .m_5478_(e.getEntity());

            TextureManager tm = Minecraft.m_91087_().m_91097_();
            NativeImage img = new NativeImage(1, 1, false);
            img.m_84988_(0, 0, 0xFF000000);
            // This runs on every render of every matching entity, not just the first; any
            // exception from the renderer cast or the texture calls is swallowed and the id is not
            // recorded.
            tm.m_118495_(original, new DynamicTexture(img));
            BLACKENED.add(original);
        } catch (Throwable ignored) {}
    }
}
