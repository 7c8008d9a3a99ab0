// Stand-in for the game's DynamicTexture.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture extends AbstractTexture {
    public final NativeImage image;

    /**
     * Keeps the image only; nothing is uploaded to the GPU.
     */
    public DynamicTexture(NativeImage image) { this.image = image; }
}
