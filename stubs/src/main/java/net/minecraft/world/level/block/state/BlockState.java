// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState (host stub: only what gunscraft calls).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Stand-in: a block state is just its block (no properties); every non-air block is a full cube for ray tracing. */
public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    /** getBlock */
    public Block m_60734_() {
        return block;
    }

    /** isAir */
    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    @Override
    public String toString() {
        return "Block{" + block + "}";
    }
}
