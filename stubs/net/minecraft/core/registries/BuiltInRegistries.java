// Stand-in for the game's BuiltInRegistries: the block registry with a few vanilla blocks.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;

public class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = new Registry<>();

    static {
        // Holds only four blocks; the game's registry holds every vanilla block.
        f_256975_.register(new ResourceLocation("stone"), new Block());
        f_256975_.register(new ResourceLocation("dirt"), new Block());
        f_256975_.register(new ResourceLocation("oak_door"), new DoorBlock());
        f_256975_.register(new ResourceLocation("chest"), new ChestBlock());
    }
}
