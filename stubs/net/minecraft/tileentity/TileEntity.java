// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.tileentity;

import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** A tile entity; its NBT id comes from GameRegistry.registerTileEntity. */
public class TileEntity {
	protected World field_145850_b;
	protected BlockPos field_174879_c = BlockPos.field_177992_a;
	protected boolean field_145846_f;
	/** Test hook: how many times func_70296_d (markDirty) ran. */
	public int markDirtyCount;

	/** create: a tile entity of the class registered under the compound's "id", read from it; null when unknown. */
	@Nullable
	public static TileEntity func_190200_a(World world, NBTTagCompound compound) {
		Class<? extends TileEntity> c = GameRegistry.getTileEntityClass(new ResourceLocation(compound.func_74779_i("id")));
		if (c == null) return null;
		try {
			TileEntity te = c.newInstance();
			te.field_145850_b = world;
			te.func_145839_a(compound);
			return te;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public World func_145831_w() { return field_145850_b; }
	public void func_145834_a(World world) { this.field_145850_b = world; }
	public BlockPos func_174877_v() { return field_174879_c; }
	public void func_174878_a(BlockPos pos) { this.field_174879_c = pos.func_185334_h(); }

	public void func_145839_a(NBTTagCompound compound) {
		this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
	}

	/** writeToNBT: "id" (an unregistered class throws, as in the host), "x", "y", "z". */
	public NBTTagCompound func_189515_b(NBTTagCompound compound) { return writeInternal(compound); }

	private NBTTagCompound writeInternal(NBTTagCompound compound) {
		ResourceLocation id = GameRegistry.getTileEntityId(getClass());
		if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		compound.func_74778_a("id", id.toString());
		compound.func_74768_a("x", field_174879_c.func_177958_n());
		compound.func_74768_a("y", field_174879_c.func_177956_o());
		compound.func_74768_a("z", field_174879_c.func_177952_p());
		return compound;
	}

	public void func_70296_d() { ++markDirtyCount; }

	@Nullable
	public Block func_145838_q() { return field_145850_b == null ? null : field_145850_b.func_180495_p(field_174879_c).func_177230_c(); }

	public boolean func_145837_r() { return field_145846_f; }
	public void func_145843_s() { field_145846_f = true; }
	public boolean func_145842_c(int id, int type) { return false; }

	@Nullable
	public SPacketUpdateTileEntity func_189518_D_() { return null; }

	/** getUpdateTag: by default only the id and position. */
	public NBTTagCompound func_189517_E_() { return writeInternal(new NBTTagCompound()); }

	/** Forge. */
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {}
}
