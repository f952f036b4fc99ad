/*
 * Runs a coverable block as a gate whose open state, swing side, stored power, axis and type all
 * live in the tile entity, read and written through Gate. Hammer clicks step the type around seven
 * values. A hand click or a change in redstone power flips the open state through setOpen, which
 * stores it and plays a sound. Placement fixes the axis that the hand path later reads to choose
 * the swing side.
 */
package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.data.Gate;
import com.norvatec.carpentersblockport.tileentity.TEBase;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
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

public class BlockCarpentersGate extends BlockCoverable
{
    public BlockCarpentersGate(Material material)
    {
        super(material);
    }

    /** Left click steps to the next of the seven types. */
    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player)
    {
        // Wraps forward: type 6 gives (6 + 1) % 7 = 0.
        Gate.setType(te, (Gate.getType(te) + 1) % 7);
        return true;
    }

    /** Right click steps to the previous type. */
    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player)
    {
        // Adding 6 steps back one modulo 7 without going negative: type 0 gives 6 % 7 = 6, where 0
        // - 1 would give -1.
        Gate.setType(te, (Gate.getType(te) + 6) % 7);
        return true;
    }

    /** Opening by hand swings the leaves to the side away from the player. */
    @Override
    protected boolean postOnBlockActivated(TEBase te, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // Only opening picks a swing side; closing keeps the stored one.
        boolean open = Gate.getState(te) == 1;
        if (!open) {
            BlockPos pos = te.func_174877_v();
            // Facing 1 compares along X, otherwise along Z: with facing 1, a block at x = 10 and a
            // player at x = 10.8 gives 10.8 > 10.5, so far is true and side 1 is stored.
            boolean far = Gate.getFacing(te) == 1 ? player.field_70165_t > pos.func_177958_n() + 0.5 : player.field_70161_v > pos.func_177952_p() + 0.5;
            Gate.setDirOpen(te, far ? 1 : 0);
        }
        setOpen(te, !open);
        return true;
    }

    private void setOpen(TEBase te, boolean open)
    {
        // The hand and redstone paths both come through here, so each change of state plays one
        // sound, with a pitch in [0.9, 1.0).
        Gate.setState(te, open ? 1 : 0);
        World world = te.func_145831_w();
        world.func_184133_a(null, te.func_174877_v(), open ? SoundEvents.field_187875_gN : SoundEvents.field_187873_gM, SoundCategory.BLOCKS, 1.0F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
    }

    /**
     * Power coming opens the gate and its going closes it; other updates leave it. Redstone keeps
     * the stored swing side.
     */
    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        if (!worldIn.field_72995_K) {
            TEBase te = getTileEntity(worldIn, pos);
            if (te != null) {
                boolean powered = worldIn.func_175640_z(pos);
                // Acts only when power differs from the stored flag, so repeated updates with
                // unchanged power do nothing.
                if (powered != (Gate.getPowered(te) == 1)) {
                    Gate.setPowered(te, powered ? 1 : 0);
                    // A gate already opened by hand stays as it is when power arrives, and one
                    // closed by hand stays as it is when power goes.
                    if (powered != (Gate.getState(te) == 1)) setOpen(te, powered);
                }
            }
        }
    }

    /** An open gate has no collision box. */
    @Override
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
        TEBase te = getTileEntity(worldIn, pos);
        return te != null && Gate.getState(te) == 1 ? field_185506_k : super.func_180646_a(blockState, worldIn, pos);
    }

    /** A placer looking along X gets a gate that runs along Z. */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        TEBase te = getTileEntity(worldIn, pos);
        if (te != null) {
            // Facing 1 here is what postOnBlockActivated reads when it compares the player's X
            // rather than Z.
            Gate.setFacing(te, placer.func_174811_aO().func_176740_k() == EnumFacing.Axis.X ? 1 : 0);
        }
    }
}
