/*
 * Defines a placeable torch block that the hammer can switch between two types, with type 1 using
 * the lantern shapes and any other type the torch shapes. Its direction, type and burn state are
 * read and written through a shared Torch helper against the block's tile entity, not only through
 * the block state. Placement picks a supported facing, copies it into the tile entity, and later
 * shape, support and neighbour checks read that stored direction. Rain on random ticks steps the
 * burn state toward unlit; using a lighting item on a torch that is not lit relights it.
 */
package com.norvatec.carpentersblockport.block;

import com.google.common.base.Predicate;
import com.norvatec.carpentersblockport.data.Torch;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.tileentity.TECarpentersTorch;
import com.norvatec.carpentersblockport.util.BlockProperties;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockCarpentersTorch extends BlockCoverable 
{
    /**
     * One helper shared by every torch; all per-block values pass through the TEBase given to each
     * call.
     */
    private static final Torch data = new Torch();
    
    /**
     * DOWN is excluded, so every facing-setting path below replaces DOWN with UP or skips it.
     */
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", new Predicate<EnumFacing>() {
        public boolean apply(@Nullable EnumFacing input) {
            return input != EnumFacing.DOWN;
        }
    });
    
    /**
     * Boxes are in block units from 0 to 1; each wall box sits at the edge where its support is,
     * e.g. NORTH spans z 0.7 to 1.0.
     */
    protected static final AxisAlignedBB STANDING_AABB = new AxisAlignedBB(0.4D, 0.0D, 0.4D, 0.6D, 0.6D, 0.6D);
    protected static final AxisAlignedBB TORCH_NORTH_AABB = new AxisAlignedBB(0.35D, 0.2D, 0.7D, 0.65D, 0.8D, 1.0D);
    protected static final AxisAlignedBB TORCH_SOUTH_AABB = new AxisAlignedBB(0.35D, 0.2D, 0.0D, 0.65D, 0.8D, 0.3D);
    protected static final AxisAlignedBB TORCH_WEST_AABB = new AxisAlignedBB(0.7D, 0.2D, 0.35D, 1.0D, 0.8D, 0.65D);
    protected static final AxisAlignedBB TORCH_EAST_AABB = new AxisAlignedBB(0.0D, 0.2D, 0.35D, 0.3D, 0.8D, 0.65D);
    protected static final AxisAlignedBB LANTERN_UP_AABB = new AxisAlignedBB(0.1875D, 0.0D, 0.1875D, 0.8125D, 0.9375D, 0.8125D);
    protected static final AxisAlignedBB LANTERN_NORTH_AABB = new AxisAlignedBB(0.1875D, 0.25D, 0.1875D, 0.8125D, 0.9375D, 1.0D);
    protected static final AxisAlignedBB LANTERN_SOUTH_AABB = new AxisAlignedBB(0.1875D, 0.25D, 0.0D, 0.8125D, 0.9375D, 0.8125D);
    protected static final AxisAlignedBB LANTERN_WEST_AABB = new AxisAlignedBB(0.1875D, 0.25D, 0.1875D, 1.0D, 0.9375D, 0.8125D);
    protected static final AxisAlignedBB LANTERN_EAST_AABB = new AxisAlignedBB(0.0D, 0.25D, 0.1875D, 0.8125D, 0.9375D, 0.8125D);
    
    /**
     * Starts with FACING set to UP, which is also the fallback facing wherever none can be chosen.
     */
    public BlockCarpentersTorch(Material materialIn) 
    {
        super(materialIn);
        this.func_149715_a(0.9375F);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.UP));
        // Random ticks let rain put a lit torch out.
        this.func_149675_a(true);
    }

    protected BlockStateContainer func_180661_e(){
        return new BlockStateContainer(this, new IProperty[] {FACING});
    }

    /**
     * Turns a stored number into a state; a number naming DOWN becomes UP because FACING would
     * reject DOWN.
     */
    @Override
    public IBlockState func_176203_a(int meta){
        EnumFacing facing = EnumFacing.func_82600_a(meta);

        if (facing == EnumFacing.DOWN) {
            facing = EnumFacing.UP;
        }

        return this.func_176223_P().func_177226_a(FACING, facing);
    }

    /**
     * Stores the facing's index, so reading it back through the method above returns the same
     * facing for every allowed value.
     */
    @Override
    public int func_176201_c(IBlockState state){
        return state.func_177229_b(FACING).func_176745_a();
    }
    
    @Override
    public float func_185485_f(IBlockState state)
    {
        return 1.0F;
    }
    
    /**
     * Each torch gets its own tile entity, which the data helper needs for type, state and
     * direction.
     */
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TECarpentersTorch();
    }

    /**
     * Steps the type forward, wrapping 1 back to 0; with only types 0 and 1 this toggles torch and
     * lantern.
     */
    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player) {
        int t = data.getType(te);
        if(++t > 1) {
            t = 0;
        }
        data.setType(te, t);
        te.markBlockForUpdate();
        return true;
    }

    /**
     * Steps the type back, wrapping 0 to 1, so both hammer clicks flip between the same two types.
     */
    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player) {
        int t = data.getType(te);
        if(--t < 0) {
            t = 1;
        }
        data.setType(te, t);
        te.markBlockForUpdate();
        return true;
    }

    /**
     * Relights only when the hand holds a non-empty stack that is the listed item, this block or
     * the listed block, and the torch is not already lit; any other case falls through to the
     * parent handling.
     */
    @Override
    protected boolean postOnBlockActivated(TEBase te, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) 
    {
        ItemStack held = playerIn.func_184586_b(hand);
        if(!held.func_190926_b()
                && (held.func_77973_b() == Items.field_151033_d || (BlockProperties.toBlock(held) == this)
                || (BlockProperties.toBlock(held) == Blocks.field_150478_aa)) && data.getState(te) != Torch.State.LIT){
            data.setState(te, Torch.State.LIT);
            te.markBlockForUpdate();
            return true;
        }

        return super.postOnBlockActivated(te, playerIn, hand, side, hitX, hitY, hitZ);
    }
    
    /**
     * Uses the clicked face if it is not DOWN and has support; otherwise the first supported
     * facing in EnumFacing.values() order; if none is supported it still returns UP.
     */
    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        if (facing != EnumFacing.DOWN && this.canPlaceAt(worldIn, pos, facing))
        {
            return this.func_176223_P().func_177226_a(FACING, facing);
        }
        else
        {
            for (EnumFacing enumfacing : EnumFacing.values())
            {
                if (enumfacing != EnumFacing.DOWN && this.canPlaceAt(worldIn, pos, enumfacing))
                {
                    return this.func_176223_P().func_177226_a(FACING, enumfacing);
                }
            }

            return this.func_176223_P().func_177226_a(FACING, EnumFacing.UP);
        }
    }
    
    /**
     * The facing is copied into the tile entity because shape, collision and neighbour checks all
     * read direction from there, not from the state.
     */
    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        super.func_180633_a(world, pos, state, placer, stack);
        
        TEBase te = getTileEntity(world, pos);
        
        if(te != null){
            data.setDirection(te, state.func_177229_b(FACING));
        }
    }
    
    /**
     * Type 1 picks a lantern box by stored direction and any other type a torch box; the default
     * cases catch directions that match no listed case, and no tile entity gives the standing box.
     */
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        TEBase te = getTileEntity(world, pos);
        
        if(te != null){
            EnumFacing facing = data.getDirection(te);
            if(data.getType(te) == 1) {
                switch(facing) {
                case EAST:
                    return LANTERN_EAST_AABB;
                case NORTH:
                    return LANTERN_NORTH_AABB;
                case SOUTH:
                    return LANTERN_SOUTH_AABB;
                case WEST:
                    return LANTERN_WEST_AABB;
                case UP:
                    return LANTERN_UP_AABB;
                default:
                    return LANTERN_UP_AABB;
                }
            }

            else {
                switch(facing) {
                case EAST:
                    return TORCH_EAST_AABB;
                case NORTH:
                    return TORCH_NORTH_AABB;
                case SOUTH:
                    return TORCH_SOUTH_AABB;
                case WEST:
                    return TORCH_WEST_AABB;
                case UP:
                    return STANDING_AABB;
                default:
                    return STANDING_AABB;
                }
            }
        }
        else {
            return STANDING_AABB;
        }
    }

    /**
     * Lanterns collide with the same box they are selected by; torch types return field_185506_k
     * instead.
     */
    @Override
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess world, BlockPos pos)
    {
        TEBase te = getTileEntity(world, pos);
        if(te != null && data.getType(te) == 1) {
            return func_185496_a(blockState, world, pos);
        }

        return field_185506_k;
    }

    /**
     * Placement is allowed if any non-DOWN side has support, the same test the facing fallback
     * loop uses.
     */
    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos)
    {
        for (EnumFacing enumfacing : EnumFacing.values())
        {
            if (enumfacing != EnumFacing.DOWN && this.canPlaceAt(worldIn, pos, enumfacing))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Возвращает можно ли установить факел на сторону
     */
    private boolean canPlaceAt(World worldIn, BlockPos pos, EnumFacing facing)
    {
        // The support is the neighbour found from the facing, and its face given by the same
        // facing must be solid.
        BlockPos supportPos = pos.func_177972_a(facing.func_176734_d());
        IBlockState supportState = worldIn.func_180495_p(supportPos);
        // Since && binds tighter than ||, the top-of-block torch rule applies only for UP; e.g. a
        // wall facing with no solid face is rejected.
        return supportState.isSideSolid(worldIn, supportPos, facing) || facing == EnumFacing.UP && supportState.func_177230_c().canPlaceTorchOnTop(supportState, worldIn, supportPos);
    }

    /**
     * Called when a neighboring block changes.
     */
    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        // The check and the destroy run only when field_72995_K is false.
        if (!worldIn.field_72995_K)
        {
            TEBase te = getTileEntity(worldIn, pos);
            
            if(te != null){
                // Uses the direction stored at placement; a torch without a tile entity is left
                // alone.
                EnumFacing facing = data.getDirection(te);
                if (!this.canPlaceAt(worldIn, pos, facing))
                {
                    // Breaks the torch with true passed as the last argument to destroyBlock once
                    // its support no longer holds it.
                    this.destroyBlock(worldIn, pos, true);
                }
            }
        }
    }
    
    /**
     * Rain falling on the torch steps it from lit to smoldering, then to unlit; the light follows
     * through the tile entity. Rain is checked just above, because the torch itself stops rain.
     */
    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        TEBase te = getTileEntity(worldIn, pos);
        // Skips an unlit torch, so the ordinal + 1 step below needs UNLIT to be the last State
        // constant and the constants ordered as the steps go.
        if (!worldIn.field_72995_K && te != null && worldIn.func_175727_C(pos.func_177984_a()) && data.getState(te) != Torch.State.UNLIT) {
            // E.g. a lit torch moves to the next constant after LIT; repeated rainy ticks walk it
            // down until it reaches UNLIT.
            data.setState(te, Torch.State.values()[data.getState(te).ordinal() + 1]);
        }
    }

    /**
     * A randomly called display update to be able to add particles or other items for display
     */
    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
    {
        TEBase te = getTileEntity(worldIn, pos);
        if(te != null){
            if(data.getState(te) == Torch.State.LIT){
                // Smoke and flame both spawn at the head point the helper computes, with zero
                // velocity, and only while lit.
                double[] head = data.getHeadCoordinates(te);
                worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL,  head[0],  head[1],  head[2],  0.0D,  0.0D,  0.0D);
                worldIn.func_175688_a(EnumParticleTypes.FLAME,  head[0],  head[1],  head[2],  0.0D,  0.0D,  0.0D);
            }
        }
    }
}
