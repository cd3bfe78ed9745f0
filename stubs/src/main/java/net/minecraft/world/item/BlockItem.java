// Stand-in for Minecraft's net.minecraft.world.item.BlockItem (host stub: only what gunscraft calls).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }
}
