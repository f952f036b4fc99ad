package com.norvatec.carpentersblockport.tileentity;

import com.norvatec.carpentersblockport.block.BlockCoverable;
import com.norvatec.carpentersblockport.util.protection.ProtectedObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Holds what a Carpenter's block carries: attributes (covers, dyes, overlays per face 0–5 and the
 * whole block 6, then fixed ids 21 illuminator, 22 plant, 23 soil, 24 enrichment, 25 safe
 * upgrade), one data int for the block's shape and state, chisel designs, a design and the owner.
 * Every setter syncs the block itself, since some callers (the left-click path) never do.
 */
public class TEBase extends TileEntity {

    // Saved in NBT: never renumber.
    public static final byte[] ATTR_COVER = {0, 1, 2, 3, 4, 5, 6};
    public static final byte[] ATTR_DYE = {7, 8, 9, 10, 11, 12, 13};
    public static final byte[] ATTR_OVERLAY = {14, 15, 16, 17, 18, 19, 20};

    private final Map<Byte, ItemStack> attributes = new TreeMap<>();
    private final String[] chiselDesigns = {"", "", "", "", "", "", ""};
    private String design = "";
    private int data;
    private ProtectedObject owner;

    public boolean hasAttribute(byte id) {
        return attributes.containsKey(id);
    }

    public ItemStack getAttribute(byte id) {
        ItemStack stack = attributes.get(id);
        return stack != null ? stack : ItemStack.field_190927_a;
    }

    /** Stores a copy of one item, so the caller may shrink its own stack afterwards. */
    public void addAttribute(byte id, ItemStack stack) {
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(1);
        attributes.put(id, copy);
        markBlockForUpdate();
    }

    public ItemStack getAttributeForDrop(byte id) {
        return getAttribute(id).func_77946_l();
    }

    public void onAttrDropped(byte id) {
        attributes.remove(id);
        markBlockForUpdate();
    }

    /**
     * Drops the attribute at once on the server, so a caller that stores a replacement right after
     * drops the old stack, not the new one.
     */
    public void createBlockDropEvent(byte id) {
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            func_145838_q().func_189539_a(field_145850_b.func_180495_p(field_174879_c), field_145850_b, field_174879_c, BlockCoverable.EVENT_ID_DROP_ATTR, id);
        }
    }

    /** Marks the tile dirty, sends it to clients and rechecks the light it gives. */
    public void markBlockForUpdate() {
        func_70296_d();
        if (field_145850_b != null) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
            field_145850_b.func_175664_x(field_174879_c);
        }
    }

    public int getData() {
        return data;
    }

    /** Returns true when the value changed. */
    public boolean setData(int value) {
        if (data == value) return false;
        data = value;
        markBlockForUpdate();
        return true;
    }

    public String getChiselDesign(int side) {
        return chiselDesigns[side];
    }

    public boolean hasChiselDesign(int side) {
        return !chiselDesigns[side].isEmpty();
    }

    public void setChiselDesign(int side, String design) {
        chiselDesigns[side] = design;
        markBlockForUpdate();
    }

    public void removeChiselDesign(int side) {
        setChiselDesign(side, "");
    }

    public boolean hasDesign() {
        return !design.isEmpty();
    }

    public String getDesign() {
        return design;
    }

    public void setDesign(String design) {
        this.design = design;
        markBlockForUpdate();
    }

    public ProtectedObject getOwner() {
        return owner;
    }

    public void setOwner(ProtectedObject owner) {
        this.owner = owner;
        markBlockForUpdate();
    }

    /** An illuminator gives full light; subclasses may give more through getDynamicLightValue. */
    public int getLightValue() {
        return Math.max(hasAttribute((byte) 21) ? 15 : 0, getDynamicLightValue());
    }

    protected int getDynamicLightValue() {
        return 0;
    }

    public World getWorldObj() {
        return field_145850_b;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        NBTTagList list = new NBTTagList();
        for (Map.Entry<Byte, ItemStack> entry : attributes.entrySet()) {
            NBTTagCompound tag = entry.getValue().func_77955_b(new NBTTagCompound());
            tag.func_74774_a("attr", entry.getKey());
            list.func_74742_a(tag);
        }
        nbt.func_74782_a("attributes", list);
        nbt.func_74768_a("data", data);
        for (int i = 0; i < 7; i++) {
            nbt.func_74778_a("chisel" + i, chiselDesigns[i]);
        }
        nbt.func_74778_a("design", design);
        nbt.func_74778_a("owner", owner != null ? owner.id.toString() : "");
        return nbt;
    }

    /** Clears before loading, so removals reach clients too. */
    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        attributes.clear();
        NBTTagList list = nbt.func_150295_c("attributes", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            attributes.put(tag.func_74771_c("attr"), new ItemStack(tag));
        }
        data = nbt.func_74762_e("data");
        for (int i = 0; i < 7; i++) {
            chiselDesigns[i] = nbt.func_74779_i("chisel" + i);
        }
        design = nbt.func_74779_i("design");
        String id = nbt.func_74779_i("owner");
        owner = id.isEmpty() ? null : new ProtectedObject(UUID.fromString(id));
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        func_145839_a(pkt.func_148857_g());
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            field_145850_b.func_175664_x(field_174879_c);
        }
    }
}
