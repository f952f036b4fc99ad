package com.norvatec.carpentersblockport.block;

import java.util.EnumMap;
import java.util.List;

import javax.annotation.Nullable;

import com.norvatec.carpentersblockport.data.Slope;
import com.norvatec.carpentersblockport.data.Stairs;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.handler.EventHandler;
import com.norvatec.carpentersblockport.util.slope.SlopeType;
import com.norvatec.carpentersblockport.util.slope.type.ObliqueExt;
import com.norvatec.carpentersblockport.util.slope.type.ObliqueInt;
import com.norvatec.carpentersblockport.util.slope.type.Prism;
import com.norvatec.carpentersblockport.util.slope.type.Prism1P;
import com.norvatec.carpentersblockport.util.slope.type.Prism2P;
import com.norvatec.carpentersblockport.util.slope.type.Prism3P;
import com.norvatec.carpentersblockport.util.slope.type.Prism4P;
import com.norvatec.carpentersblockport.util.slope.type.PrismWedge;
import com.norvatec.carpentersblockport.util.slope.type.Wedge;
import com.norvatec.carpentersblockport.util.slope.type.WedgeExt;
import com.norvatec.carpentersblockport.util.slope.type.WedgeInt;
import com.norvatec.carpentersblockport.util.slope.type.WedgeSide;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * The tile entity's data holds the slope ID (see Slope). The item metadata picks one of the five
 * item variants named in slopeType.
 */
public class BlockCarpentersSlope extends BlockCoverable {

    public static final String[] slopeType = { "wedge", "obliqueInterior", "obliqueExterior", "prism", "prismWedge" };

    /**
     * First ID of each family the hammer's left click steps through, plus the end (65).
     */
    private static final int[] FAMILY_START = { 0, 4, 12, 20, 28, 36, 44, 46, 50, 52, 56, 60, 61, 65 };

    /**
     * The hammer's right click moves to the first slope of the next family, one loop over every
     * family back to 0.
     */
    private static final EnumMap<Slope.Type, SlopeType> CYCLE = new EnumMap<Slope.Type, SlopeType>(Slope.Type.class);

    static {
        CYCLE.put(Slope.Type.WEDGE_SIDE, new WedgeSide());
        CYCLE.put(Slope.Type.WEDGE, new Wedge());
        CYCLE.put(Slope.Type.WEDGE_INT, new WedgeInt());
        CYCLE.put(Slope.Type.WEDGE_EXT, new WedgeExt());
        CYCLE.put(Slope.Type.OBLIQUE_INT, new ObliqueInt());
        CYCLE.put(Slope.Type.OBLIQUE_EXT, new ObliqueExt());
        CYCLE.put(Slope.Type.PRISM, new Prism());
        CYCLE.put(Slope.Type.PRISM_1P, new Prism1P());
        CYCLE.put(Slope.Type.PRISM_2P, new Prism2P());
        CYCLE.put(Slope.Type.PRISM_3P, new Prism3P());
        CYCLE.put(Slope.Type.PRISM_4P, new Prism4P());
        CYCLE.put(Slope.Type.PRISM_WEDGE, new PrismWedge());
    }

