package com.norvatec.carpentersblockport.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.norvatec.carpentersblockport.util.registry.BlockRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class StairsBlockTest extends ShapesTestBase {

    /**
     * The stairs climb away from the player who places them, the hammer rotates them and
     * steps the type, and a cover on the top side wraps only the tread left uncovered by the step.
     */
    @Test
    public void stairsFaceThePlacerTurnByHammerAndClipTheirSideCovers() {
        // The player stands south of the spot, facing north: the step is the north half.
        BlockPos pos = place(BlockRegistry.blockCarpentersStairs, 0, G, EnumFacing.UP, 1F);
        assertEquals(5, te(world, pos).getData());

        ItemStack planks = new ItemStack(Blocks.field_150344_f, 64);
        rightClick(pos, EnumFacing.UP, planks);
        rightClick(pos, EnumFacing.UP, planks);
        Set<String> corners = new HashSet<String>();
        for (double[][] t : render(te(client, pos)).triangles)
            for (double[] v : t)
                corners.add(v[0] + "," + v[1] + "," + v[2]);
        // The tread's cover (y 0.5 to 0.5625) spans only z 0.5 to 1; the step's cover lies on top of
        // the block, in the space of the block above it.
        assertTrue(corners.contains("0.0,0.5625,0.5"));
        assertTrue(corners.contains("1.0,0.5625,1.0"));
        assertFalse(corners.contains("0.0,0.5625,0.0"));
        assertTrue(corners.contains("0.0,1.0625,0.0"));

        hammerLeft(pos, 0.5F, 0.5F);
        assertEquals(6, te(world, pos).getData());
        hammerRight(pos, 0.5F, 0.5F);
        assertEquals(12, te(world, pos).getData());
        assertEquals(12, te(client, pos).getData());
    }
}
