package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.data.Barrier;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockCarpentersBarrier extends BlockCoverable
{
    public BlockCarpentersBarrier(Material material)
    {
        super(material);
    }

    /**
     * A barrier joins other barriers, any gate and any solid face; face is the neighbour's face
     * that looks at this barrier.
     */
    public boolean canConnectBarrierTo(IBlockAccess world, BlockPos neighbour, EnumFacing face)
    {
        IBlockState state = world.func_180495_p(neighbour);
        Block block = state.func_177230_c();
        return block instanceof BlockCarpentersBarrier || (block != null && block == BlockRegistry.blockCarpentersGate)
                || state.isSideSolid(world, neighbour, face);
    }

    /** Left click cycles the seven types. */
    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player)
    {
        Barrier.setType(te, (Barrier.getType(te) + 1) % 7);
        return true;
    }

    /** Right click toggles the post. */
    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player)
    {
        Barrier.setPost(te, Barrier.getPost(te) == 0 ? 1 : 0);
        return true;
    }
}
