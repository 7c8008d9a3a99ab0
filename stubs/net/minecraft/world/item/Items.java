// Stand-in for the game's Items: the foods the mod names, under their minecraft ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42406_ = food("bread");
    public static final Item f_42410_ = food("apple");
    public static final Item f_42580_ = food("beef");
    public static final Item f_42619_ = food("carrot");
    public static final Item f_42674_ = food("potato");
    public static final Item f_42687_ = food("pumpkin_pie");

    private static Item food(String id) { return ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties().food())); }
}
