package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.data.Hinge;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A two-block door placed by the door item. Each piece holds every field; actions change both.
 */
public class BlockCarpentersDoor extends BlockCoverable
{
    public BlockCarpentersDoor(Material material)
    {
        super(material);
    }

    /** The position of the other piece: above the bottom piece, below the top one. */
    private BlockPos getOtherPos(TEBase te)
    {
        return Hinge.getPiece(te) == 0 ? te.func_174877_v().func_177984_a() : te.func_174877_v().func_177977_b();
    }

    /** This piece and, if present, the other one. */
    private TEBase[] getPieces(TEBase te)
    {
        BlockPos other = getOtherPos(te);
        TEBase otherTe = te.func_145831_w().func_180495_p(other).func_177230_c() == this ? getTileEntity(te.func_145831_w(), other) : null;
        return otherTe != null ? new TEBase[] { te, otherTe } : new TEBase[] { te };
    }

    /** Right click cycles the six types on both pieces. */
    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player)
    {
        int type = (Hinge.getType(te) + 1) % 6;
        for (TEBase piece : getPieces(te)) Hinge.setType(piece, type);
        return true;
    }

    /** Left click moves the hinge to the other side on both pieces. */
    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player)
    {
        int hinge = Hinge.getHinge(te) == 0 ? 1 : 0;
        for (TEBase piece : getPieces(te)) Hinge.setHinge(piece, hinge);
        return true;
    }

    @Override
    protected boolean postOnBlockActivated(TEBase te, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        setOpen(te, Hinge.getState(te) == 0);
        return true;
    }

    private void setOpen(TEBase te, boolean open)
    {
        for (TEBase piece : getPieces(te)) Hinge.setState(piece, open ? 1 : 0);
        World world = te.func_145831_w();
        world.func_184133_a(null, te.func_174877_v(), open ? SoundEvents.field_187875_gN : SoundEvents.field_187873_gM, SoundCategory.BLOCKS, 1.0F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
    }

    /**
     * A piece whose other half is gone removes itself. Otherwise power coming to either piece opens
     * the door and its going closes it; other updates leave it.
     */
    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        if (!worldIn.field_72995_K) {
            TEBase te = getTileEntity(worldIn, pos);
            if (te != null) {
                BlockPos other = getOtherPos(te);
                if (worldIn.func_180495_p(other).func_177230_c() != this) {
                    destroyBlock(worldIn, pos, false);
                    return;
                }
                boolean powered = worldIn.func_175640_z(pos) || worldIn.func_175640_z(other);
                if (powered != (Hinge.getPowered(te) == 1)) {
                    for (TEBase piece : getPieces(te)) Hinge.setPowered(piece, powered ? 1 : 0);
                    if (powered != (Hinge.getState(te) == 1)) setOpen(te, powered);
                }
            }
        }
    }

    /** The door has no block item, so the door item takes its place. */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        super.getDrops(drops, world, pos, state, fortune);
        drops.set(0, new ItemStack(ItemRegistry.itemCarpentersDoor));
    }
}
