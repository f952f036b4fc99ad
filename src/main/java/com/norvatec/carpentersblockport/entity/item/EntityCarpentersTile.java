package com.norvatec.carpentersblockport.entity.item;

import com.norvatec.carpentersblockport.api.ICarpentersChisel;
import com.norvatec.carpentersblockport.api.ICarpentersHammer;
import com.norvatec.carpentersblockport.util.BlockProperties;
import com.norvatec.carpentersblockport.util.handler.DesignHandler;
import com.norvatec.carpentersblockport.util.handler.DyeHandler;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A thin tile lying against one face of a block, placed in the block space in front of that face.
 * Its position is the minimum corner of that space; dye, design, rotation and face are synced to
 * clients through the data manager and kept in NBT.
 */
public class EntityCarpentersTile extends Entity {

    private static final double THICKNESS = 0.0625D;
    private static final DataParameter<ItemStack> DYE = EntityDataManager.func_187226_a(EntityCarpentersTile.class, DataSerializers.field_187196_f);
    private static final DataParameter<String> DESIGN = EntityDataManager.func_187226_a(EntityCarpentersTile.class, DataSerializers.field_187194_d);
    private static final DataParameter<Integer> ROTATION = EntityDataManager.func_187226_a(EntityCarpentersTile.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> FACE = EntityDataManager.func_187226_a(EntityCarpentersTile.class, DataSerializers.field_187192_b);

    public EntityCarpentersTile(World world) {
        super(world);
    }

    /** A tile in the space at pos, against the face of the block it was placed on. */
    public EntityCarpentersTile(World world, BlockPos pos, EnumFacing face) {
        this(world);
        func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        field_70180_af.func_187227_b(FACE, face.func_176745_a());
        setBoxToBounds();
    }

    /** The entity's box, by which a player's click or hit finds it, is the tile itself. */
    private void setBoxToBounds() {
        double[] b = getBounds();
        func_174826_a(new AxisAlignedBB(b[0], b[1], b[2], b[3], b[4], b[5]).func_72317_d(field_70165_t, field_70163_u, field_70161_v));
    }

    @Override
    protected void func_70088_a() {
        field_70180_af.func_187214_a(DYE, ItemStack.field_190927_a);
        field_70180_af.func_187214_a(DESIGN, "");
        field_70180_af.func_187214_a(ROTATION, 0);
        field_70180_af.func_187214_a(FACE, EnumFacing.UP.func_176745_a());
    }

    public ItemStack getDye() {
        return field_70180_af.func_187225_a(DYE);
    }

    public String getDesign() {
        return field_70180_af.func_187225_a(DESIGN);
    }

    public int getRotation() {
        return field_70180_af.func_187225_a(ROTATION);
    }

    /**
     * Min x, y, z, then max x, y, z, relative to the position: the whole block space except along
     * the face's axis, where the tile is THICKNESS deep against the face it was placed on.
     */
    public double[] getBounds() {
        EnumFacing face = EnumFacing.func_82600_a(field_70180_af.func_187225_a(FACE));
        double[] bounds = {0, 0, 0, 1, 1, 1};
        int axis = face.func_176740_k().ordinal();
        if (face.func_82601_c() + face.func_96559_d() + face.func_82599_e() > 0)
            bounds[axis + 3] = THICKNESS;
        else
            bounds[axis] = 1 - THICKNESS;
        return bounds;
    }

    /** A dye of another colour dyes the tile, the chisel steps its design, the hammer turns it. */
    @Override
    public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        ItemStack held = player.func_184586_b(hand);
        Item item = held.func_77973_b();
        if (field_70170_p.field_72995_K || held.func_190926_b()) return false;

        if (item instanceof ICarpentersHammer) {
            field_70180_af.func_187227_b(ROTATION, (getRotation() + 1) & 3);
        } else if (item instanceof ICarpentersChisel) {
            field_70180_af.func_187227_b(DESIGN, DesignHandler.getNext("tile", getDesign()));
        } else if (BlockProperties.isDye(held, false) && DyeHandler.getColor(held) != DyeHandler.getColor(getDye())) {
            ItemStack dye = held.func_77946_l();
            dye.func_190920_e(1);
            field_70180_af.func_187227_b(DYE, dye);
            if (!player.field_71075_bZ.field_75098_d) held.func_190918_g(1);
        } else {
            return false;
        }
        return true;
    }

    /** Hitting the tile breaks it and drops the tile item. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!field_70170_p.field_72995_K && !field_70128_L) {
            func_70099_a(new ItemStack(ItemRegistry.itemCarpentersTile), 0.0F);
            func_70106_y();
        }
        return true;
    }

    @Override
    public boolean func_70067_L() {
        return true;
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        field_70180_af.func_187227_b(DYE, new ItemStack(nbt.func_74775_l("dye")));
        field_70180_af.func_187227_b(DESIGN, nbt.func_74779_i("design"));
        field_70180_af.func_187227_b(ROTATION, nbt.func_74762_e("rotation"));
        field_70180_af.func_187227_b(FACE, nbt.func_74762_e("face"));
        setBoxToBounds();
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74782_a("dye", getDye().func_77955_b(new NBTTagCompound()));
        nbt.func_74778_a("design", getDesign());
        nbt.func_74768_a("rotation", getRotation());
        nbt.func_74768_a("face", field_70180_af.func_187225_a(FACE));
    }
}
