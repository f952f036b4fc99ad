/*
 * A redstone button whose pressed state and facing live in its TEBase and are read and written
 * through one shared Button helper. Activation presses it and schedules a block tick PRESS_TICKS
 * later, and that tick releases it. Each change goes through setPressed, which plays the click and
 * updates the neighbours around the button and around its support. While pressed it gives weak
 * power 15 on every side and strong power only into the support. The facing is the face clicked at
 * placement, handed from getStateForPlacement to func_180633_a through the static
 * EventHandler.eventFace, so the two must run in that order for the same placement.
 */
package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.data.Button;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.handler.EventHandler;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockCarpentersButton extends BlockCoverable
{
    /**
     * Shared by every button; each call takes the tile entity whose state it reads or writes.
     */
    private static final Button data = new Button();

    /** Ticks a pressed button stays down. */
    private static final int PRESS_TICKS = 20;

    public BlockCarpentersButton(Material material)
    {
        super(material);
    }

    @Override
    public boolean func_149744_f(IBlockState state)
    {
        return true;
    }

    public boolean isPressed(TEBase te)
    {
        // Pressed means a stored state of 1; any other value counts as released.
        return data.getState(te) == 1;
    }

    /** A press powers the button and schedules its release. */
    @Override
    protected boolean postOnBlockActivated(TEBase te, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // A press while the button is already down changes nothing and does not push the release
        // later, but still returns true so the click is used.
        if (!isPressed(te)) {
            setPressed(te, true);
            World world = te.func_145831_w();
            world.func_175684_a(te.func_174877_v(), this, PRESS_TICKS);
        }
        return true;
    }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        TEBase te = getTileEntity(worldIn, pos);
        // Only the server releases; a button that is already up, or has no tile entity, is left
        // alone.
        if (!worldIn.field_72995_K && te != null && isPressed(te)) {
            setPressed(te, false);
        }
    }

    /** Changes the state, clicks, and tells the button's neighbours and those of its support. */
    private void setPressed(TEBase te, boolean pressed)
    {
        World world = te.func_145831_w();
        BlockPos pos = te.func_174877_v();
        data.setState(te, pressed ? 1 : 0);
        world.func_184133_a(null, pos, SoundEvents.field_187750_dc, SoundCategory.BLOCKS, 0.3F, pressed ? 0.6F : 0.5F);
        world.func_175685_c(pos, this, false);
        // The support sits opposite the stored direction, so a button facing UP has its support at
        // pos.down(). Its neighbours are told as well because the strong power flows through it.
        world.func_175685_c(pos.func_177972_a(data.getDirection(te).func_176734_d()), this, false);
    }

    /** A pressed button that is broken also tells the neighbours of its support. */
    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TEBase te = getTileEntity(worldIn, pos);
        // A released button is skipped, since its support gets no strong power.
        if (te != null && isPressed(te)) {
            worldIn.func_175685_c(pos.func_177972_a(data.getDirection(te).func_176734_d()), this, false);
        }
        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        TEBase te = getTileEntity(blockAccess, pos);
        // 15 on every side while pressed; a missing tile entity reads as unpowered.
        return te != null && isPressed(te) ? 15 : 0;
    }

    /** Strong power goes only into the support, on the side equal to the stored direction. */
    @Override
    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        TEBase te = getTileEntity(blockAccess, pos);
        // For example, a button facing NORTH gives 15 only when asked with side NORTH; every other
        // side gets 0.
        return te != null && data.getDirection(te) == side ? func_180656_a(blockState, blockAccess, pos, side) : 0;
    }

    /**
     * The drawn box, 0.375 wide and 0.25 tall against the support, 0.125 deep or 0.0625 when
     * pressed.
     */
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        TEBase te = getTileEntity(source, pos);
        EnumFacing dir = te != null ? data.getDirection(te) : EnumFacing.UP;
        // Trace: a pressed button facing NORTH has d = 0.0625 and spans z 0.9375 to 1.0, flat
        // against its support to the south. Without a tile entity it is drawn released and facing
        // UP.
        double d = te != null && isPressed(te) ? 0.0625 : 0.125;
        switch (dir) {
        case DOWN: return new AxisAlignedBB(0.3125, 1.0 - d, 0.375, 0.6875, 1.0, 0.625);
        case UP: return new AxisAlignedBB(0.3125, 0.0, 0.375, 0.6875, d, 0.625);
        case NORTH: return new AxisAlignedBB(0.3125, 0.375, 1.0 - d, 0.6875, 0.625, 1.0);
        case SOUTH: return new AxisAlignedBB(0.3125, 0.375, 0.0, 0.6875, 0.625, d);
        case WEST: return new AxisAlignedBB(1.0 - d, 0.375, 0.3125, 1.0, 0.625, 0.6875);
        default: return new AxisAlignedBB(0.0, 0.375, 0.3125, d, 0.625, 0.6875);
        }
    }

    @Override
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
        // No collision box, so entities pass through the button.
        return field_185506_k;
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
    {
        // The static field hands the clicked face to func_180633_a after placement.
        EventHandler.eventFace = facing.func_176745_a();
        return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        TEBase te = getTileEntity(worldIn, pos);
        if (te != null) {
            // Relies on getStateForPlacement having just stored this placement's face index, which
            // is turned back into a facing here.
            data.setDirection(te, EnumFacing.func_82600_a(EventHandler.eventFace));
        }
    }
}
