/*
 * Declares the mod's blocks in a deferred register under the gunscraft namespace. Gunscraft
 * attaches BLOCKS to the mod bus, and each RegistryObject resolves only after the registry event
 * has run.
 */
package sheridan.gunscraft.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "gunscraft");

    /**
     * The supplier VendingMachine::new builds the block when registration runs, not when this
     * class loads.
     */
    public static final RegistryObject<Block> VENDING_MACHINE = BLOCKS.register("vending_machine", VendingMachine::new);
    // as hard as iron ore, needs a pickaxe
    public static final RegistryObject<Block> TUNGSTEN_ORE = BLOCKS.register("tungsten_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60913_(3.0f, 3.0f)));
}
