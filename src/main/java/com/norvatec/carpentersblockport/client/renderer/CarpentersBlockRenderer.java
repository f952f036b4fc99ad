/*
 * Draws a carpenter's block tile entity with a given sprite by choosing shapes from the block's
 * class. renderBlock tests the block against a chain of types: collapsible blocks go to
 * CollapsibleModelRenderer, stairs become up to three boxes from StairsUtil, and many other shaped
 * blocks go to CompoundShapeRenderer. Any other block is drawn as one box taken from its bounding
 * box. Every box drawn here passes through renderBox to SlopeRenderHelper. The only shared state
 * is a single StairsUtil instance.
 */
package com.norvatec.carpentersblockport.client.renderer;

import com.norvatec.carpentersblockport.block.BlockCarpentersBarrier;
import com.norvatec.carpentersblockport.block.BlockCarpentersBed;
import com.norvatec.carpentersblockport.block.BlockCarpentersButton;
import com.norvatec.carpentersblockport.block.BlockCarpentersCollapsibleBlock;
import com.norvatec.carpentersblockport.block.BlockCarpentersDaylightSensor;
import com.norvatec.carpentersblockport.block.BlockCarpentersDoor;
import com.norvatec.carpentersblockport.block.BlockCarpentersFlowerPot;
import com.norvatec.carpentersblockport.block.BlockCarpentersGarageDoor;
import com.norvatec.carpentersblockport.block.BlockCarpentersGate;
import com.norvatec.carpentersblockport.block.BlockCarpentersHatch;
import com.norvatec.carpentersblockport.block.BlockCarpentersLadder;
import com.norvatec.carpentersblockport.block.BlockCarpentersLever;
import com.norvatec.carpentersblockport.block.BlockCarpentersSafe;
import com.norvatec.carpentersblockport.block.BlockCarpentersStairs;
import com.norvatec.carpentersblockport.block.BlockCarpentersTorch;
import com.norvatec.carpentersblockport.client.renderer.collapsible.CollapsibleModelRenderer;
import com.norvatec.carpentersblockport.client.renderer.slope.SlopeRenderHelper;
import com.norvatec.carpentersblockport.data.Stairs;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.stairs.StairsUtil;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class CarpentersBlockRenderer {

    /**
     * One StairsUtil is created once and reused for every stairs piece, so bounds generation needs
     * no new instance per call.
     */
    private static final StairsUtil STAIRS_UTIL = new StairsUtil();

    /**
     * The instanceof chain stops at the first matching type, so a block that is an instance of
     * more than one listed class takes the earliest branch; reordering the branches can change
     * which renderer a block gets.
     */
    public static void renderBlock(TEBase te, TextureAtlasSprite sprite, IBlockAccess world, BlockPos pos) {
        Block block = te.func_145838_q();

        if (block instanceof BlockCarpentersCollapsibleBlock) {
            CollapsibleModelRenderer.renderCollapsible(te, sprite);
        } else if (block instanceof BlockCarpentersStairs) {
            // The tile entity's data value is used as an index into Stairs.stairsList.
            int stairsID = te.getData();
            // An index outside the list, such as -1 or stairsList.length, draws a default stair
            // instead of throwing: a lower slab from y 0 to 0.5 plus an upper step covering x 0.5
            // to 1 and y 0.5 to 1.
            if (stairsID < 0 || stairsID >= Stairs.stairsList.length) {
                renderBox(0, 0, 0, 1, 0.5, 1, sprite, te, world, pos);
                renderBox(0.5, 0.5, 0, 1, 1, 1, sprite, te, world, pos);
                return;
            }
            Stairs stairs = Stairs.stairsList[stairsID];

            // A stair is built from at most three boxes, one for each piece index 0 to 2.
            for (int i = 0; i < 3; i++) {
                float[] bounds = STAIRS_UTIL.genBounds(i, stairs);
                // genBounds returns null for a piece this stair type does not use, and that piece
                // is skipped. The array holds min x, y, z and then max x, y, z.
                if (bounds != null) {
                    renderBox(bounds[0], bounds[1], bounds[2],
                            bounds[3], bounds[4], bounds[5],
                            sprite, te, world, pos);
                }
            }
        } else if (block instanceof BlockCarpentersBarrier) {
            CompoundShapeRenderer.renderBarrier(te, sprite, world, pos);
        } else if (block instanceof BlockCarpentersTorch) {
            CompoundShapeRenderer.renderTorch(te, sprite, world, pos);
        } else if (block instanceof BlockCarpentersLadder) {
            CompoundShapeRenderer.renderLadder(te, sprite, world, pos);
        } else if (block instanceof BlockCarpentersFlowerPot) {
            CompoundShapeRenderer.renderFlowerPot(te, sprite, world, pos);
        } else if (block instanceof BlockCarpentersLever) {
            CompoundShapeRenderer.renderLever(te, sprite);
        } else if (block instanceof BlockCarpentersButton) {
            CompoundShapeRenderer.renderButton(te, sprite);
        } else if (block instanceof BlockCarpentersGate) {
            CompoundShapeRenderer.renderGate(te, sprite, world, pos);
        } else if (block instanceof BlockCarpentersHatch) {
            CompoundShapeRenderer.renderHatch(te, sprite);
        } else if (block instanceof BlockCarpentersBed) {
            CompoundShapeRenderer.renderBed(te, sprite, world, pos);
        }
        else if (block instanceof BlockCarpentersGarageDoor) {
            CompoundShapeRenderer.renderGarageDoor(te, sprite, world, pos);
        }
        else if (block instanceof BlockCarpentersDoor) {
            CompoundShapeRenderer.renderDoor(te, sprite, world, pos);
        }
        else if (block instanceof BlockCarpentersDaylightSensor) {
            CompoundShapeRenderer.renderDaylightSensor(te, sprite, world, pos);
        }
        else if (block instanceof BlockCarpentersSafe) {
            CompoundShapeRenderer.renderSafe(te, sprite, world, pos);
        }
        else {
            // The state is read from the world returned by func_145831_w at pos, not from the
            // world parameter, and is then passed with that parameter to get the box.
            IBlockState state = te.func_145831_w().func_180495_p(pos);
            AxisAlignedBB bb = block.func_185496_a(state, world, pos);

            // With no bounding box, each coordinate falls back to the full cube, from 0 to 1 on
            // every axis.
            double minX = bb != null ? bb.field_72340_a : 0.0;
            double minY = bb != null ? bb.field_72338_b : 0.0;
            double minZ = bb != null ? bb.field_72339_c : 0.0;
            double maxX = bb != null ? bb.field_72336_d : 1.0;
            double maxY = bb != null ? bb.field_72337_e : 1.0;
            double maxZ = bb != null ? bb.field_72334_f : 1.0;

            renderBox(minX, minY, minZ, maxX, maxY, maxZ, sprite, te, world, pos);
        }
    }

    /**
     * Renders a box with the slope renderer.
     */
    private static void renderBox(double minX, double minY, double minZ,
                                      double maxX, double maxY, double maxZ,
                                      TextureAtlasSprite sprite, TEBase te,
                                      IBlockAccess world, BlockPos pos) {
        // Only the six coordinates and the sprite reach SlopeRenderHelper.renderBox.
        SlopeRenderHelper.renderBox(minX, minY, minZ, maxX, maxY, maxZ, sprite);
    }
}
