package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.data.GarageDoor;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.tileentity.TECarpentersGarageDoor;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Pieces stacked in a column form one door; every action applies to the whole column.
 */
public class BlockCarpentersGarageDoor extends BlockCoverable
{
    private static final GarageDoor data = GarageDoor.INSTANCE;

    /** An open door rolls up into the upper half of its host piece. */
    protected static final AxisAlignedBB OPEN_HOST_AABB = new AxisAlignedBB(0.0, 0.5, 0.0, 1.0, 1.0, 1.0);

    public BlockCarpentersGarageDoor(Material material)
    {
        super(material);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new TECarpentersGarageDoor();
    }

    /** Every piece of the column, from the bottommost up. */
    private List<TEBase> getColumn(World world, BlockPos pos)
    {
        List<TEBase> column = new ArrayList<TEBase>();
        TEBase te = data.getBottommost(world, pos);
        while (te != null) {
            column.add(te);
            BlockPos up = te.func_174877_v().func_177984_a();
            te = world.func_180495_p(up).func_177230_c() == this ? getTileEntity(world, up) : null;
        }
        return column;
    }

    private void setOpen(World world, BlockPos pos, boolean open)
    {
        for (TEBase piece : getColumn(world, pos)) data.setOpen(piece, open);
        world.func_184133_a(null, pos, open ? SoundEvents.field_187875_gN : SoundEvents.field_187873_gM, SoundCategory.BLOCKS, 1.0F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
    }

    private boolean setType(TEBase te, int type)
    {
        for (TEBase piece : getColumn(te.func_145831_w(), te.func_174877_v())) data.setType(piece, type);
        return true;
    }

    /** Left click steps to the next of the five types, right click to the previous. */
    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player)
    {
        return setType(te, (data.getType(te) + 1) % 5);
    }

    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player)
    {
        return setType(te, (data.getType(te) + 4) % 5);
    }

    @Override
    protected boolean postOnBlockActivated(TEBase te, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        setOpen(te.func_145831_w(), te.func_174877_v(), !data.isOpen(te));
        return true;
    }

    /** Power coming to any piece opens the door and its going closes it; other updates leave it. */
    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        TEBase te = getTileEntity(worldIn, pos);
        if (!worldIn.field_72995_K && te != null) {
            boolean powered = false;
            for (TEBase piece : getColumn(worldIn, pos)) powered |= worldIn.func_175640_z(piece.func_174877_v());
            if (powered != data.isPowered(te)) {
                for (TEBase piece : getColumn(worldIn, pos)) data.setPowered(piece, powered);
                if (powered != data.isOpen(te)) setOpen(worldIn, pos, powered);
            }
        }
    }

    /**
     * A new piece faces away from the placer, unless it joins a piece directly below or above,
     * whose direction, type and state it copies.
     */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        TEBase te = getTileEntity(worldIn, pos);
        if (te != null) {
            data.setDirection(te, placer.func_174811_aO().func_176734_d());
            for (BlockPos adj : new BlockPos[] { pos.func_177977_b(), pos.func_177984_a() }) {
                TEBase adjTe = worldIn.func_180495_p(adj).func_177230_c() == this ? getTileEntity(worldIn, adj) : null;
                if (adjTe != null) {
                    te.setData(adjTe.getData());
                    break;
                }
            }
        }
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        TEBase te = getTileEntity(source, pos);
        return te != null && data.isOpen(te) ? OPEN_HOST_AABB : field_185505_j;
    }

    /** Pieces hidden in an open door have no collision. */
    @Override
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
        TEBase te = getTileEntity(worldIn, pos);
        return te != null && !data.isVisible(te) ? field_185506_k : func_185496_a(blockState, worldIn, pos);
    }
}
