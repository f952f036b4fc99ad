package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.data.Collapsible;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.collapsible.CollapsibleUtil;
import com.norvatec.carpentersblockport.util.handler.EventHandler;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A block whose four corners the hammer lowers and raises one sixteenth at a time, in the
 * quadrant it hits (see Collapsible).
 */
public class BlockCarpentersCollapsibleBlock extends BlockCoverable {

    public BlockCarpentersCollapsibleBlock(Material material) {
        super(material);
    }

    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player) {
        // Lowers the corner of the quadrant hit.
        int quad = Collapsible.INSTANCE.getQuad(EventHandler.hitX, EventHandler.hitZ);
        Collapsible.INSTANCE.setQuadDepth(te, quad, Collapsible.INSTANCE.getQuadDepth(te, quad) + 1);
        te.markBlockForUpdate();
        return true;
    }

    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player) {
        // Raises the corner of the quadrant hit; sneaking turns the block upside down instead.
        if (player.func_70093_af()) {
            Collapsible.INSTANCE.setPositive(te, !Collapsible.INSTANCE.isPositive(te));
        } else {
            int quad = Collapsible.INSTANCE.getQuad(EventHandler.hitX, EventHandler.hitZ);
            Collapsible.INSTANCE.setQuadDepth(te, quad, Collapsible.INSTANCE.getQuadDepth(te, quad) - 1);
        }
        return true;
    }

    /**
     * From the flat cap up to the highest corner (down from the top when inverted).
     */
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        TEBase te = getTileEntity(source, pos);
        if (te == null) return field_185505_j;
        double height = 0.0;
        for (int quad = 0; quad < 4; quad++)
            height = Math.max(height, CollapsibleUtil.getQuadHeight(te, quad));
        return Collapsible.INSTANCE.isPositive(te) ? new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, height, 1.0) : new AxisAlignedBB(0.0, 1.0 - height, 0.0, 1.0, 1.0, 1.0);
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
        if (te != null)
            Collapsible.INSTANCE.setPositive(te, !BlockCarpentersSlope.isPlacedNegative());
    }
}
