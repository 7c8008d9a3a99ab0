// Stand-in for the game's TextureManager: the textures registered by id.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

    public void m_118495_(ResourceLocation id, AbstractTexture texture) { textures.put(id, texture); }
    /**
     * Drops the entry without closing the texture, as the game's release does.
     */
    public void m_118513_(ResourceLocation id) { textures.remove(id); }
    public AbstractTexture get(ResourceLocation id) { return textures.get(id); }
}
