// Stand-in for the game's CreativeModeTabs: two of its tabs.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceLocation f_256839_ = new ResourceLocation("food_and_drinks");
    public static final ResourceLocation TOOLS_AND_UTILITIES = new ResourceLocation("tools_and_utilities");
}
