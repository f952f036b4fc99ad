/*
 * Turns a coverable block into a lockable chest that keeps its lock flag and facing through Safe
 * on a TECarpentersSafe tile entity. Activation first checks the lock against the owner. It then
 * either stores one upgrade item as an attribute or opens the inventory screen. The owner's hammer
 * right click toggles the lock, and breaking the block drops the inventory and any stored upgrade.
 */
package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.data.Safe;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.tileentity.TECarpentersSafe;
import com.norvatec.carpentersblockport.util.handler.ChatHandler;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class BlockCarpentersSafe extends BlockCoverable
{
    /** Attribute 25 holds the upgrade that shows all 54 slots. */
    public static final byte ATTR_UPGRADE = 25;

    public BlockCarpentersSafe(Material material)
    {
        super(material);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new TECarpentersSafe();
    }

    private boolean isOwner(TEBase te, EntityPlayer player)
    {
        // A safe with no owner treats every player as its owner.
        return te.getOwner() == null || te.getOwner().isOwner(player);
    }

    private boolean isUpgrade(ItemStack stack)
    {
        // The stack is an upgrade if any one of its ore names is among the three below; a stack
        // with no ore IDs is not one.
        for (int id : OreDictionary.getOreIDs(stack)) {
            String name = OreDictionary.getOreName(id);
            if ("ingotGold".equals(name) || "gemDiamond".equals(name) || "gemEmerald".equals(name)) return true;
        }
        return false;
    }

    /** A locked safe refuses everyone but its owner, before any other use. */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        TEBase te = getTileEntity(world, pos);
        // Returning true here ends the call before super is reached for the refused player;
        // off-hand and client-side calls go on to super.
        if (!world.field_72995_K && hand == EnumHand.MAIN_HAND && te != null && Safe.isLocked(te) && !isOwner(te, player)) {
            ChatHandler.sendMessageToPlayer("message.block_lock.name", player);
            return true;
        }
        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    /** An upgrade item in hand is stored; anything else opens the chest screen. */
    @Override
    protected boolean postOnBlockActivated(TEBase te, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        ItemStack held = player.func_184586_b(hand);
        // Only one upgrade is stored: once the attribute exists, further upgrade items fall
        // through and open the screen instead.
        if (!held.func_190926_b() && !te.hasAttribute(ATTR_UPGRADE) && isUpgrade(held)) {
            te.addAttribute(ATTR_UPGRADE, held);
            // While field_75098_d is set the held stack is left whole; otherwise one item is taken
            // from it.
            if (!player.field_71075_bZ.field_75098_d)
                held.func_190918_g(1);
            return true;
        }

        // The cast relies on the tile entity being the TECarpentersSafe that func_149915_a
        // creates.
        player.func_71007_a((IInventory) te);
        return true;
    }

    /** The owner's right click locks and unlocks the safe. */
    @Override
    public boolean onHammerRightClick(TEBase te, EntityPlayer player)
    {
        // Returning false for a non-owner leaves the lock unchanged and sends no message.
        if (!isOwner(te, player)) return false;

        boolean locked = !Safe.isLocked(te);
        Safe.setLocked(te, locked);
        ChatHandler.sendMessageToPlayer(locked ? "message.safe_lock.name" : "message.safe_unlock.name", player);
        return true;
    }

    /** The front faces the placer. */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        TEBase te = getTileEntity(worldIn, pos);
        if (te != null) {
            Safe.setFacing(te, placer.func_174811_aO().func_176734_d());
        }
    }

    /** The contents and the upgrade drop with the safe. */
    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TEBase te = getTileEntity(worldIn, pos);
        // The instanceof test also skips a missing tile entity, since null is never an instance.
        if (te instanceof TECarpentersSafe) {
            InventoryHelper.func_180175_a(worldIn, pos, (IInventory) te);
            if (te.hasAttribute(ATTR_UPGRADE)) func_180635_a(worldIn, pos, te.getAttributeForDrop(ATTR_UPGRADE));
        }
        super.func_180663_b(worldIn, pos, state);
    }
}
