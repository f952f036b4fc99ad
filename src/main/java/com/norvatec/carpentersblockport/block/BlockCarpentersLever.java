/*
 * Runs a redstone source whose on/off state, polarity, attached direction and, for UP and DOWN
 * placements, axis are kept in the TEBase through a shared Lever helper. Using the block flips the
 * state and plays a click; a hammer left click flips polarity, which inverts the output without
 * changing the state. Both paths, and breaking the block, call func_175685_c at the lever and at
 * the block reached by the stored direction's func_176734_d. func_180656_a gives 15 or 0 from
 * state and polarity, and func_176211_b passes that level only to the side equal to the stored
 * direction. getStateForPlacement stores the clicked face in EventHandler's static fields and
 * func_180633_a reads it back, so that order matters.
 */
package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.data.Lever;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.handler.EventHandler;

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

public class BlockCarpentersLever extends BlockCoverable
{
    private static final Lever data = new Lever();

    /**
     * Wall boxes are 6/16 deep against one face and run from 5/16 to 11/16 across; UP and DOWN
     * boxes come in X and Z variants so the footprint follows the axis stored at placement.
     */
    protected static final AxisAlignedBB LEVER_NORTH_AABB = new AxisAlignedBB(5.0 / 16.0, 0.2, 10.0 / 16.0, 11.0 / 16.0, 0.8, 1.0);
    protected static final AxisAlignedBB LEVER_SOUTH_AABB = new AxisAlignedBB(5.0 / 16.0, 0.2, 0.0, 11.0 / 16.0, 0.8, 6.0 / 16.0);
    protected static final AxisAlignedBB LEVER_WEST_AABB = new AxisAlignedBB(10.0 / 16.0, 0.2, 5.0 / 16.0, 1.0, 0.8, 11.0 / 16.0);
    protected static final AxisAlignedBB LEVER_EAST_AABB = new AxisAlignedBB(0.0, 0.2, 5.0 / 16.0, 6.0 / 16.0, 0.8, 11.0 / 16.0);
    protected static final AxisAlignedBB LEVER_UP_AABB_Z = new AxisAlignedBB(0.25, 0.0, 0.2, 0.75, 0.6, 0.8);
    protected static final AxisAlignedBB LEVER_UP_AABB_X = new AxisAlignedBB(0.2, 0.0, 0.25, 0.8, 0.6, 0.75);
    protected static final AxisAlignedBB LEVER_DOWN_AABB_Z = new AxisAlignedBB(0.25, 0.4, 0.2, 0.75, 1.0, 0.8);
    protected static final AxisAlignedBB LEVER_DOWN_AABB_X = new AxisAlignedBB(0.2, 0.4, 0.25, 0.8, 1.0, 0.75);

    public BlockCarpentersLever(Material material)
    {
        super(material);
    }

    public float func_185485_f(IBlockState state)
    {
        return 1.0F;
    }

    @Override
    public boolean func_149744_f(IBlockState state)
    {
        return true;
    }

    public boolean isActive(TEBase te)
    {
        // State 1 is active; any other value is inactive.
        return data.getState(te) == 1;
    }

    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player)
    {
        // Polarity changes the output without touching the state, so the lever's neighbours and
        // those of the block it hangs on must be told directly.
        data.setPolarity(te, data.getPolarity(te) == 0 ? 1 : 0);
        te.func_145831_w().func_175685_c(te.func_174877_v(), this, false);
        te.func_145831_w().func_175685_c(te.func_174877_v().func_177972_a(data.getDirection(te).func_176734_d()), this, false);
        return true;
    }

    @Override
    protected boolean postOnBlockActivated(TEBase te, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        World world = te.func_145831_w();
        BlockPos pos = te.func_174877_v();
        
        // Hand use always toggles, with no rigidity or sneak check, and the method always returns
        // true.
        int nextState = isActive(te) ? 0 : 1;
        data.setState(te, nextState, true);
        
        // Lever Click Sound
        float pitch = (nextState == 1) ? 0.6F : 0.5F;
        world.func_184133_a(null, pos, SoundEvents.field_187750_dc, SoundCategory.BLOCKS, 0.3F, pitch);
        
        world.func_175685_c(pos, this, false);
        EnumFacing attached = data.getDirection(te);
        world.func_175685_c(pos.func_177972_a(attached.func_176734_d()), this, false);
        return true;
    }

    /** A lever that is broken also tells the neighbours of the block it hangs on. */
    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TEBase te = getTileEntity(worldIn, pos);
        if (te != null)
            worldIn.func_175685_c(pos.func_177972_a(data.getDirection(te).func_176734_d()), this, false);
        super.func_180663_b(worldIn, pos, state);
    }

    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        TEBase te = getTileEntity(blockAccess, pos);
        if (te != null)
        {
            // Active with polarity 0 or inactive with polarity 1 powers: polarity 1 and inactive
            // gives 15, polarity 1 and active gives 0; side is not read.
            boolean powered = (isActive(te) && data.getPolarity(te) == 0) || (!isActive(te) && data.getPolarity(te) == 1);
            return powered ? 15 : 0;
        }
        return 0;
    }
    
    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        TEBase te = getTileEntity(blockAccess, pos);
        if(te != null)
        {
            // Only the side equal to the stored direction gets the level; every other side, or a
            // missing tile entity, gets 0.
            if(data.getDirection(te) == side)
                return func_180656_a(blockState, blockAccess, pos, side);
        }
        return 0;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        TEBase te = getTileEntity(source, pos);
        if (te != null)
        {
            EnumFacing dir = data.getDirection(te);
            switch(dir)
            {
                case EAST: return LEVER_EAST_AABB;
                case WEST: return LEVER_WEST_AABB;
                case SOUTH: return LEVER_SOUTH_AABB;
                case NORTH: return LEVER_NORTH_AABB;
                // UP and DOWN pick the X or Z box from the stored axis; any axis other than X
                // takes the Z box.
                case UP: return (data.getAxis(te) == Lever.Axis.X) ? LEVER_UP_AABB_X : LEVER_UP_AABB_Z;
                case DOWN: return (data.getAxis(te) == Lever.Axis.X) ? LEVER_DOWN_AABB_X : LEVER_DOWN_AABB_Z;
            }
        }
        // A missing tile entity falls back to the floor box on the Z axis.
        return LEVER_UP_AABB_Z;
    }
    
    @Override
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
        // Always field_185506_k, whatever the direction.
        return field_185506_k;
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
    {
        // Writes the same static EventHandler fields the other blocks use; only eventFace is read
        // back in func_180633_a here.
        EventHandler.eventFace = facing.func_176745_a(); 
        EventHandler.hitX = hitX;
        EventHandler.hitY = hitY;
        EventHandler.hitZ = hitZ;
        
        return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        TEBase te = getTileEntity(worldIn, pos);
        if (te != null)
        {
            EnumFacing facing = EnumFacing.func_82600_a(EventHandler.eventFace);
            // The stored direction is the clicked face itself, so func_176211_b's side check and
            // the box both follow that face.
            data.setDirection(te, facing);
            
            // An axis is stored only when the face's axis passes func_176720_b, taken from the
            // placer's facing axis: X gives Axis.X, anything else Axis.Z.
            if (facing.func_176740_k().func_176720_b())
            {
                data.setAxis(te, placer.func_174811_aO().func_176740_k() == EnumFacing.Axis.X ? Lever.Axis.X : Lever.Axis.Z);
            }
        }
    }
}