    private static final AxisAlignedBB PRISM_POS_AABB = new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 0.5, 1.0);
    private static final AxisAlignedBB PRISM_NEG_AABB = new AxisAlignedBB(0.0, 0.5, 0.0, 1.0, 1.0, 1.0);

    public BlockCarpentersSlope(Material material) {
        super(material);
    }

    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player) {
        // Orientation and polarity: the next ID within the slope's family, wrapping.
        te.setData(nextInFamily(te.getData(), FAMILY_START));
        te.markBlockForUpdate();
        return true;
    }

    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player) {
        Slope slope = Slope.getSlope(te);
        if (slope == null) return false;
        te.setData(CYCLE.get(slope.type).getNextSlopeType(slope).slopeID);
        return true;
    }

    /**
     * Side covers fit the whole block or a full side.
     */
    @Override
    public boolean canCoverSide(TEBase te, World world, BlockPos pos, int side) {
        Slope slope = Slope.getSlope(te);
        return side == 6 || (slope != null && slope.getFace(EnumFacing.func_82600_a(side)) == Slope.Face.FULL);
    }

    @Override
    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        Slope slope = Slope.getSlope(getTileEntity(world, pos));
        return slope != null && slope.getFace(side) == Slope.Face.FULL;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        Slope slope = Slope.getSlope(getTileEntity(source, pos));
        if (slope != null && slope.getPrimaryType() == Slope.Type.PRISM)
            return slope.isPositive ? PRISM_POS_AABB : PRISM_NEG_AABB;
        return field_185505_j;
    }

    /**
     * Wedges (0-27) and prism wedges (61-64, as stairs 4-7) collide as the stairs with that ID;
     * obliques and prisms keep their bounding box.
     */
    @Override
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> boxes, @Nullable Entity entity, boolean isActualState) {
        TEBase te = getTileEntity(world, pos);
        int id = te == null ? -1 : te.getData();
        if (id >= 0 && id < 28 || id >= 61 && id <= 64)
            BlockCarpentersStairs.addStairsBoxes(pos, mask, boxes, Stairs.stairsList[id < 28 ? id : id - 57]);
        else
            super.func_185477_a(state, world, pos, mask, boxes, entity, isActualState);
    }

    /**
     * The block item carries the item variant of the slope's family instead of meta 0.
     */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        int index = drops.size();
        super.getDrops(drops, world, pos, state, fortune);
        TEBase te = getTileEntity(world, pos);
        if (te != null)
            drops.set(index, new ItemStack(this, 1, getItemMeta(te.getData())));
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // The clicked face and hit point are read by func_180633_a, which runs next.
        EventHandler.eventFace = facing.func_176745_a();
        EventHandler.hitX = hitX;
        EventHandler.hitY = hitY;
        EventHandler.hitZ = hitZ;
        return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        TEBase te = getTileEntity(world, pos);
        if (te == null) return;

        boolean neg = isPlacedNegative();
        // Wedges and prism wedges face the placer; obliques face the corner nearest to them.
        int toward = placer.func_174811_aO().func_176734_d().func_176745_a() - 2;
        boolean east = placer.field_70165_t >= pos.func_177958_n() + 0.5;
        boolean south = placer.field_70161_v >= pos.func_177952_p() + 0.5;
        int corner = south ? (east ? 0 : 3) : (east ? 2 : 1);

        switch (stack.func_77960_j()) {
            case 1:  te.setData((neg ? 28 : 32) + corner); break;
            case 2:  te.setData((neg ? 36 : 40) + corner); break;
            case 3:  te.setData(neg ? 45 : 44); break;
            case 4:  te.setData(61 + toward); break;
            default: te.setData((neg ? 8 : 4) + toward); break;
        }
    }

    /**
     * The item variant of a slope ID: 0 wedges and corners, 1 interior and 2 exterior obliques, 3
     * prisms, 4 prism wedges.
     */
    public static int getItemMeta(int slopeID) {
        return slopeID < 28 ? 0 : slopeID < 36 ? 1 : slopeID < 44 ? 2 : slopeID < 61 ? 3 : 4;
    }

    /**
     * A shape hangs from the top when placed against a bottom face, or against a side above its
     * middle.
     */
    static boolean isPlacedNegative() {
        return EventHandler.eventFace == 0 || (EventHandler.eventFace > 1 && EventHandler.hitY > 0.5F);
    }

    /**
     * The ID after id within its family, wrapping to the family's first ID. familyStart holds the
     * first ID of each family followed by the end.
     */
    static int nextInFamily(int id, int[] familyStart) {
        for (int i = 1; i < familyStart.length; i++) {
            if (id < familyStart[i])
                return id + 1 < familyStart[i] ? id + 1 : familyStart[i - 1];
        }
        return 0;
    }
}
