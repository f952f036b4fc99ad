/*
 * Runs a block that opens and closes on player use or on a change of redstone power, keeping its
 * open state, direction, top-or-bottom position, type, rigidity and last seen power in the TEBase
 * through the static Hatch accessors. Hammer clicks cycle the direction and the type, or flip
 * rigidity, and rigidity 1 stops hand use from toggling while redstone toggling still works.
 * Placement is split over two calls: getStateForPlacement writes the clicked face and hit point
 * into EventHandler's static fields, and func_180633_a reads them back to set direction and
 * position, so it depends on that call having come first. func_185496_a turns the stored values
 * into one of six boxes.
 */
package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.data.Hatch;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.handler.ChatHandler;
import com.norvatec.carpentersblockport.util.handler.EventHandler;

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
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockCarpentersHatch extends BlockCoverable
{
    /**
     * Closed boxes are 3/16 (0.1875) thick and lie flat against the floor or the ceiling of the
     * cell; each open box is the same thickness standing against one vertical face.
     */
    protected static final AxisAlignedBB HATCH_BOTTOM_AABB = new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 0.1875, 1.0);
    protected static final AxisAlignedBB HATCH_TOP_AABB = new AxisAlignedBB(0.0, 0.8125, 0.0, 1.0, 1.0, 1.0);
    /**
     * Open boxes by dir: 0 lies against z=1, 1 against z=0, 2 against x=1 and 3 against x=0, in
     * the order func_185496_a switches on.
     */
    protected static final AxisAlignedBB HATCH_OPEN_NORTH_AABB = new AxisAlignedBB(0.0, 0.0, 0.8125, 1.0, 1.0, 1.0);
    protected static final AxisAlignedBB HATCH_OPEN_SOUTH_AABB = new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 1.0, 0.1875);
    protected static final AxisAlignedBB HATCH_OPEN_WEST_AABB = new AxisAlignedBB(0.8125, 0.0, 0.0, 1.0, 1.0, 1.0);
    protected static final AxisAlignedBB HATCH_OPEN_EAST_AABB = new AxisAlignedBB(0.0, 0.0, 0.0, 0.1875, 1.0, 1.0);

    public BlockCarpentersHatch(Material material)
    {
        super(material);
    }

    public boolean isOpen(TEBase te)
    {
        // State 1 means open; 0 and any other stored value count as closed.
        return Hatch.getState(te) == 1;
    }

    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player)
    {
        if(!te.func_145831_w().field_72995_K)
        {
            // Steps the direction through 0 to 3 and wraps, so 3 becomes 0.
            int dir = (Hatch.getDir(te) + 1) % 4;
            Hatch.setDir(te, dir);
            te.markBlockForUpdate();
        }
        return true;
    }

    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player)
    {
        if(!player.func_70093_af())
        {
            // Without player.func_70093_af() the type cycles through five values, with 4 wrapping
            // to 0; otherwise rigidity flips and the player is told which one is now in force.
            int type = (Hatch.getType(te) + 1) % 5;
            Hatch.setType(te, type);
        }
        else
        {
            // Any rigidity other than 0 becomes 0, so only 0 goes to 1.
            int rigidity = Hatch.getRigidity(te) == 0 ? 1 : 0;
            Hatch.setRigidity(te, rigidity);
            switch (rigidity)
            {
                case 0:
                    ChatHandler.sendMessageToPlayer("message.activation_wood.name", player);
                    break;
                case 1:
                    ChatHandler.sendMessageToPlayer("message.activation_iron.name", player);
                    break;
            }
        }
        te.markBlockForUpdate();
        return true;
    }

    @Override
    protected boolean postOnBlockActivated(TEBase te, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // Only rigidity 0 opens by hand; for rigidity 1 this returns false and leaves the use
        // unhandled here.
        if (Hatch.getRigidity(te) == 0) 
        {
            toggleHatch(te);
            return true;
        }
        return false;
    }

    /**
     * Does not check rigidity itself, so redstone in func_189540_a still moves a rigidity-1 hatch;
     * only postOnBlockActivated refuses it.
     */
    public void toggleHatch(TEBase te)
    {
        // open holds the state from before the flip, so the sound picked below belongs to the old
        // state: a hatch that was open plays the first sound of its pair.
        boolean open = isOpen(te);
        Hatch.setState(te, open ? 0 : 1);
        World world = te.func_145831_w();
        boolean isIron = Hatch.getRigidity(te) == 1;
        SoundEvent sound = isIron ? (open ? SoundEvents.field_187614_cJ : SoundEvents.field_187617_cK) : (open ? SoundEvents.field_187877_gO : SoundEvents.field_187879_gP);
        // Pitch is 0.9 plus up to 0.1 from nextFloat, so it stays in [0.9, 1.0).
        world.func_184133_a(null, te.func_174877_v(), sound, SoundCategory.BLOCKS, 1.0F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
        te.markBlockForUpdate();
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        if (!worldIn.field_72995_K) {
            TEBase te = getTileEntity(worldIn, pos);
            if (te != null) {
                // The new power level is stored on every call, so the next call compares against
                // it and reacts to an edge rather than to a level.
                boolean powered = worldIn.func_175640_z(pos);
                boolean open = isOpen(te);
                boolean wasPowered = Hatch.getPowered(te) == 1;
                Hatch.setPowered(te, powered ? 1 : 0);

                // Toggles only when the redstone power changes and disagrees with the open state,
                // so other neighbour updates leave a hatch opened or closed by hand as it is.
                if (powered && !wasPowered && !open) {
                    // Example: opened by hand while unpowered, then power arrives; powered and not
                    // wasPowered, but already open, so nothing toggles. When the power later
                    // drops, wasPowered and open both hold, so it closes.
                    toggleHatch(te);
                } else if (!powered && wasPowered && open) {
                    toggleHatch(te);
                }
            }
        }
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        TEBase te = getTileEntity(source, pos);
        if (te != null)
        {
            if (isOpen(te))
            {
                int dir = Hatch.getDir(te);
                switch (dir)
                {
                case 0:
                    return HATCH_OPEN_NORTH_AABB;
                case 1:
                    return HATCH_OPEN_SOUTH_AABB;
                case 2:
                    return HATCH_OPEN_WEST_AABB;
                case 3:
                    return HATCH_OPEN_EAST_AABB;
                default:
                    // A dir outside 0 to 3 falls back to the floor box, as does a missing tile
                    // entity below.
                    return HATCH_BOTTOM_AABB;
                }
            } 
            else
            {
                // A closed hatch uses position 1 for the ceiling box and any other value for the
                // floor box.
                return Hatch.getPos(te) == 1 ? HATCH_TOP_AABB : HATCH_BOTTOM_AABB;
            }
        }
        return HATCH_BOTTOM_AABB;
    }
    
    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // These static fields carry the click to func_180633_a; the ladder and lever blocks write
        // the same fields, so they hold whichever placement wrote them last.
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
            EnumFacing eventFacing = EnumFacing.func_82600_a(EventHandler.eventFace);
            EnumFacing hingeFacing;
            int position;

            // A click on a face whose axis passes func_176722_c hinges on that face, and hitY
            // above 0.5 puts the closed hatch on the ceiling (hitY 0.7 gives position 1);
            // otherwise the hinge comes from the placer's facing, a click on UP gives position 0
            // and any other face gives 1.
            if (eventFacing.func_176740_k().func_176722_c())
            {
                hingeFacing = eventFacing;
                position = EventHandler.hitY > 0.5F ? 1 : 0;
            }
            else
            {
                hingeFacing = placer.func_174811_aO().func_176734_d();
                position = eventFacing == EnumFacing.UP ? 0 : 1;
            }

            int dir = 0;
            // Maps the hinge face to the dir indices func_185496_a expects: SOUTH 1, WEST 2, EAST
            // 3, and NORTH or anything else 0.
            switch (hingeFacing) {
                case SOUTH: dir = 1; break;
                case WEST:  dir = 2; break;
                case EAST:  dir = 3; break;
                default:    dir = 0; break;
            }
            
            Hatch.setDir(te, dir);
            Hatch.setPos(te, position);
        }
    }
}
