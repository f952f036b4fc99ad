package com.norvatec.carpentersblockport.core;

import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.standin.Loader;

/**
 * Starts the mod on the client side once per class; each test gets a server world with a linked
 * client world, and a Carpenter's Block at POS placed by the owner on an iron block.
 */
public abstract class CoreTestBase {

    protected static final BlockPos POS = new BlockPos(0, 64, 0);

    protected WorldServer world;
    protected World client;
    protected EntityPlayerMP player;
    protected EntityPlayer clientPlayer;

    @BeforeClass
    public static void startMod() throws IOException {
        Loader.start(Side.CLIENT, Files.createTempDirectory("core").toFile());
    }

    @Before
    public void placeBlock() {
        world = new WorldServer();
        world.func_175656_a(POS.func_177977_b(), Blocks.field_150339_S.func_176223_P());
        client = world.createClientWorld();
        player = new EntityPlayerMP(world, "owner");
        clientPlayer = EntityPlayer.create(client, "owner");
        player.func_70107_b(0.5, 64, 2.5);
        SimpleNetworkWrapper.setSender(player);
        hold(new ItemStack(BlockRegistry.blockCarpentersBlock));
        player.rightClickBlock(POS.func_177977_b(), EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    protected ItemStack hold(ItemStack stack) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        return stack;
    }

    protected ItemStack hold(Item item, int count, int meta) {
        return hold(new ItemStack(item, count, meta));
    }

    /** A right click on the top of the block at POS. */
    protected ItemStack click(ItemStack stack) {
        hold(stack);
        player.rightClickBlock(POS, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        return stack;
    }

    protected void leftClick(Item item, boolean sneak) {
        hold(new ItemStack(item));
        player.func_70095_a(sneak);
        player.leftClickBlock(POS, EnumFacing.UP);
        player.func_70095_a(false);
    }

    /** A sneaking right click as the client makes it: cancelled there and sent to the server. */
    protected ItemStack sneakClick(ItemStack stack) {
        hold(stack);
        clientPlayer.func_184611_a(EnumHand.MAIN_HAND, stack.func_77946_l());
        player.func_70095_a(true);
        clientPlayer.func_70095_a(true);
        clientPlayer.rightClickBlock(POS, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        player.func_70095_a(false);
        clientPlayer.func_70095_a(false);
        return stack;
    }

    protected TEBase te() {
        return (TEBase) world.func_175625_s(POS);
    }

    protected TEBase clientTe() {
        return (TEBase) client.func_175625_s(POS);
    }
}
