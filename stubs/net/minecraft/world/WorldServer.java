// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.world;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;

/** The server world: block changes, tile-entity packets and block events reach its client worlds at once. */
public class WorldServer extends World implements IThreadListener {
	private final List<World> clients = new ArrayList<World>();

	public WorldServer() { super(false); }

	/** Test hook: a client world linked to this one, starting with a copy of its blocks and tile entities. */
	public World createClientWorld() {
		World client = new World(true);
		client.func_72877_b(func_72820_D());
		client.setTotalWorldTime(func_82737_E());
		for (Map.Entry<BlockPos, IBlockState> e : states.entrySet()) client.func_180501_a(e.getKey(), e.getValue(), 0);
		for (Map.Entry<BlockPos, TileEntity> e : tileEntities.entrySet()) {
			TileEntity te = client.func_175625_s(e.getKey());
			if (te != null) te.func_145839_a(e.getValue().func_189517_E_());
		}
		clients.add(client);
		return client;
	}

	@Override
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
		TileEntity te = func_175625_s(pos);
		for (World c : clients) {
			SPacketUpdateTileEntity p = te == null ? null : te.func_189518_D_();
			c.receiveFromServer(pos, func_180495_p(pos), p == null ? null : new SPacketUpdateTileEntity(pos, p.func_148853_f(), p.func_148857_g().func_74737_b()));
		}
	}

	/** The event runs on the server block; when that returns true the client worlds' blocks get it too. */
	@Override
	public void func_175641_c(BlockPos pos, Block block, int id, int param) {
		IBlockState state = func_180495_p(pos);
		if (state.func_177230_c() == block && block.func_189539_a(state, this, pos, id, param)) for (World c : clients) c.func_175641_c(pos, block, id, param);
	}

	/** addScheduledTask: runs the task at once. */
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		task.run();
		return Futures.immediateFuture(null);
	}
}
