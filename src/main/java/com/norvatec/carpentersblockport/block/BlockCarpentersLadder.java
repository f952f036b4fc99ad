/*
 * Runs a climbable block whose placement rules, support checks and shape all read a direction
 * stored in the TEBase through one shared Ladder helper. NORTH, SOUTH, WEST and EAST give a thin
 * box against one face, while UP and DOWN give the two centred boxes used when no wall support is
 * found. When FeatureRegistry.enableFreeStandingLadders is set, canFloat lets every support check
 * pass and neighbour changes never remove the block. Placement runs in two steps: func_180642_a
 * stores the clicked face and hit point in EventHandler's static fields, and func_180633_a reads
 * the face back to choose a direction, then may copy type and direction from a ladder directly
 * above or below. Hammer clicks cycle the type through TYPES, and with player.func_70093_af() set,
 * a right click rotates instead.
 */
package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.data.Ladder;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.handler.EventHandler;
import com.norvatec.carpentersblockport.util.registry.FeatureRegistry;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockCarpentersLadder extends BlockCoverable {
    /**
     * Within this class only its length is used, as the count of types the hammer cycles through.
     */
    public static final String[] TYPES = { "default", "rail", "pole" };

    /**
     * A single helper shared by every ladder block; each call passes the TEBase whose values it
     * reads or writes.
     */
    private static final Ladder data = new Ladder();

    /**
     * Wall boxes are 3/16 thick against one face; the two centred boxes are 0.25 thick, from 0.375
     * to 0.625, one spanning x and one spanning z.
     */
    protected static final AxisAlignedBB LADDER_EAST_AABB  = new AxisAlignedBB(0.0, 0.0, 0.0, (0.0D + 0.1875D), 1.0, 1.0);
    protected static final AxisAlignedBB LADDER_WEST_AABB  = new AxisAlignedBB((1.0D - 0.1875D), 0.0, 0.0, 1.0, 1.0, 1.0);
    protected static final AxisAlignedBB LADDER_SOUTH_AABB = new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 1.0, (0.0D + 0.1875D));
    protected static final AxisAlignedBB LADDER_NORTH_AABB = new AxisAlignedBB(0.0, 0.0, (1.0D - 0.1875D), 1.0, 1.0, 1.0);
    protected static final AxisAlignedBB LADDER_ON_X_AABB  = new AxisAlignedBB(0.0, 0.0, 0.5 - 0.125, 1.0, 1.0, 0.5 + 0.125);
    protected static final AxisAlignedBB LADDER_ON_Z_AABB  = new AxisAlignedBB(0.5 - 0.125, 0.0, 0.0, 0.5 + 0.125, 1.0, 1.0);

    public BlockCarpentersLadder(Material material)
    {
        super(material);
        this.func_149672_a(SoundType.field_185857_j);
    }

    public boolean canFloat()
    {
        return FeatureRegistry.enableFreeStandingLadders;
    }

    private boolean canAttachTo(World worldIn, BlockPos pos, EnumFacing facing)
    {
        // The support is the neighbour reached by facing.func_176734_d(), and it must report its
        // side named by facing as solid.
        BlockPos supportPos = pos.func_177972_a(facing.func_176734_d());
        return worldIn.func_180495_p(supportPos).isSideSolid(worldIn, supportPos, facing);
    }

    public boolean func_176196_c(World worldIn, BlockPos pos)
    {
        // With free-standing ladders enabled, any spot is accepted before a neighbour is looked
        // at.
        if (this.canFloat())
            return true;

        for (EnumFacing facing : EnumFacing.field_176754_o)
            if (this.canAttachTo(worldIn, pos, facing))
                return true;

        // Supported from below
        BlockPos down = pos.func_177977_b();
        // instanceof accepts any BlockCarpentersLadder, subclasses included, so a stacked column
        // of ladders passes from either end.
        if (worldIn.func_180495_p(down).isSideSolid(worldIn, down, EnumFacing.UP) || 
            worldIn.func_180495_p(down).func_177230_c() instanceof BlockCarpentersLadder) 
            return true;

        // Supported from above
        BlockPos up = pos.func_177984_a();
        if (worldIn.func_180495_p(up).isSideSolid(worldIn, up, EnumFacing.DOWN) || 
            worldIn.func_180495_p(up).func_177230_c() instanceof BlockCarpentersLadder) 
            return true;

        return false;
    }

    public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
    {
        if (this.canFloat())
            return true;

        BlockPos clickedPos = pos.func_177972_a(side.func_176734_d());
        
        // A solid side on the clicked block is enough; clicking the top or bottom of another
        // ladder also passes, and anything else falls back to func_176196_c's wider search.
        if (worldIn.func_180495_p(clickedPos).isSideSolid(worldIn, clickedPos, side)) {
            return true;
        }

        if (side.func_176740_k() == EnumFacing.Axis.Y && worldIn.func_180495_p(clickedPos).func_177230_c() instanceof BlockCarpentersLadder) {
            return true;
        }

        return this.func_176196_c(worldIn, pos);
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // Record the clicked face and hit position for use once the block is placed.
        EventHandler.eventFace = facing != null ? facing.func_176745_a() : 1;
        EventHandler.hitX = hitX;
        EventHandler.hitY = hitY;
        EventHandler.hitZ = hitZ;
        
        // The returned state never depends on the click, so the click details live only in
        // EventHandler until func_180633_a reads them.
        return this.func_176223_P();
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        super.func_180633_a(world, pos, state, placer, stack);
        TEBase te = getTileEntity(world, pos);
        if (te != null) 
        {
            // Use the side captured during placement
            EnumFacing eventFace = EnumFacing.func_82600_a(EventHandler.eventFace);
            EnumFacing initialDir;

            // A side click keeps the clicked face only if canAttachTo finds support there;
            // otherwise the ladder is centred, UP when the placer's facing lies on the X axis and
            // DOWN otherwise, which gives LADDER_ON_Z_AABB or LADDER_ON_X_AABB.
            if (eventFace.func_176740_k() != EnumFacing.Axis.Y && canAttachTo(world, pos, eventFace)) {
                initialDir = eventFace;
            } else {
                if (placer.func_174811_aO().func_176740_k() == EnumFacing.Axis.X) {
                    initialDir = EnumFacing.UP;
                } else {
                    initialDir = EnumFacing.DOWN;
                }
            }

            data.setDirection(te, initialDir);
            
            // Unless player.func_70093_af() is set, a ladder directly above or below overrides the
            // direction just chosen, along with the type; a click on a DOWN face looks above
            // first, any other face looks below first, and at most one neighbour is copied.
            if (!placer.func_70093_af()) {
                if (eventFace == EnumFacing.DOWN) {
                    if (!this.copyFromAdjacentLadder(world, pos.func_177984_a(), te)) {
                        this.copyFromAdjacentLadder(world, pos.func_177977_b(), te);
                    }
                } else {
                    if (!this.copyFromAdjacentLadder(world, pos.func_177977_b(), te)) {
                        this.copyFromAdjacentLadder(world, pos.func_177984_a(), te);
                    }
                }
            }
        }
    }

    private boolean copyFromAdjacentLadder(World world, BlockPos adjPos, TEBase te)
    {
        // Unlike the support checks this needs the exact same block, so a subclass or other ladder
        // block is not copied; false lets the caller try the other neighbour.
        if (world.func_180495_p(adjPos).func_177230_c() == this) {
            TEBase adjTe = getTileEntity(world, adjPos);
            if (adjTe != null) {
                data.setType(te, data.getType(adjTe));
                data.setDirection(te, data.getDirection(adjTe));
                return true;
            }
        }
        return false;
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        if (!worldIn.field_72995_K)
        {
            TEBase te = getTileEntity(worldIn, pos);
            // Only a hanging ladder can lose support here: free-standing ones, every ladder while
            // canFloat is on, and those whose direction's axis fails func_176722_c are left alone.
            if (te != null && !data.isFreestanding(te) && !canFloat())
            {
                EnumFacing facing = data.getDirection(te);
                if (facing.func_176740_k().func_176722_c())
                {
                    if (!canAttachTo(worldIn, pos, facing))
                    {
                        // Reached only when the supporting neighbour no longer has a solid side
                        // facing the ladder.
                        destroyBlock(worldIn, pos, true);
                    }
                }
            }
        }
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        TEBase te = getTileEntity(world, pos);
        if (te != null)
        {
            EnumFacing facing = data.getDirection(te);
            switch (facing)
            {
                // DOWN and UP are the centred orientations: DOWN spans x, UP spans z.
                case DOWN:  return LADDER_ON_X_AABB;
                case UP:    return LADDER_ON_Z_AABB;
                case NORTH: return LADDER_NORTH_AABB;
                case SOUTH: return LADDER_SOUTH_AABB;
                case WEST:  return LADDER_WEST_AABB;
                case EAST:  return LADDER_EAST_AABB;
                default:    return LADDER_ON_X_AABB;
            }
        }
        return field_185505_j;
    }

    @Override
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess world, BlockPos pos)
    {
        // The collision box is field_185506_k whatever the stored direction, unlike the outline
        // from func_185496_a.
        return field_185506_k;
    }

    public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity) {
        return true;
    }

    public EnumFacing[] getValidRotations(World world, BlockPos pos)
    {
        // Lists only UP and DOWN, although rotateBlock also turns hanging ladders and does not
        // read its axis argument.
        return new EnumFacing[]{ EnumFacing.UP, EnumFacing.DOWN };
    }

    public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis)
    {
        TEBase te = getTileEntity(world, pos);
        if (te != null)
        {
            // Free-standing ladders switch between the centred boxes (DOWN goes to UP, anything
            // else to DOWN); hanging ones turn to func_176746_e of their face, and setDirection's
            // result is returned.
            if (data.isFreestanding(te)) {
                EnumFacing current = data.getDirection(te);
                EnumFacing next = (current == EnumFacing.DOWN) ? EnumFacing.UP : EnumFacing.DOWN;
                return data.setDirection(te, next);
            } else {
                EnumFacing current = data.getDirection(te);
                if (current.func_176740_k().func_176722_c()) {
                    return data.setDirection(te, current.func_176746_e());
                }
            }
        }
        // Also reached when there is no tile entity, or when a hanging ladder's direction fails
        // func_176722_c.
        return false;
    }

    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player, EnumFacing side)
    {
        if (player.func_70093_af())
        {
            // UP is passed only to satisfy the signature; rotateBlock ignores it.
            return rotateBlock(te.func_145831_w(), te.func_174877_v(), EnumFacing.UP);
        }
        else
        {
            return onHammerRightClick(te, player);
        }
    }

    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player)
    {
        int t = data.getType(te);
        // Left click steps forward and right click steps back through TYPES, wrapping at either
        // end, so right click turns 0 into 2.
        data.setType(te, (t + 1) % TYPES.length);
        return true;
    }

    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player)
    {
        int t = data.getType(te);
        // Adding TYPES.length before subtracting keeps the left operand non-negative, since Java's
        // % keeps the sign of a negative operand: t = 0 gives (0 + 3 - 1) % 3 = 2.
        data.setType(te, (t + TYPES.length - 1) % TYPES.length);
        return true;
    }
}
