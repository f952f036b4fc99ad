package com.norvatec.carpentersblockport.blocks;

import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.standin.Loader;

/**
 * Starts the mod on the client side once, and gives each test a server world with a linked client
 * world, the owner as server player and a client copy of that player. Blocks are placed on an iron
 * block at S.
 */
public abstract class BlocksTestBase {

    protected static final BlockPos S = new BlockPos(0, 64, 0);

    protected WorldServer world;
    protected World client;
    protected EntityPlayerMP player;
    protected EntityPlayer clientPlayer;

    @BeforeClass
    public static void startMod() {
        Loader.start(Side.CLIENT, new File("target/blocks-test-config"));
    }

    @Before
    public void setUpWorld() {
        world = new WorldServer();
        world.func_175656_a(S, Blocks.field_150339_S.func_176223_P());
        client = world.createClientWorld();
        player = new EntityPlayerMP(world, "owner");
        clientPlayer = EntityPlayer.create(client, "owner");
        moveTo(2.5, 64, 2.5, 0);
        SimpleNetworkWrapper.setSender(player);
    }

    /** Puts both copies of the owner at a spot, facing yaw (0 south, 90 west, 180 north, 270 east). */
    protected void moveTo(double x, double y, double z, float yaw) {
        for (EntityPlayer p : new EntityPlayer[] { player, clientPlayer }) {
            p.func_70107_b(x, y, z);
            p.field_70177_z = yaw;
        }
    }

    protected ItemStack hold(ItemStack stack) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        return stack;
    }

    protected ItemStack hold(Item item) {
        return hold(new ItemStack(item));
    }

    /** Uses the item of block on face of the block at support, and returns where it lands. */
    protected BlockPos place(Block block, BlockPos support, EnumFacing face, float hitY) {
        if (world.func_175623_d(support)) world.func_175656_a(support, Blocks.field_150339_S.func_176223_P());
        hold(new ItemStack(block));
        player.rightClickBlock(support, face, 0.5F, hitY, 0.5F);
        return support.func_177972_a(face);
    }

    protected BlockPos place(Block block, BlockPos support, EnumFacing face) {
        return place(block, support, face, 0.5F);
    }

    /** A right click with an empty hand. */
    protected void hand(BlockPos pos) {
        hold(ItemStack.field_190927_a);
        player.rightClickBlock(pos, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
    }

    protected void hammerRight(BlockPos pos) {
        hold(ItemRegistry.itemCarpentersHammer);
        player.rightClickBlock(pos, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
    }

    protected void hammerLeft(BlockPos pos) {
        hold(ItemRegistry.itemCarpentersHammer);
        player.leftClickBlock(pos, EnumFacing.UP);
    }

    /**
     * A sneaking right click holding the stack, as the client sends it: the client cancels it and
     * the server activates the block.
     */
    protected void sneakClick(BlockPos pos, ItemStack stack) {
        hold(stack);
        clientPlayer.func_184611_a(EnumHand.MAIN_HAND, stack.func_77946_l());
        player.func_70095_a(true);
        clientPlayer.func_70095_a(true);
        clientPlayer.rightClickBlock(pos, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        player.func_70095_a(false);
        clientPlayer.func_70095_a(false);
    }

    protected TEBase te(BlockPos pos) {
        return (TEBase) world.func_175625_s(pos);
    }

    protected AxisAlignedBB box(BlockPos pos) {
        return world.func_180495_p(pos).func_185900_c(world, pos);
    }

    protected String lastChat() {
        return player.chat.get(player.chat.size() - 1).func_150260_c();
    }

    protected int countDrops(Item item) {
        int n = 0;
        for (ItemStack s : world.getDrops()) if (s.func_77973_b() == item) n += s.func_190916_E();
        return n;
    }

    protected boolean hasSound(SoundEvent sound) {
        for (World.Sound s : world.sounds) if (s.sound == sound) return true;
        return false;
    }

    /** Every vertex TESRBase draws for the client copy of the block at pos, as x y z u v r g b. */
    protected List<String> draw(BlockPos pos) {
        Tessellator.clearDraws();
        ClientRegistry.render(client.func_175625_s(pos), 0, 0, 0, 0F);
        List<String> out = new ArrayList<String>();
        for (Tessellator.Draw d : Tessellator.draws())
            for (BufferBuilder.Vertex v : d.vertices)
                out.add(v.x + " " + v.y + " " + v.z + " " + v.u + " " + v.v + " " + v.r + " " + v.g + " " + v.b);
        return out;
    }
}
