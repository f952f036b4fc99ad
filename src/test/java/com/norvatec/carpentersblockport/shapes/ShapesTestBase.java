package com.norvatec.carpentersblockport.shapes;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;

import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.standin.Loader;

/**
 * Starts the mod on the client side once; each test gets a server world with a linked client world,
 * a stone block at G to build on, and a server player with its client copy.
 */
public abstract class ShapesTestBase {

    protected static final BlockPos G = new BlockPos(0, 64, 0);

    protected WorldServer world;
    protected World client;
    protected EntityPlayerMP player;
    protected EntityPlayer clientPlayer;

    @BeforeClass
    public static void startMod() {
        Loader.start(Side.CLIENT, new File("target/shapes-test-config"));
    }

    @Before
    public void setUpWorld() {
        world = new WorldServer();
        world.func_175656_a(G, Blocks.field_150348_b.func_176223_P());
        client = world.createClientWorld();
        player = new EntityPlayerMP(world, "builder");
        clientPlayer = EntityPlayer.create(client, "builder");
        SimpleNetworkWrapper.setSender(player);
        stand(0.5, 65, 3.5, 180F);
    }

    /** Both copies of the player stand at x, y, z facing yaw (0 south, 90 west, 180 north, 270 east). */
    protected void stand(double x, double y, double z, float yaw) {
        for (EntityPlayer p : new EntityPlayer[] { player, clientPlayer }) {
            p.func_70107_b(x, y, z);
            p.field_70177_z = yaw;
        }
    }

    /** Uses the item of block (with meta) on face of support at hitY; returns where it lands. */
    protected BlockPos place(Block block, int meta, BlockPos support, EnumFacing face, float hitY) {
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(block, 1, meta));
        player.rightClickBlock(support, face, 0.5F, hitY, 0.5F);
        return support.func_177972_a(face);
    }

    protected void rightClick(BlockPos pos, EnumFacing face, ItemStack held) {
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        player.rightClickBlock(pos, face, 0.5F, 0.5F, 0.5F);
    }

    protected void hammerRight(BlockPos pos, float hitX, float hitZ) {
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemRegistry.itemCarpentersHammer));
        player.rightClickBlock(pos, EnumFacing.UP, hitX, 1F, hitZ);
    }

    /** A left click with the hammer that hits the top face at hitX, hitZ. */
    protected void hammerLeft(BlockPos pos, float hitX, float hitZ) {
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemRegistry.itemCarpentersHammer));
        player.forcedRayTrace = new RayTraceResult(new Vec3d(pos.func_177958_n() + hitX, pos.func_177956_o() + 1, pos.func_177952_p() + hitZ), EnumFacing.UP, pos);
        player.leftClickBlock(pos, EnumFacing.UP);
    }

    /** A sneaking hammer right click, as the client sends it on to the server. */
    protected void sneakHammerRight(BlockPos pos) {
        ItemStack hammer = new ItemStack(ItemRegistry.itemCarpentersHammer);
        player.func_184611_a(EnumHand.MAIN_HAND, hammer);
        clientPlayer.func_184611_a(EnumHand.MAIN_HAND, hammer.func_77946_l());
        player.func_70095_a(true);
        clientPlayer.func_70095_a(true);
        clientPlayer.rightClickBlock(pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
        player.func_70095_a(false);
        clientPlayer.func_70095_a(false);
    }

    protected TEBase te(World w, BlockPos pos) {
        return (TEBase) w.func_175625_s(pos);
    }

    /** The batch TESRBase draws for the tile entity at pos (block and side covers). */
    protected static Mesh render(TEBase te) {
        Tessellator.clearDraws();
        ClientRegistry.render(te, 0, 0, 0, 0F);
        return new Mesh(Tessellator.draws().get(0).vertices);
    }
}
