package com.norvatec.carpentersblockport.util;

import com.norvatec.carpentersblockport.block.BlockCoverable;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.handler.DyeHandler;
import com.norvatec.carpentersblockport.util.handler.OverlayHandler;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockProperties {

    /** Returns null when the position holds no TEBase. */
    public static TEBase getTileEntity(Block block, IBlockAccess world, BlockPos pos) {
        TileEntity te = world.func_175625_s(pos);
        return te instanceof TEBase ? (TEBase) te : null;
    }

    public static ItemStack getCover(TEBase te, int side) {
        return te.getAttribute(TEBase.ATTR_COVER[side]);
    }

    /** The block of an item block, air for anything else. */
    public static Block toBlock(ItemStack stack) {
        return stack.func_190926_b() ? Blocks.field_150350_a : Block.func_149634_a(stack.func_77973_b());
    }

    /**
     * A cover is the item of a full cube (or the snow layer) that is neither a Carpenter's block
     * nor one with a tile entity.
     */
    public static boolean isCover(ItemStack stack) {
        Block block = toBlock(stack);
        if (block == Blocks.field_150350_a || block instanceof BlockCoverable) return false;
        IBlockState state = block.func_176203_a(stack.func_77952_i());
        return !block.hasTileEntity(state) && (block.func_149686_d(state) || block == Blocks.field_150431_aC);
    }

    public static boolean isDye(ItemStack stack, boolean allowWhite) {
        return DyeHandler.getDyeIndex(stack) >= 0;
    }

    public static boolean isIlluminator(ItemStack stack) {
        return stack.func_77973_b() == Items.field_151114_aO;
    }

    public static boolean isOverlay(ItemStack stack) {
        return OverlayHandler.getOverlayType(stack) != OverlayHandler.Overlay.NONE;
    }

    /**
     * Plays the sound of the source's block, or of the block at pos when the source is no block,
     * for every player nearby. The flag picks the break sound over the place sound.
     */
    public static void playBlockSound(World world, ItemStack source, BlockPos pos, boolean breakSound) {
        Block block = toBlock(source);
        if (block == Blocks.field_150350_a) block = world.func_180495_p(pos).func_177230_c();
        SoundType sound = block.func_185467_w();
        world.func_184133_a(null, pos, breakSound ? sound.func_185845_c() : sound.func_185841_e(), SoundCategory.BLOCKS,
                (sound.func_185843_a() + 1.0F) / 2.0F, sound.func_185847_b() * 0.8F);
    }
}
