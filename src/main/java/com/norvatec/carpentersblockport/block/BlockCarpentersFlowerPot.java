/*
 * A flower pot that stores its plant and soil as item attributes on a TECarpentersFlowerPot. A
 * click with a main-hand item first handles bone meal on a potted plant, then puts a plant or soil
 * block into its empty slot. Anything else falls through to the cover handling of BlockCoverable.
 * The hammer cycles the pot design, and breaking the pot adds its plant and soil to the drops.
 */
package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.network.PacketEnrichPlant;
import com.norvatec.carpentersblockport.network.PacketHandler;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.tileentity.TECarpentersFlowerPot;
import com.norvatec.carpentersblockport.util.BlockProperties;
import com.norvatec.carpentersblockport.util.handler.DesignHandler;
import com.norvatec.carpentersblockport.util.protection.PlayerPermissions;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Attribute 22 holds the plant and 23 the soil; both are taken by hand before covers are tried.
 */
public class BlockCarpentersFlowerPot extends BlockCoverable
{
    public static final byte ATTR_PLANT = 22;
    public static final byte ATTR_SOIL = 23;

    public BlockCarpentersFlowerPot(Material material)
    {
        super(material);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new TECarpentersFlowerPot();
    }

    private static boolean isBoneMeal(ItemStack stack)
    {
        // Both the item and its damage value must match, so other dyes fall through to the slot
        // checks.
        return stack.func_77973_b() == Items.field_151100_aR && stack.func_77952_i() == 15;
    }

    private static IBlockState toState(ItemStack stack)
    {
        // Turns a held or stored stack into a block state from its item's block and metadata; a
        // stack with metadata 2 gives that block's state for meta 2.
        return BlockProperties.toBlock(stack).func_176203_a(stack.func_77960_j());
    }

    /**
     * A plant or soil block in hand goes into the empty slot for it, one item used. Bone meal on a
     * pot with a plant is sent from the client with the plant's colour; the server leaves it to
     * that message.
     */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        TEBase te = getTileEntity(world, pos);
        ItemStack held = player.func_184586_b(hand);
        // Off-hand clicks and an empty hand go straight to the cover handling below.
        if (hand == EnumHand.MAIN_HAND && te != null && !held.func_190926_b()) {
            if (isBoneMeal(held) && te.hasAttribute(ATTR_PLANT)) {
                // The client sends the plant's colour, and the server returns without any change;
                // both sides return true, so the click is used.
                if (world.field_72995_K) sendEnrichPlant(world, pos, toState(te.getAttribute(ATTR_PLANT)));
                return true;
            }

            Material material = toState(held).func_185904_a();
            // Three materials choose the plant slot and three others the soil slot. Any other
            // material gives -1 and falls through to super.
            byte slot = material == Material.field_151585_k || material == Material.field_151582_l || material == Material.field_151570_A ? ATTR_PLANT
                    : material == Material.field_151578_c || material == Material.field_151577_b || material == Material.field_151595_p ? ATTR_SOIL : -1;
            // A filled slot is not replaced; the click falls through to the cover handling.
            if (slot != -1 && !te.hasAttribute(slot)) {
                // The client returns true at once, so only the server checks permission and
                // changes anything. A refused player gets false, without the cover handling.
                if (world.field_72995_K) return true;
                if (!PlayerPermissions.hasElevatedPermission(te, player, false)) return false;

                BlockProperties.playBlockSound(world, held, pos, false);
                te.addAttribute(slot, held);
                if (!player.field_71075_bZ.field_75098_d)
                    held.func_190918_g(1);
                return true;
            }
        }
        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    /** Client only: the plant's tint, without alpha, goes to the server. */
    private static void sendEnrichPlant(World world, BlockPos pos, IBlockState plantState)
    {
        // Uses tint index 0 with the top byte masked off, so 0xFF48B518 becomes 0x48B518.
        int color = Minecraft.func_71410_x().func_184125_al().func_186724_a(plantState, world, pos, 0) & 0xFFFFFF;
        PacketHandler.INSTANCE.sendToServer(new PacketEnrichPlant(pos, color));
    }

    /** Left click steps to the previous pot design, right click to the next. */
    @Override
    public boolean onHammerLeftClick(TEBase te, EntityPlayer player)
    {
        // The design steps within the flowerpot set kept by DesignHandler.
        te.setDesign(DesignHandler.getPrev("flowerpot", te.getDesign()));
        return true;
    }

    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player)
    {
        te.setDesign(DesignHandler.getNext("flowerpot", te.getDesign()));
        return true;
    }

    /** Plant and soil drop with the pot. */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        super.getDrops(drops, world, pos, state, fortune);
        TEBase te = getTileEntity(world, pos);
        if (te != null) {
            // These are added after the pot's own drops, plant first and then soil; an empty slot
            // adds nothing.
            if (te.hasAttribute(ATTR_PLANT)) drops.add(te.getAttributeForDrop(ATTR_PLANT));
            if (te.hasAttribute(ATTR_SOIL)) drops.add(te.getAttributeForDrop(ATTR_SOIL));
        }
    }
}
