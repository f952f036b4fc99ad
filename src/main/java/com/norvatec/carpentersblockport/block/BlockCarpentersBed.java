package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.data.Bed;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.handler.DesignHandler;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A two-block bed placed by the bed item; the direction points from head to foot.
 */
public class BlockCarpentersBed extends BlockCoverable
{
    public BlockCarpentersBed(Material material)
    {
        super(material);
    }

    /** The head piece of this bed, or null when the other half is missing. */
    private TEBase getHead(TEBase te)
    {
        return Bed.isHeadOfBed(te) ? te : Bed.getOppositeTE(te);
    }

    /** An empty hand sleeps in the bed; a successful try marks it occupied. */
    @Override
    protected boolean postOnBlockActivated(TEBase te, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        TEBase head = getHead(te);
        if (!player.func_184586_b(hand).func_190926_b() || head == null || Bed.isOccupied(head)) return false;

        if (player.func_180469_a(head.func_174877_v()) == EntityPlayer.SleepResult.OK) {
            Bed.setOccupied(head, true);
        }
        return true;
    }

    /** Left click steps to the previous bed design, right click to the next, on both halves. */
    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player)
    {
        return setDesign(te, DesignHandler.getPrev("bed", te.getDesign()));
    }

    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player)
    {
        return setDesign(te, DesignHandler.getNext("bed", te.getDesign()));
    }

    private boolean setDesign(TEBase te, String design)
    {
        te.setDesign(design);
        TEBase other = Bed.getOppositeTE(te);
        if (other != null) other.setDesign(design);
        return true;
    }

    /** A half whose other half is gone removes itself. */
    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        TEBase te = getTileEntity(worldIn, pos);
        if (!worldIn.field_72995_K && te != null && Bed.getOppositeTE(te) == null) {
            destroyBlock(worldIn, pos, false);
        }
    }

    /** The bed has no block item, so the bed item takes its place. */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        super.getDrops(drops, world, pos, state, fortune);
        drops.set(0, new ItemStack(ItemRegistry.itemCarpentersBed));
    }

    @Override
    public boolean isBed(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable Entity player)
    {
        return true;
    }

    @Override
    public void setBedOccupied(IBlockAccess world, BlockPos pos, EntityPlayer player, boolean occupied)
    {
        TEBase te = getTileEntity(world, pos);
        TEBase head = te != null ? getHead(te) : null;
        if (head != null) Bed.setOccupied(head, occupied);
    }

    /** The host's sense: from foot to head. */
    @Override
    public EnumFacing getBedDirection(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        TEBase te = getTileEntity(world, pos);
        return te != null ? Bed.getDirection(te).func_176734_d() : EnumFacing.NORTH;
    }

    @Override
    public boolean isBedFoot(IBlockAccess world, BlockPos pos)
    {
        TEBase te = getTileEntity(world, pos);
        return te != null && !Bed.isHeadOfBed(te);
    }

    /** The player wakes up standing on top of the bed. */
    @Override
    @Nullable
    public BlockPos getBedSpawnPosition(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityPlayer player)
    {
        return pos.func_177984_a();
    }
}
