package com.norvatec.carpentersblockport.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norvatec.carpentersblockport.data.Safe;
import com.norvatec.carpentersblockport.tileentity.TECarpentersSafe;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;

import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The safe and the flower pot, which hold items. */
public class SafeAndPotTest extends BlocksTestBase {

    /**
     * The safe faces the placer; the hand opens the chest screen, which drives its open state
     * and sound; the owner's hammer locks it with a message; gold upgrades it to 54 slots; contents
     * survive save and load; hoppers reach every visible slot; breaking drops contents and upgrade.
     */
    @Test
    public void safeScreenLockUpgradeAndDrops() {
        BlockPos pos = place(BlockRegistry.blockCarpentersSafe, S, EnumFacing.UP);
        TECarpentersSafe te = (TECarpentersSafe) te(pos);
        assertEquals("placer looks south", EnumFacing.NORTH, Safe.getFacing(te));

        hand(pos);
        assertSame(te, player.getOpenInventory());
        assertEquals(1, Safe.getState(te));
        assertTrue(hasSound(SoundEvents.field_187611_cI));
        player.func_71053_j();
        assertEquals(0, Safe.getState(te));
        assertTrue(hasSound(SoundEvents.field_187608_cH));

        hammerRight(pos);
        assertTrue(Safe.isLocked(te));
        assertEquals("CONTROL: Safe locked.", lastChat());
        hammerRight(pos);
        assertEquals("CONTROL: Safe unlocked.", lastChat());

        ItemStack gold = hold(new ItemStack(Items.field_151043_k, 3));
        player.rightClickBlock(pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
        assertEquals(2, gold.func_190916_E());
        assertEquals(54, te.func_70302_i_());
        assertEquals(54, te.func_180463_a(EnumFacing.DOWN).length);

        te.func_70299_a(40, new ItemStack(Items.field_151045_i, 5));
        TileEntity loaded = TileEntity.func_190200_a(world, te.func_189515_b(new NBTTagCompound()));
        assertEquals(5, ((TECarpentersSafe) loaded).func_70301_a(40).func_190916_E());

        hold(ItemStack.field_190927_a);
        player.breakBlock(pos);
        assertEquals(5, countDrops(Items.field_151045_i));
        assertEquals(1, countDrops(Items.field_151043_k));
    }

    /**
     * Plant and soil go into the pot by hand (soil before any cover); bone meal on the client
     * sends the plant's colour and the server enriches the pot of a tinted plant, with particles on
     * the client; the hammer steps the design; breaking drops plant and soil.
     */
    @Test
    public void flowerPotPlantSoilEnrichDesignDrops() {
        BlockPos pos = place(BlockRegistry.blockCarpentersFlowerPot, S, EnumFacing.UP);
        ItemStack fern = hold(new ItemStack(Blocks.field_150329_H, 2, 2));
        player.rightClickBlock(pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
        assertEquals(1, fern.func_190916_E());
        hold(new ItemStack(Blocks.field_150346_d));
        player.rightClickBlock(pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
        assertTrue(te(pos).hasAttribute((byte) 22));
        assertTrue(te(pos).hasAttribute((byte) 23));
        assertTrue("dirt is soil, not a cover", !te(pos).hasAttribute((byte) 6));

        BlockPos poppyPot = place(BlockRegistry.blockCarpentersFlowerPot, S.func_177974_f(), EnumFacing.UP);
        hold(new ItemStack(Blocks.field_150328_O));
        player.rightClickBlock(poppyPot, EnumFacing.UP, 0.5F, 1F, 0.5F);
        ItemStack boneMeal = hold(new ItemStack(Items.field_151100_aR, 2, 15));
        clientPlayer.func_184611_a(EnumHand.MAIN_HAND, boneMeal.func_77946_l());
        clientPlayer.rightClickBlock(poppyPot, EnumFacing.UP, 0.5F, 1F, 0.5F);
        assertFalse("an untinted plant is not enriched", te(poppyPot).hasAttribute((byte) 24));
        clientPlayer.rightClickBlock(pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
        assertTrue(te(pos).hasAttribute((byte) 24));
        assertEquals(1, boneMeal.func_190916_E());
        boolean particles = false;
        for (World.Particle p : client.particles) particles |= p.type == EnumParticleTypes.VILLAGER_HAPPY;
        assertTrue(particles);

        hammerRight(pos);
        String design = te(pos).getDesign();
        assertNotEquals("", design);
        hammerLeft(pos);
        assertNotEquals(design, te(pos).getDesign());

        hold(ItemStack.field_190927_a);
        player.breakBlock(pos);
        assertEquals(1, countDrops(Item.func_150898_a(Blocks.field_150329_H)));
        assertEquals(1, countDrops(Item.func_150898_a(Blocks.field_150346_d)));
    }
}
