// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
	private final EntityPlayer player;
	private final EnumHand hand;
	private final BlockPos pos;
	private final EnumFacing face;

	/**
	 * The hit vector is dropped here; in Forge, RightClickBlock and LeftClickBlock keep it and
	 * return it from getHitVec.
	 */
	protected PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face, Vec3d hitVec) {
		this.player = player; this.hand = hand; this.pos = pos; this.face = face;
	}

	public EntityPlayer getEntityPlayer() { return player; }
	public EnumHand getHand() { return hand; }
	public ItemStack getItemStack() { return player.func_184586_b(hand); }
	public BlockPos getPos() { return pos; }
	public EnumFacing getFace() { return face; }
	public World getWorld() { return player.field_70170_p; }

	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent {
		public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face, Vec3d hitVec) { super(player, hand, pos, face, hitVec); }
	}

	@Cancelable
	public static class LeftClickBlock extends PlayerInteractEvent {
		public LeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face, Vec3d hitVec) { super(player, EnumHand.MAIN_HAND, pos, face, hitVec); }
	}
}
