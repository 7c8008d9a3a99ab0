// Stand-in for the game's NativeImage: RGBA pixels in memory.
package com.mojang.blaze3d.platform;

public class NativeImage {
    private final int width;
    private final int[] pixels;

    public NativeImage(int width, int height, boolean clear) {
        this.width = width;
        pixels = new int[width * height];
    }

    public void m_84988_(int x, int y, int rgba) { pixels[x + y * width] = rgba; }
    public int getPixelRGBA(int x, int y) { return pixels[x + y * width]; }
}
