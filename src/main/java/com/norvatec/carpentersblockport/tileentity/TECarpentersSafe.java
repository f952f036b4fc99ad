/*
 * Holds a safe's items in a 54-entry list whose usable size is 27, or 54 when the block has
 * BlockCarpentersSafe.ATTR_UPGRADE, and exposes it as a sided inventory open to every face.
 * Content changes go through func_70296_d, which sets contentsChanged, and the server tick then
 * calls markBlockForUpdate at most once per 20 ticks, so bursts of changes share one update.
 * Opening and closing count non-spectator users and send block event 1, which func_145842_c
 * applies through Safe.setState and a sound. Items are saved and loaded with ItemStackHelper over
 * all 54 entries.
 */
package com.norvatec.carpentersblockport.tileentity;

import com.norvatec.carpentersblockport.block.BlockCarpentersSafe;
import com.norvatec.carpentersblockport.data.Safe;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class TECarpentersSafe extends TEBase
    implements ISidedInventory, ITickable
{
    // *********************************************************************
 // Fields
 // *********************************************************************
    private NonNullList<ItemStack> inventoryContents = NonNullList.func_191197_a(54, ItemStack.field_190927_a);
    /**
     * Counts server-side ticks; only its value modulo 20 is used, to space out updates.
     */
    private int tickCount;
    /**
     * Set by func_70296_d and cleared once the spaced-out update has been sent.
     */
    private boolean contentsChanged;
    /**
     * Non-spectator users; the open and close handlers keep it at zero or above.
     */
    private int numPlayersUsing;

    public void func_73660_a()
    {
        if (field_145850_b != null && !field_145850_b.field_72995_K)
        {
            tickCount++;
            // With changes at ticks 5 and 12, a single markBlockForUpdate runs at tick 20, and the
            // flag is then cleared until the next change.
            if (contentsChanged && tickCount % 20 == 0)
            {
                markBlockForUpdate();
                contentsChanged = false;
            }
        }
    }
    // *********************************************************************
 // IInventory Methods
 // *********************************************************************
    @Override
    public int func_70302_i_() {
        // The upgrade doubles the usable capacity
        return hasAttribute(BlockCarpentersSafe.ATTR_UPGRADE) ? 54 : 27;
    }

    @Override
    public boolean func_191420_l() {
        // Only the usable slots are scanned; without the upgrade, entries 27 to 53 are not looked
        // at.
        for (int i = 0; i < func_70302_i_(); i++) {
            if (!inventoryContents.get(i).func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        // Slots past the usable size read as the empty stack, although the list holds 54 entries.
        if (slot >= 0 && slot < func_70302_i_()) {
            return inventoryContents.get(slot);
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int slot, int size) {
        // ItemStackHelper takes up to size items from the slot; the change is marked only when
        // something was taken.
        ItemStack itemStack = ItemStackHelper.func_188382_a(inventoryContents, slot, size);
        if (!itemStack.func_190926_b()) {
            func_70296_d();
        }
        return itemStack;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        // Takes the whole stack out of the slot; as with splitting, only a non-empty result marks
        // a change.
        ItemStack itemStack = ItemStackHelper.func_188383_a(inventoryContents, slot);
        if (!itemStack.func_190926_b()) {
            func_70296_d();
        }
        return itemStack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack itemStack) {
        // The bound is the full list size, not the usable size; an out-of-range slot is ignored
        // and marks no change.
        if (slot >= 0 && slot < inventoryContents.size()) {
            inventoryContents.set(slot, itemStack);
            // The stack is stored first and then trimmed in place to the limit, so a stack of 80
            // ends up as 64 in the slot.
            if (!itemStack.func_190926_b() && itemStack.func_190916_E() > func_70297_j_()) {
                itemStack.func_190920_e(func_70297_j_());
            }
            func_70296_d();
        }
    }

    @Override
    public void func_70296_d() {
        // Setting the flag before delegating means every content change reaches the spaced-out
        // update in the tick.
        contentsChanged = true;
        super.func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // A fresh list is built before reading, so entries missing from the tag end up empty
        // instead of keeping earlier items.
        inventoryContents = NonNullList.func_191197_a(54, ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(nbt, inventoryContents);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        ItemStackHelper.func_191282_a(nbt, inventoryContents);
        return nbt;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Refuses use when the tile at this position is no longer this one, such as after the
        // block has been replaced.
        if (field_145850_b == null || field_145850_b.func_175625_s(field_174879_c) != this) {
            return false;
        }
        // The distance is taken to the block centre, hence the 0.5 offset on each coordinate, and
        // compared with 64.0.
        return player.func_70092_e(field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 0.5, field_174879_c.func_177952_p() + 0.5) <= 64.0D;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
        // Spectators are not counted. A negative count is reset before incrementing, and each
        // opener resends event 1 with argument 1.
        if (!player.func_175149_v()) {
            if (numPlayersUsing < 0) {
                numPlayersUsing = 0;
            }
            numPlayersUsing += 1;
            if (field_145850_b != null) {
                // The arguments 1 and 1 come back to func_145842_c as eventId 1 and eventArg 1.
                field_145850_b.func_175641_c(field_174879_c, func_145838_q(), 1, 1);
                field_145850_b.func_175685_c(field_174879_c, func_145838_q(), false);
            }
        }
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
        if (!player.func_175149_v()) {
            // Closing when the count is already zero gives -1, which the check below puts back to
            // 0.
            numPlayersUsing -= 1;
            // Event 1 with argument 0 is sent only when the last user leaves, so the safe stays
            // open while others still use it.
            if (numPlayersUsing <= 0) {
                numPlayersUsing = 0;
                if (field_145850_b != null) {
                    field_145850_b.func_175641_c(field_174879_c, func_145838_q(), 1, 0);
                    field_145850_b.func_175685_c(field_174879_c, func_145838_q(), false);
                }
            }
        }
    }

    @Override
    public boolean func_145842_c(int eventId, int eventArg) {
        // Event 1 applies eventArg as the safe state, plays one of two sounds chosen by eventArg
        // == 1 at pitch 0.9 to 1.0, then requests a block update.
        if (eventId == 1) {
            Safe.setState(this, eventArg);
            if (field_145850_b != null) {
                SoundEvent sound = eventArg == 1 ? SoundEvents.field_187611_cI : SoundEvents.field_187608_cH;
                field_145850_b.func_184134_a(field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 0.5, field_174879_c.func_177952_p() + 0.5, sound, SoundCategory.BLOCKS, 1.0F, field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.9F, false);
            }
            // The update is requested even when field_145850_b is null, after the state has
            // already been applied.
            markBlockForUpdate();
            return true;
        }
        return super.func_145842_c(eventId, eventArg);
    }

    @Override
    public String func_70005_c_() {
        // Fixed key that func_145748_c_ wraps in a TextComponentTranslation.
        return "tile.blockCarpentersSafe.name";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(func_70005_c_());
    }

    @Override
    public int func_70297_j_() {
        // Per-slot cap, which func_70299_a also uses to trim stacks that are too large.
        return 64;
    }

    @Override
    public int[] func_180463_a(EnumFacing side) {
        // Every side gets the same list: slots 0 to 26, or 0 to 53 with the upgrade.
        int size = func_70302_i_();
        int[] slots = new int[size];
        for (int i = 0; i < size; i++) {
            slots[i] = i;
        }
        return slots;
    }

    @Override
    public boolean func_180462_a(int slot, ItemStack itemStack, EnumFacing side) {
        // Insertion is accepted for any slot, item and side.
        return true;
    }

    @Override
    public boolean func_180461_b(int slot, ItemStack itemStack, EnumFacing side) {
        // Extraction is accepted for any slot, item and side.
        return true;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemstack) {
        // Any item is valid in any slot.
        return true;
    }

    @Override
    public int func_174887_a_(int id) {
        // No fields are exposed: reads give 0, func_174885_b ignores writes, and func_174890_g
        // reports a count of 0.
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
        // Clears all 54 entries, whether usable or not.
        inventoryContents.clear();
    }
}
