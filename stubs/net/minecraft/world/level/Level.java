// Stand-in for the game's Level: its times and the blocks placed in it.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public boolean f_46443_;
    public long gameTime;
    public long dayTime;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public long m_46468_() { return dayTime; }
    public long m_46467_() { return gameTime; }
    public BlockState m_8055_(BlockPos pos) { return blocks.get(pos); }
}
