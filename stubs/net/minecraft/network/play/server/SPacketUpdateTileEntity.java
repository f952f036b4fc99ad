// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {
	private int tileEntityType;
	private NBTTagCompound nbt;

	public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound nbt) {
		this.tileEntityType = type; this.nbt = nbt;
	}

	public int func_148853_f() { return tileEntityType; }
	public NBTTagCompound func_148857_g() { return nbt; }
}
