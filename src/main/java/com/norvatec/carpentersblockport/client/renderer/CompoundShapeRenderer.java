package com.norvatec.carpentersblockport.client.renderer;

import com.norvatec.carpentersblockport.block.BlockCarpentersBarrier;
import com.norvatec.carpentersblockport.block.BlockCarpentersFlowerPot;
import com.norvatec.carpentersblockport.block.BlockCarpentersSafe;
import com.norvatec.carpentersblockport.block.BlockCoverable;
import com.norvatec.carpentersblockport.client.renderer.slope.SlopeRenderHelper;
import com.norvatec.carpentersblockport.data.Barrier;
import com.norvatec.carpentersblockport.data.Bed;
import com.norvatec.carpentersblockport.data.Button;
import com.norvatec.carpentersblockport.data.DaylightSensor;
import com.norvatec.carpentersblockport.data.GarageDoor;
import com.norvatec.carpentersblockport.data.Gate;
import com.norvatec.carpentersblockport.data.Hatch;
import com.norvatec.carpentersblockport.data.Hinge;
import com.norvatec.carpentersblockport.data.Ladder;
import com.norvatec.carpentersblockport.data.Lever;
import com.norvatec.carpentersblockport.data.Safe;
import com.norvatec.carpentersblockport.data.Torch;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.tileentity.TECarpentersSafe;
import com.norvatec.carpentersblockport.util.BlockProperties;
import com.norvatec.carpentersblockport.util.handler.DyeHandler;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;
import com.norvatec.carpentersblockport.util.registry.IconRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Renders compound block shapes as sets of axis-aligned boxes and custom quads
 * fed through SlopeRenderHelper. Boxes are authored facing one direction and
 * rotated into place with {@link #rotate}.
 */
@SideOnly(Side.CLIENT)
public class CompoundShapeRenderer {

    /**
     * One instance each of the ladder, lever, button and torch data helpers, shared by every
     * render call and used to read direction, type and state from a tile entity.
     */
    private static final Ladder LADDER = new Ladder();
    private static final Lever LEVER = new Lever();
    private static final Button BUTTON = new Button();
    private static final Torch TORCH = new Torch();

    /** Pane planes for each hatch side, indexed by facing. */
    private static final double[][] PANE_BOUNDS = {{0.0, 0.09375, 0.0, 1.0, 0.09375, 1.0},
                                                   {0.0, 0.90625, 0.0, 1.0, 0.90625, 1.0},
                                                   {0.0, 0.0, 0.09375, 1.0, 1.0, 0.09375},
                                                   {0.0, 0.0, 0.90625, 1.0, 1.0, 0.90625},
                                                   {0.09375, 0.0, 0.0, 0.09375, 1.0, 1.0},
                                                   {0.90625, 0.0, 0.0, 0.90625, 1.0, 1.0}};

    /** The overlay pass is active while per-face sprites are set. */
    private static boolean isOverlayPass() {
        // Callers test this to leave out parts drawn in fixed materials, so the overlay pass
        // mostly repeats only geometry drawn with the block's own icon.
        return SlopeRenderHelper.faceSprites != null;
    }

    /**
     * Writes the six bounds as min x, y, z and then max x, y, z, the layout used by every bounds
     * array in this class.
     */
    private static void set(double[] b, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        b[0] = minX;
        b[1] = minY;
        b[2] = minZ;
        b[3] = maxX;
        b[4] = maxY;
        b[5] = maxZ;
    }

    /** Rotates box bounds authored facing SOUTH into the given direction. */
    private static void rotate(double[] b, EnumFacing dir) {
        // The six values are read into locals so each case builds the new box entirely from the
        // unrotated bounds.
        double minX = b[0];
        double minY = b[1];
        double minZ = b[2];
        double maxX = b[3];
        double maxY = b[4];
        double maxZ = b[5];
        // Worked case with the button box x 0.3125..0.6875, y 0.375..0.625, z 0..0.125. NORTH
        // mirrors x and z, giving z 0.875..1. EAST swaps x with z, giving x 0..0.125 and z
        // 0.3125..0.6875. WEST gives x 0.875..1. UP moves z into y, giving y 0..0.125 and z
        // 0.375..0.625. DOWN gives y 0.875..1.
        switch (dir) {
        case DOWN:
            set(b, minX, 1.0 - maxZ, minY, maxX, 1.0 - minZ, maxY);
            break;
        case UP:
            set(b, minX, minZ, minY, maxX, maxZ, maxY);
            break;
        case NORTH:
            set(b, 1.0 - maxX, minY, 1.0 - maxZ, 1.0 - minX, maxY, 1.0 - minZ);
            break;
        case EAST:
            set(b, minZ, minY, 1.0 - maxX, maxZ, maxY, 1.0 - minX);
            break;
        case WEST:
            set(b, 1.0 - maxZ, minY, minX, 1.0 - minZ, maxY, maxX);
            break;
        // SOUTH falls through here and leaves the box unchanged, so SOUTH-authored bounds are
        // drawn as written.
        default:
            break;
        }
    }

    /**
     * Same as boxOffset with a zero offset. When no rotations are passed, the box is drawn exactly
     * as authored, which the center posts and caps below rely on.
     */
    private static void box(TextureAtlasSprite icon, double x0, double y0, double z0, double x1, double y1, double z1,
                            EnumFacing... rots) {
        boxOffset(icon, 0.0, 0.0, 0.0, x0, y0, z0, x1, y1, z1, rots);
    }

    /** Rotates the box through each direction in turn, then shifts it by the offset. */
    private static void boxOffset(TextureAtlasSprite icon, double ox, double oy, double oz, double x0, double y0,
                                  double z0, double x1, double y1, double z1, EnumFacing... rots) {
        // A fresh array per call, so rotating never alters the numbers the caller passed.
        double[] b = {x0, y0, z0, x1, y1, z1};
        // Rotations apply in argument order and compose. A call such as box(..., side, dir) first
        // turns the box by side and then turns that result by dir.
        for (EnumFacing rot : rots) {
            rotate(b, rot);
        }
        // The offset is added after all rotations, so it moves the finished box instead of being
        // rotated with it.
        SlopeRenderHelper.renderBox(b[0] + ox, b[1] + oy, b[2] + oz, b[3] + ox, b[4] + oy, b[5] + oz, icon);
    }

    /** Sets the base color and returns the previous one for {@link #popColor}. */
    private static float[] pushColor(float r, float g, float b) {
        // Every push in this class is paired with popColor on the same path, so later parts get
        // the caller's tint back. setColor changes these fields without saving and relies on an
        // earlier push for the restore.
        float[] old = {SlopeRenderHelper.baseR, SlopeRenderHelper.baseG, SlopeRenderHelper.baseB};
        SlopeRenderHelper.baseR = r;
        SlopeRenderHelper.baseG = g;
        SlopeRenderHelper.baseB = b;
        return old;
    }

    private static float[] pushColor(int rgb) {
        // Splits a packed 0xRRGGBB value into channels in 0..1. For example, 0x7E3636 gives
        // 126/255 ≈ 0.494 red and 54/255 ≈ 0.212 green and blue.
        return pushColor((rgb >> 16 & 0xff) / 255.0F, (rgb >> 8 & 0xff) / 255.0F, (rgb & 0xff) / 255.0F);
    }

    /**
     * Restores exactly the three values pushColor returned, so pushes must be popped in reverse
     * order when nested.
     */
    private static void popColor(float[] old) {
        SlopeRenderHelper.baseR = old[0];
        SlopeRenderHelper.baseG = old[1];
        SlopeRenderHelper.baseB = old[2];
    }

    private static TextureAtlasSprite stateSprite(IBlockState state) {
        // Single lookup for block-state sprites. ironSprite, woolSprite and the soil, plant, core,
        // ring and panel sprites all go through it.
        return Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178122_a(state);
    }

    private static TextureAtlasSprite ironSprite() {
        return stateSprite(Blocks.field_150339_S.func_176223_P());
    }

    private static TextureAtlasSprite woolSprite(int meta) {
        // meta is masked to 0..15 before the state lookup, so only its low four bits choose the
        // variant. For example, 17 selects the same state as 1.
        return stateSprite(Blocks.field_150325_L.func_176203_a(meta & 0xf));
    }

    private static TextureAtlasSprite orFallback(TextureAtlasSprite sprite, TextureAtlasSprite fallback) {
        // Used wherever a registry icon may be unset, so the part falls back to the block's own
        // icon instead of receiving null.
        return sprite != null ? sprite : fallback;
    }

    /** Emits one quad; each point is {x, y, z, u, v}. */
    private static void quad(double[] p0, double[] p1, double[] p2, double[] p3) {
        // The last argument numbers the corner 0 to 3, so callers must pass the four points in
        // winding order around the quad.
        SlopeRenderHelper.setupVertex(p0[0], p0[1], p0[2], p0[3], p0[4], 0);
        SlopeRenderHelper.setupVertex(p1[0], p1[1], p1[2], p1[3], p1[4], 1);
        SlopeRenderHelper.setupVertex(p2[0], p2[1], p2[2], p2[3], p2[4], 2);
        SlopeRenderHelper.setupVertex(p3[0], p3[1], p3[2], p3[3], p3[4], 3);
    }

    private static void quadDoubleSided(double[] p0, double[] p1, double[] p2, double[] p3) {
        // The second call repeats the corners in reverse, which flips the winding so the plane is
        // visible from both sides.
        quad(p0, p1, p2, p3);
        quad(p3, p2, p1, p0);
    }

    // ---- Ladder ----

    public static void renderLadder(TEBase te, TextureAtlasSprite icon, IBlockAccess world, BlockPos pos) {
        // Type 1 draws the rail ladder and type 2 the pole ladder. Any other value, 0 included,
        // draws the default side-rail ladder, the only variant that looks at neighbors.
        EnumFacing dir = LADDER.getDirection(te);
        switch (LADDER.getType(te)) {
        case 1: renderLadderRail(icon, dir); break;
        case 2: renderLadderPole(icon, dir); break;
        default: renderLadderDefault(te, icon, world, pos, dir); break;
        }
    }

    /** Whether the neighbor is the same block with a ladder facing the same way. */
    private static boolean ladderConnects(IBlockAccess world, BlockPos p, Block block, EnumFacing dir) {
        // A different block at p, or a tile entity that is not a TEBase, never connects. Only a
        // neighbor of this same block whose ladder faces dir does.
        if (world.func_180495_p(p).func_177230_c() != block) {
            return false;
        }
        TileEntity tile = world.func_175625_s(p);
        return tile instanceof TEBase && LADDER.getDirection((TEBase) tile) == dir;
    }

    private static void axisBox(TextureAtlasSprite icon, boolean alongX, double a0, double a1,
                                double y0, double y1, double c0, double c1) {
        // a0..a1 is the span along the rung axis and c0..c1 the depth across it. alongX puts the
        // span on x and the depth on z, otherwise the two swap, and y0..y1 is always height.
        if (alongX) {
            SlopeRenderHelper.renderBox(a0, y0, c0, a1, y1, c1, icon);
        } else {
            SlopeRenderHelper.renderBox(c0, y0, a0, c1, y1, a1, icon);
        }
    }

    /**
     * Side rails plus four rungs. A side rail is left out toward a connected
     * neighbor ladder, and the rungs then run through to that side.
     */
    private static void renderLadderDefault(TEBase te, TextureAtlasSprite icon, IBlockAccess world,
                                            BlockPos pos, EnumFacing dir) {
        boolean alongX;
        double sMin, sMax, tMin, tMax;
        // Each facing picks the rung axis, the depth of the side rails (sMin..sMax) and the
        // thinner depth of the rungs (tMin..tMax). For NORTH the rails sit at z 0.8125..1 and the
        // rungs at 0.875..1. DOWN and UP place both in the middle of the block.
        switch (dir) {
        case DOWN:  alongX = true;  sMin = 0.375;   sMax = 0.625;   tMin = 0.4375;  tMax = 0.5625; break;
        case UP:    alongX = false; sMin = 0.375;   sMax = 0.625;   tMin = 0.4375;  tMax = 0.5625; break;
        case NORTH: alongX = true;  sMin = 0.8125;  sMax = 1.0;     tMin = 0.875;   tMax = 1.0;    break;
        case WEST:  alongX = false; sMin = 0.8125;  sMax = 1.0;     tMin = 0.875;   tMax = 1.0;    break;
        case SOUTH: alongX = true;  sMin = 0.0;     sMax = 0.1875;  tMin = 0.0;     tMax = 0.1875; break;
        default:    alongX = false; sMin = 0.0;     sMax = 0.1875;  tMin = 0.0;     tMax = 0.1875; break;
        }
        Block block = te.func_145838_q();
        // connNeg and connPos test the two neighbors along the rung axis, the pair being chosen by
        // alongX.
        boolean connNeg = ladderConnects(world, alongX ? pos.func_177976_e() : pos.func_177978_c(), block, dir);
        boolean connPos = ladderConnects(world, alongX ? pos.func_177974_f() : pos.func_177968_d(), block, dir);
        // A rail is left out on a connected side, so ladders side by side read as one wide ladder
        // instead of showing doubled rails.
        if (!connNeg) {
            axisBox(icon, alongX, 0.0, 0.125, 0.0, 1.0, sMin, sMax);
        }
        if (!connPos) {
            axisBox(icon, alongX, 0.875, 1.0, 0.0, 1.0, sMin, sMax);
        }
        // Rungs stop at the rail's inner edge (0.125 or 0.875) on an unconnected side and run to
        // the block edge (0 or 1) on a connected one.
        double lo = connNeg ? 0.0 : 0.125;
        double hi = connPos ? 1.0 : 0.875;
        // y takes 0.125, 0.375, 0.625 and 0.875, all exact in binary, so the loop always draws
        // four rungs 0.0625 tall.
        for (double y = 0.125; y < 1.0; y += 0.25) {
            axisBox(icon, alongX, lo, hi, y, y + 0.0625, tMin, tMax);
        }
    }

    /**
     * Rail ladder: iron rails (not drawn on the overlay pass) and four rungs
     * in the block's icon.
     */
    private static void renderLadderRail(TextureAtlasSprite icon, EnumFacing dir) {
        // iron stays null on the overlay pass. Every use of it sits inside a !overlay branch, so
        // the rails never reach renderBox with a null sprite.
        boolean overlay = isOverlayPass();
        TextureAtlasSprite iron = overlay ? null : ironSprite();
        float[] old = null;
        switch (dir) {
        case DOWN:
        case UP: {
            // For DOWN and UP each rail box is authored once and drawn twice, turned by axisDir
            // and by its opposite, giving a mirrored pair. The rungs are turned only by axisDir
            // because they already span the full 0..1 depth.
            EnumFacing axisDir = dir == EnumFacing.DOWN ? EnumFacing.WEST : EnumFacing.SOUTH;
            EnumFacing axisOpp = axisDir.func_176734_d();
            if (!overlay) {
                // White base color keeps the iron untinted. popColor runs before the rungs, so the
                // rungs keep the caller's color.
                old = pushColor(1.0F, 1.0F, 1.0F);
                box(iron, 0.3125, 0.0, 0.1875, 0.375, 1.0, 0.25, axisDir);
                box(iron, 0.3125, 0.0, 0.1875, 0.375, 1.0, 0.25, axisOpp);
                box(iron, 0.375, 0.0, 0.125, 0.4375, 1.0, 0.25, axisDir);
                box(iron, 0.375, 0.0, 0.125, 0.4375, 1.0, 0.25, axisOpp);
                box(iron, 0.625, 0.0, 0.1875, 0.6875, 1.0, 0.25, axisDir);
                box(iron, 0.625, 0.0, 0.1875, 0.6875, 1.0, 0.25, axisOpp);
                box(iron, 0.5625, 0.0, 0.125, 0.625, 1.0, 0.25, axisDir);
                box(iron, 0.5625, 0.0, 0.125, 0.625, 1.0, 0.25, axisOpp);
                popColor(old);
            }
            box(icon, 0.4375, 0.125, 0.0, 0.5625, 0.1875, 1.0, axisDir);
            box(icon, 0.4375, 0.375, 0.0, 0.5625, 0.4375, 1.0, axisDir);
            box(icon, 0.4375, 0.625, 0.0, 0.5625, 0.6875, 1.0, axisDir);
            box(icon, 0.4375, 0.875, 0.0, 0.5625, 0.9375, 1.0, axisDir);
            break;
        }
        default: {
            if (!overlay) {
                old = pushColor(1.0F, 1.0F, 1.0F);
                // Side facings get two L-shaped rails of two boxes each, at x 0.125..0.25 and
                // 0.75..0.875. Four full-width rungs at z 0..0.0625 follow, all turned by dir.
                box(iron, 0.125, 0.0, 0.0625, 0.25, 1.0, 0.125, dir);
                box(iron, 0.1875, 0.0, 0.125, 0.25, 1.0, 0.1875, dir);
                box(iron, 0.75, 0.0, 0.0625, 0.875, 1.0, 0.125, dir);
                box(iron, 0.75, 0.0, 0.125, 0.8125, 1.0, 0.1875, dir);
                popColor(old);
            }
            box(icon, 0.0, 0.0625, 0.0, 1.0, 0.1875, 0.0625, dir);
            box(icon, 0.0, 0.3125, 0.0, 1.0, 0.4375, 0.0625, dir);
            box(icon, 0.0, 0.5625, 0.0, 1.0, 0.6875, 0.0625, dir);
            box(icon, 0.0, 0.8125, 0.0, 1.0, 0.9375, 0.0625, dir);
            break;
        }
        }
    }

    /**
     * Only the passed icon is used, so the same geometry is drawn on both passes.
     */
    private static void renderLadderPole(TextureAtlasSprite icon, EnumFacing dir) {
        switch (dir) {
        case DOWN:
        case UP: {
            EnumFacing axisDir = dir == EnumFacing.DOWN ? EnumFacing.WEST : EnumFacing.SOUTH;
            // The center post is not rotated. Only the pegs are turned by axisDir: two near the
            // bottom on one side and two near the top on the other.
            box(icon, 0.375, 0.0, 0.375, 0.625, 1.0, 0.625);
            box(icon, 0.4375, 0.125, 0.625, 0.5625, 0.1875, 0.9375, axisDir);
            box(icon, 0.4375, 0.1875, 0.875, 0.5625, 0.25, 0.9375, axisDir);
            box(icon, 0.4375, 0.75, 0.0625, 0.5625, 0.8125, 0.375, axisDir);
            box(icon, 0.4375, 0.8125, 0.0625, 0.5625, 0.875, 0.125, axisDir);
            break;
        }
        default:
            // Side facings get four steps at y 0.125, 0.375, 0.625 and 0.875. Each step is a U of
            // two short arms at the outer x edges and a bar across at z 0.125..0.1875.
            for (double yLow = 0.125; yLow < 1.0; yLow += 0.25) {
                double yHigh = yLow + 0.0625;
                box(icon, 0.125, yLow, 0.0, 0.1875, yHigh, 0.125, dir);
                box(icon, 0.8125, yLow, 0.0, 0.875, yHigh, 0.125, dir);
                box(icon, 0.125, yLow, 0.125, 0.875, yHigh, 0.1875, dir);
            }
            break;
        }
    }

    // ---- Flower Pot ----

    /**
     * Pot body from five boxes, then the soil and a crossed plant. Designed
     * pots are skipped on the overlay pass; soil and plant are only drawn on
     * the base pass.
     */
    public static void renderFlowerPot(TEBase te, TextureAtlasSprite icon, IBlockAccess world, BlockPos pos) {
        // potIcon starts as the passed icon. On the base pass it is replaced by a design sprite, a
        // cover-based sprite or the uncovered sprite when those are available.
        TextureAtlasSprite potIcon = icon;
        float[] oldDesignColor = null;
        // A designed pot returns before any box on the overlay pass, so nothing at all is drawn
        // then. A design with no registered sprite keeps the passed icon but still gets a white
        // base color.
        if (te != null && te.hasDesign()) {
            if (isOverlayPass()) {
                return;
            }
            TextureAtlasSprite designSprite = IconRegistry.getFlowerPotSprite(te.getDesign());
            if (designSprite != null) {
                potIcon = designSprite;
            }
            oldDesignColor = pushColor(1.0F, 1.0F, 1.0F);
        } else if (!isOverlayPass()) {
            // Cover slot 6 is read here. If the cover maps to either of the two listed blocks and
            // icon_flower_pot_glass is loaded, the pot uses it, otherwise the passed icon stays.
            // With no cover, icon_uncovered_solid is used when loaded.
            if (te != null && te.hasAttribute(TEBase.ATTR_COVER[6])) {
                ItemStack cover = te.getAttribute(TEBase.ATTR_COVER[6]);
                Block coverBlock = BlockProperties.toBlock(cover);
                if ((coverBlock == Blocks.field_150359_w || coverBlock == Blocks.field_150399_cn)
                        && IconRegistry.icon_flower_pot_glass != null) {
                    potIcon = IconRegistry.icon_flower_pot_glass;
                }
            } else if (IconRegistry.icon_uncovered_solid != null) {
                potIcon = IconRegistry.icon_uncovered_solid;
            }
        }
        // Body: a floor 0.0625 thick inside x and z 0.375..0.625, then four walls 0.375 tall
        // around it, giving an outer footprint of 0.3125..0.6875.
        box(potIcon, 0.375, 0.0, 0.375, 0.625, 0.0625, 0.625);
        box(potIcon, 0.375, 0.0, 0.3125, 0.625, 0.375, 0.375);
        box(potIcon, 0.375, 0.0, 0.625, 0.625, 0.375, 0.6875);
        box(potIcon, 0.3125, 0.0, 0.3125, 0.375, 0.375, 0.6875);
        box(potIcon, 0.625, 0.0, 0.3125, 0.6875, 0.375, 0.6875);
        // The design color is restored before the soil and plant, which push their own white.
        if (oldDesignColor != null) {
            popColor(oldDesignColor);
        }
        if (isOverlayPass()) {
            return;
        }
        // Soil and plant exist only as tile entity attributes. With neither present there is
        // nothing more to draw.
        boolean hasPlant = te != null && te.hasAttribute(BlockCarpentersFlowerPot.ATTR_PLANT);
        boolean hasSoil = te != null && te.hasAttribute(BlockCarpentersFlowerPot.ATTR_SOIL);
        if (!hasSoil && !hasPlant) {
            return;
        }
        float[] old = pushColor(1.0F, 1.0F, 1.0F);
        // The soil box is drawn whenever either attribute is present. A plant with no soil, or a
        // soil stack whose block compares equal to Blocks.field_150350_a, therefore sits on this
        // default state.
        IBlockState soilState = Blocks.field_150346_d.func_176223_P();
        if (hasSoil) {
            ItemStack soil = te.getAttribute(BlockCarpentersFlowerPot.ATTR_SOIL);
            // An empty stack is treated the same as that block, so no state lookup is attempted
            // for it.
            Block soilBlock = soil.func_190926_b() ? Blocks.field_150350_a : Block.func_149634_a(soil.func_77973_b());
            if (soilBlock != Blocks.field_150350_a) {
                soilState = soilBlock.func_176203_a(soil.func_77960_j());
            }
        }
        // Soil fills the pot interior from y 0.0625 to 0.25, just below the wall tops at 0.375.
        box(stateSprite(soilState), 0.375, 0.0625, 0.375, 0.625, 0.25, 0.625);
        if (hasPlant) {
            ItemStack plant = te.getAttribute(BlockCarpentersFlowerPot.ATTR_PLANT);
            Block plantBlock = plant.func_190926_b() ? Blocks.field_150350_a : Block.func_149634_a(plant.func_77973_b());
            if (plantBlock != Blocks.field_150350_a) {
                IBlockState plantState = plantBlock.func_176203_a(plant.func_77960_j());
                // Tint the plant with its block color at this position, if it has one.
                int color = -1;
                // Without both a world and a position no tint is looked up, color stays -1 and the
                // plant keeps the white pushed above.
                if (world != null && pos != null) {
                    color = Minecraft.func_71410_x().func_184125_al().func_186724_a(plantState, world,
                            pos, 0);
                }
                // The return value of this push is dropped. The white push saved in old at the
                // start of this section is what popColor restores, and that also undoes this tint.
                if (color != -1) {
                    pushColor(color);
                }
                // With yBase 0.25, height 0.75 and half 0.3375, the plant spans y 0.25..1.0 and x,
                // z 0.1625..0.8375.
                renderCrossedPlant(stateSprite(plantState), 0.25, 0.75, 0.3375);
            }
        }
        popColor(old);
    }

    /** Two crossed, double-sided planes centered in the block. */
    private static void renderCrossedPlant(TextureAtlasSprite sprite, double yBase, double height, double half) {
        // Bounds are set to the middle half-block before beginCustomFace. When beginCustomFace
        // returns null the plant is not drawn at all.
        SlopeRenderHelper.setRenderBounds(0.25, 0.25, 0.25, 0.75, 0.75, 0.75);
        TextureAtlasSprite s = SlopeRenderHelper.beginCustomFace(EnumFacing.UP, sprite);
        if (s == null) {
            return;
        }
        // The whole sprite is used: u0..u1 runs across each plane, v0 maps to the top edge y1 and
        // v1 to the bottom y0.
        double u0 = s.func_94209_e();
        double u1 = s.func_94212_f();
        double v0 = s.func_94206_g();
        double v1 = s.func_94210_h();
        // One plane runs from corner (x0, z0) to (x1, z1) and the other from (x0, z1) to (x1, z0),
        // so they cross at the block center.
        double x0 = 0.5 - half;
        double x1 = 0.5 + half;
        double z0 = 0.5 - half;
        double z1 = 0.5 + half;
        double y0 = yBase;
        double y1 = yBase + height;
        // Each of the two crossed planes is emitted both front- and back-facing (quadDoubleSided).
        quadDoubleSided(new double[] {x0, y1, z0, u0, v0}, new double[] {x0, y0, z0, u0, v1}, new double[] {x1, y0, z1, u1, v1}, new double[] {x1, y1, z1, u1, v0});
        quadDoubleSided(new double[] {x0, y1, z1, u0, v0}, new double[] {x0, y0, z1, u0, v1}, new double[] {x1, y0, z0, u1, v1}, new double[] {x1, y1, z0, u1, v0});
    }

    // ---- Lever ----

    public static void renderLever(TEBase te, TextureAtlasSprite icon) {
        // offset is both the plate thickness and its half-width, so the plate is 0.375 wide and
        // 0.6 long (0.2..0.8). axisX decides whether the long side runs along x or z.
        EnumFacing dir = LEVER.getDirection(te);
        boolean axisX = LEVER.getAxis(te) == Lever.Axis.X;
        double offset = 0.1875;
        switch (dir) {
        // DOWN puts the plate against the top of the block (y 0.8125..1), and UP against the
        // bottom (y 0..0.1875).
        case DOWN:
            if (axisX) {
                box(icon, 0.2, 1.0 - offset, 0.5 - offset, 0.8, 1.0, 0.5 + offset);
            } else {
                box(icon, 0.5 - offset, 1.0 - offset, 0.2, 0.5 + offset, 1.0, 0.8);
            }
            break;
        case UP:
            if (axisX) {
                box(icon, 0.2, 0.0, 0.5 - offset, 0.8, offset, 0.5 + offset);
            } else {
                box(icon, 0.5 - offset, 0.0, 0.2, 0.5 + offset, offset, 0.8);
            }
            break;
        default:
            // Side facings author the plate at z 0..0.1875 with its long side vertical and turn it
            // by dir.
            box(icon, 0.5 - offset, 0.2, 0.0, 0.5 + offset, 0.8, offset, dir);
            break;
        }
        // The handle is not drawn on the overlay pass.
        if (!isOverlayPass()) {
            renderLeverHandle(te, dir, axisX);
        }
    }

    /**
     * Rotates v in place about the x axis by a radians, mixing y and z. Both new values are
     * computed before either is stored. With a = π/2, (y, z) = (1, 0) becomes (0, -1).
     */
    private static void rotX(double[] v, double a) {
        double c = Math.cos(a);
        double s = Math.sin(a);
        double y = v[1] * c + v[2] * s;
        double z = v[2] * c - v[1] * s;
        v[1] = y;
        v[2] = z;
    }

    /**
     * Same pattern about y, mixing x and z. With a = π/2, (x, z) = (0, 1) becomes (1, 0).
     */
    private static void rotY(double[] v, double a) {
        double c = Math.cos(a);
        double s = Math.sin(a);
        double x = v[0] * c + v[2] * s;
        double z = v[2] * c - v[0] * s;
        v[0] = x;
        v[2] = z;
    }

    /**
     * Same pattern about z, mixing x and y. With a = π, (x, y) = (1, 0) becomes (-1, 0).
     */
    private static void rotZ(double[] v, double a) {
        double c = Math.cos(a);
        double s = Math.sin(a);
        double x = v[0] * c + v[1] * s;
        double y = v[1] * c - v[0] * s;
        v[0] = x;
        v[1] = y;
    }

    /** The tilted lever handle, drawn as a free-form cube of custom quads. */
    private static void renderLeverHandle(TEBase te, EnumFacing dir, boolean rotateLever) {
        // State 1 leans the handle one way and every other state the other way.
        boolean toggleState = LEVER.getState(te) == 1;
        // The registry lever icon is preferred. Otherwise the sprite is looked up by name in the
        // texture map.
        TextureAtlasSprite iconBase = IconRegistry.icon_lever;
        if (iconBase == null) {
            iconBase = Minecraft.func_71410_x().func_147117_R().func_110572_b("minecraft:blocks/lever");
        }
        // Handle cube vertices around the local origin.
        double[][] v = {{-0.0625, 0.0, -0.0625}, {0.0625, 0.0, -0.0625}, {0.0625, 0.0, 0.0625}, {-0.0625, 0.0, 0.0625},
                        {-0.0625, 0.625, -0.0625}, {0.0625, 0.625, -0.0625}, {0.0625, 0.625, 0.0625},
                        {-0.0625, 0.625, 0.0625}};
        // tilt is in radians and is applied with opposite signs for the two states.
        double tilt = 0.6981317007977318;
        for (double[] vec : v) {
            // Each vertex is shifted 0.0625 in z before rotating about the x axis through the
            // origin. The sign of the shift follows the sign of the tilt.
            if (toggleState) {
                vec[2] -= 0.0625;
                rotX(vec, tilt);
            } else {
                vec[2] += 0.0625;
                rotX(vec, -tilt);
            }
            // Floor and ceiling levers are flipped by π about z for DOWN and given a quarter turn
            // about y when axisX. They are then moved to the block center at height 0.125 or
            // 0.875, inside the plate.
            if (dir.func_176745_a() < 2) { // UP/DOWN
                if (dir == EnumFacing.DOWN) {
                    rotZ(vec, Math.PI);
                }
                if (rotateLever) {
                    rotY(vec, Math.PI / 2.0);
                }
                vec[0] += 0.5;
                vec[1] += dir == EnumFacing.UP ? 0.125 : 0.875;
                vec[2] += 0.5;
            } else {
                // Wall levers, ignoring the tilt and for NORTH where rotY is skipped: the base
                // vertex at the origin goes to (0, -0.375, 0), the quarter turn about x sends it
                // to (0, 0, 0.375), and the move gives (0.5, 0.5, 0.875). The tip at y 0.625 ends
                // at (0.5, 0.5, 0.25).
                vec[1] -= 0.375;
                rotX(vec, Math.PI / 2.0);
                switch (dir) {
                case EAST: rotY(vec, -Math.PI / 2.0); break;
                case WEST: rotY(vec, Math.PI / 2.0); break;
                case SOUTH: rotY(vec, Math.PI); break;
                default: break;
                }
                vec[0] += 0.5;
                vec[1] += 0.5;
                vec[2] += 0.5;
            }
        }
        // faces lists the four cube corners of each face: bottom, top, then the four sides. shade
        // gives the facing passed to beginCustomFace for that face, in the same order.
        int[][] faces = {{0, 1, 2, 3}, {7, 6, 5, 4}, {1, 0, 4, 5}, {2, 1, 5, 6}, {3, 2, 6, 7}, {0, 3, 7, 4}};
        EnumFacing[] shade = {EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.WEST};
        float[] old = pushColor(1.0F, 1.0F, 1.0F);
        for (int i = 0; i < 6; ++i) {
            // Bounds are reset before every face because beginCustomFace is called once per face.
            // A null sprite skips just that face.
            SlopeRenderHelper.setRenderBounds(0.25, 0.25, 0.25, 0.75, 0.75, 0.75);
            TextureAtlasSprite icon = SlopeRenderHelper.beginCustomFace(shade[i], iconBase);
            if (icon == null) {
                continue;
            }
            // Every face takes the sprite strip between positions 7 and 9 across. The two end
            // faces (i < 2) take 6 to 8 down, and the sides run from 6 to the sprite's bottom
            // edge.
            double uMin = icon.func_94214_a(7.0);
            double uMax = icon.func_94214_a(9.0);
            double vMin = icon.func_94207_b(6.0);
            double vMax = i < 2 ? icon.func_94207_b(8.0) : icon.func_94210_h();
            double[] a = v[faces[i][0]];
            double[] b = v[faces[i][1]];
            double[] c = v[faces[i][2]];
            double[] d = v[faces[i][3]];
            quad(new double[] {a[0], a[1], a[2], uMin, vMax}, new double[] {b[0], b[1], b[2], uMax, vMax},
                 new double[] {c[0], c[1], c[2], uMax, vMin}, new double[] {d[0], d[1], d[2], uMin, vMin});
        }
        popColor(old);
    }

    // ---- Button ----

    public static void renderButton(TEBase te, TextureAtlasSprite icon) {
        // State 1 halves the depth from 0.125 to 0.0625. The face is 0.375 wide and 0.25 tall,
        // authored at z 0 and turned by dir.
        EnumFacing dir = BUTTON.getDirection(te);
        double depth = BUTTON.getState(te) == 1 ? 0.0625 : 0.125;
        box(icon, 0.3125, 0.375, 0.0, 0.6875, 0.625, depth, dir);
    }

    // ---- Gate ----

    public static void renderGate(TEBase te, TextureAtlasSprite icon, IBlockAccess world, BlockPos pos) {
        // yn and yp are true when the same block is directly below or above. Posts and pickets
        // then reach that block edge so stacked gates join.
        Block block = te.func_145838_q();
        int type = Gate.getType(te);
        boolean isOpen = Gate.getState(te) == 1;
        boolean yn = world.func_180495_p(pos.func_177977_b()).func_177230_c() == block;
        boolean yp = world.func_180495_p(pos.func_177984_a()).func_177230_c() == block;
        EnumFacing dir;
        // Facing 1 gives NORTH or SOUTH and any other value EAST or WEST, with getDirOpen choosing
        // within the pair.
        if (Gate.getFacing(te) == 1) {
            dir = Gate.getDirOpen(te) == 1 ? EnumFacing.NORTH : EnumFacing.SOUTH;
        } else {
            dir = Gate.getDirOpen(te) == 1 ? EnumFacing.EAST : EnumFacing.WEST;
        }
        // Types 4, 5 and 6 have their own shapes. Every other value, 0 to 3 included, goes to the
        // vanilla-style gate.
        switch (type) {
        case 4: renderGatePicket(icon, dir, isOpen, yn, yp); break;
        case 5: renderGateShadowbox(icon, dir, isOpen, yn, yp); break;
        case 6: renderGateWall(icon, dir, isOpen, yp); break;
        default: renderGateVanilla(icon, dir, type, isOpen, yn, yp); break;
        }
    }

    private static void renderGateVanilla(TextureAtlasSprite icon, EnumFacing dir, int type, boolean isOpen,
                                          boolean yn, boolean yp) {
        // yOffset lowers the lower parts by a sixteenth per type step. Type 2 gives 0.125, so an
        // unstacked post starts at 0.3125 - 0.125 = 0.1875.
        double yOffset = type * 0.0625;
        // Type 3 draws one wide plank per side in place of the uprights and two rails.
        boolean singlePlank = type == 3;
        double yMin = yn ? 0.0 : 0.3125 - yOffset;
        // The two posts, at z 0..0.125 and 0.875..1, are drawn in both states.
        box(icon, 0.4375, yMin, 0.0, 0.5625, 1.0, 0.125, dir);
        box(icon, 0.4375, yMin, 0.875, 0.5625, 1.0, 1.0, dir);
        // Open: the planks sit beside each post, reaching x 0.5625..0.9375. Closed: they span
        // between the posts at x 0.4375..0.5625.
        if (isOpen) {
            if (!singlePlank) {
                yMin = yn ? 0.0 : 0.375 - yOffset;
                double yMax = yp ? 1.0 : 0.9375;
                box(icon, 0.8125, yMin, 0.0, 0.9375, yMax, 0.125, dir);
                box(icon, 0.8125, yMin, 0.875, 0.9375, yMax, 1.0, dir);
                yMin = 0.375 - yOffset;
                box(icon, 0.5625, yMin, 0.0, 0.8125, 0.5625, 0.125, dir);
                box(icon, 0.5625, yMin, 0.875, 0.8125, 0.5625, 1.0, dir);
                yMin = 0.75 - yOffset;
                box(icon, 0.5625, yMin, 0.0, 0.8125, 0.9375, 0.125, dir);
                box(icon, 0.5625, yMin, 0.875, 0.8125, 0.9375, 1.0, dir);
            } else {
                yMin = yn ? 0.0 : 0.1875;
                double yMax = yp ? 1.0 : 0.9375;
                box(icon, 0.5625, yMin, 0.0, 0.9375, yMax, 0.125, dir);
                box(icon, 0.5625, yMin, 0.875, 0.9375, yMax, 1.0, dir);
            }
        } else {
            if (!singlePlank) {
                yMin = yn ? 0.0 : 0.375 - yOffset;
                double yMax = yp ? 1.0 : 0.9375;
                box(icon, 0.4375, yMin, 0.375, 0.5625, yMax, 0.5, dir);
                box(icon, 0.4375, yMin, 0.5, 0.5625, yMax, 0.625, dir);
                yMin = 0.375 - yOffset;
                box(icon, 0.4375, yMin, 0.625, 0.5625, 0.5625, 0.875, dir);
                box(icon, 0.4375, yMin, 0.125, 0.5625, 0.5625, 0.375, dir);
                yMin = 0.75 - yOffset;
                box(icon, 0.4375, yMin, 0.625, 0.5625, 0.9375, 0.875, dir);
                box(icon, 0.4375, yMin, 0.125, 0.5625, 0.9375, 0.375, dir);
            } else {
                yMin = yn ? 0.0 : 0.375 - yOffset;
                double yMax = yp ? 1.0 : 0.9375;
                box(icon, 0.4375, yMin, 0.125, 0.5625, yMax, 0.875, dir);
            }
        }
    }

    private static void renderGatePicket(TextureAtlasSprite icon, EnumFacing dir, boolean isOpen,
                                         boolean yn, boolean yp) {
        // A horizontal rail is dropped where a gate continues above or below, and the pickets then
        // run to that block edge.
        if (isOpen) {
            if (!yp) {
                box(icon, 0.5, 0.625, 0.0625, 1.0, 0.6875, 0.1875, dir);
                box(icon, 0.5, 0.625, 0.8125, 1.0, 0.6875, 0.9375, dir);
            }
            if (!yn) {
                box(icon, 0.5, 0.1875, 0.0625, 1.0, 0.25, 0.1875, dir);
                box(icon, 0.5, 0.1875, 0.8125, 1.0, 0.25, 0.9375, dir);
            }
            // Pickets at x 0.5..0.5625 reach 0.8125 unless stacked, while the two outer rows reach
            // 0.875, giving a stepped top.
            double yMin = yn ? 0.0 : 0.0625;
            double yMax = yp ? 1.0 : 0.8125;
            box(icon, 0.5, yMin, 0.0, 0.5625, yMax, 0.0625, dir);
            box(icon, 0.5, yMin, 0.1875, 0.5625, yMax, 0.25, dir);
            box(icon, 0.5, yMin, 0.75, 0.5625, yMax, 0.8125, dir);
            box(icon, 0.5, yMin, 0.9375, 0.5625, yMax, 1.0, dir);
            yMax = yp ? 1.0 : 0.875;
            box(icon, 0.6875, yMin, 0.0, 0.8125, yMax, 0.0625, dir);
            box(icon, 0.6875, yMin, 0.1875, 0.8125, yMax, 0.25, dir);
            box(icon, 0.6875, yMin, 0.75, 0.8125, yMax, 0.8125, dir);
            box(icon, 0.6875, yMin, 0.9375, 0.8125, yMax, 1.0, dir);
            box(icon, 0.9375, yMin, 0.0, 1.0, yMax, 0.0625, dir);
            box(icon, 0.9375, yMin, 0.1875, 1.0, yMax, 0.25, dir);
            box(icon, 0.9375, yMin, 0.75, 1.0, yMax, 0.8125, dir);
            box(icon, 0.9375, yMin, 0.9375, 1.0, yMax, 1.0, dir);
        } else {
            if (!yp) {
                box(icon, 0.4375, 0.625, 0.0, 0.5625, 0.6875, 1.0, dir);
            }
            if (!yn) {
                box(icon, 0.4375, 0.1875, 0.0, 0.5625, 0.25, 1.0, dir);
            }
            double yMin = yn ? 0.0 : 0.0625;
            double yMax = yp ? 1.0 : 0.8125;
            box(icon, 0.5625, yMin, 0.0, 0.625, yMax, 0.0625, dir);
            box(icon, 0.375, yMin, 0.0, 0.4375, yMax, 0.0625, dir);
            box(icon, 0.5625, yMin, 0.9375, 0.625, yMax, 1.0, dir);
            box(icon, 0.375, yMin, 0.9375, 0.4375, yMax, 1.0, dir);
            yMax = yp ? 1.0 : 0.875;
            box(icon, 0.5625, yMin, 0.1875, 0.625, yMax, 0.3125, dir);
            box(icon, 0.375, yMin, 0.1875, 0.4375, yMax, 0.3125, dir);
            box(icon, 0.5625, yMin, 0.4375, 0.625, yMax, 0.5625, dir);
            box(icon, 0.375, yMin, 0.4375, 0.4375, yMax, 0.5625, dir);
            box(icon, 0.5625, yMin, 0.6875, 0.625, yMax, 0.8125, dir);
            box(icon, 0.375, yMin, 0.6875, 0.4375, yMax, 0.8125, dir);
        }
    }

    private static void renderGateShadowbox(TextureAtlasSprite icon, EnumFacing dir, boolean isOpen,
                                            boolean yn, boolean yp) {
        // Same rail rule as the picket gate. The boards are full height 0..1 regardless of
        // stacking.
        if (isOpen) {
            if (!yp) {
                box(icon, 0.5, 0.75, 0.0625, 1.0, 0.875, 0.1875, dir);
                box(icon, 0.5, 0.75, 0.8125, 1.0, 0.875, 0.9375, dir);
            }
            if (!yn) {
                box(icon, 0.5, 0.125, 0.0625, 1.0, 0.25, 0.1875, dir);
                box(icon, 0.5, 0.125, 0.8125, 1.0, 0.25, 0.9375, dir);
            }
            box(icon, 0.5, 0.0, 0.0, 0.75, 1.0, 0.0625, dir);
            box(icon, 0.75, 0.0, 0.1875, 1.0, 1.0, 0.25, dir);
            box(icon, 0.5, 0.0, 0.75, 0.75, 1.0, 0.8125, dir);
            box(icon, 0.75, 0.0, 0.9375, 1.0, 1.0, 1.0, dir);
        } else {
            if (!yp) {
                box(icon, 0.4375, 0.75, 0.0, 0.5625, 0.875, 1.0, dir);
            }
            if (!yn) {
                box(icon, 0.4375, 0.125, 0.0, 0.5625, 0.25, 1.0, dir);
            }
            box(icon, 0.5625, 0.0, 0.0, 0.625, 1.0, 0.25, dir);
            box(icon, 0.375, 0.0, 0.25, 0.4375, 1.0, 0.5, dir);
            box(icon, 0.5625, 0.0, 0.5, 0.625, 1.0, 0.75, dir);
            box(icon, 0.375, 0.0, 0.75, 0.4375, 1.0, 1.0, dir);
        }
    }

    private static void renderGateWall(TextureAtlasSprite icon, EnumFacing dir, boolean isOpen, boolean yp) {
        // Only the block above matters: the height is 0.8125 unless a gate is stacked on top.
        double yMax = yp ? 1.0 : 0.8125;
        if (isOpen) {
            box(icon, 0.5, 0.0, 0.0, 1.0, yMax, 0.125, dir);
            box(icon, 0.5, 0.0, 0.875, 1.0, yMax, 1.0, dir);
        } else {
            box(icon, 0.4375, 0.0, 0.0, 0.5625, yMax, 1.0, dir);
        }
    }

    // ---- Hatch ----

    public static void renderHatch(TEBase te, TextureAtlasSprite icon) {
        // Dir 1, 2 and 3 map to NORTH, EAST and WEST, and every other value to SOUTH.
        int type = Hatch.getType(te);
        boolean isHigh = Hatch.getPos(te) == 1;
        boolean isOpen = Hatch.getState(te) == 1;
        EnumFacing baseDir;
        switch (Hatch.getDir(te)) {
        case 1: baseDir = EnumFacing.NORTH; break;
        case 2: baseDir = EnumFacing.EAST; break;
        case 3: baseDir = EnumFacing.WEST; break;
        default: baseDir = EnumFacing.SOUTH; break;
        }
        // All hatch parts are authored as a slab at z 0.875..1 and turned by side. Closed and low
        // gives DOWN, turning the slab into y 0..0.125. Closed and high gives UP, y 0.875..1. Open
        // stands it upright by baseDir.
        EnumFacing side = isOpen ? baseDir : isHigh ? EnumFacing.UP : EnumFacing.DOWN;
        boolean overlay = isOverlayPass();
        switch (type) {
        // Glass and screen hatches share one frame and differ only in the pane sprite. Pane and
        // handles are skipped on the overlay pass.
        case 1: // glass hatch
        case 2: // screen hatch
            renderHatchFrame(icon, side);
            if (!overlay) {
                renderHatchPane(orFallback(type == 2 ? IconRegistry.icon_hatch_screen
                        : IconRegistry.icon_hatch_glass, icon), side);
                renderHatchHandle(type, side, baseDir, isOpen, isHigh, true, true);
            }
            break;
        case 3: // french glass hatch
            // French glass adds a cross of muntins at z 0.875..0.9375 before the frame.
            box(icon, 0.1875, 0.4375, 0.875, 0.8125, 0.5625, 0.9375, side);
            box(icon, 0.4375, 0.1875, 0.875, 0.5625, 0.4375, 0.9375, side);
            box(icon, 0.4375, 0.5625, 0.875, 0.5625, 0.8125, 0.9375, side);
            renderHatchFrame(icon, side);
            if (!overlay) {
                renderHatchPane(orFallback(IconRegistry.icon_hatch_french_glass, icon), side);
                renderHatchHandle(type, side, baseDir, isOpen, isHigh, true, true);
            }
            break;
        case 4:
            // Type 4 adds a raised center panel, the second box thicker (z 0.8125..1) than the
            // first.
            box(icon, 0.1875, 0.1875, 0.875, 0.8125, 0.8125, 0.9375, side);
            box(icon, 0.3125, 0.3125, 0.8125, 0.6875, 0.6875, 1.0, side);
            renderHatchFrame(icon, side);
            if (!overlay) {
                renderHatchHandle(type, side, baseDir, isOpen, isHigh, true, true);
            }
            break;
        default:
            // The default hatch is one solid slab, and only its interior handle is requested.
            box(icon, 0.0, 0.0, 0.875, 1.0, 1.0, 1.0, side);
            if (!overlay) {
                renderHatchHandle(type, side, baseDir, isOpen, isHigh, true, false);
            }
            break;
        }
    }

    /** The four bars framing a hatch. */
    private static void renderHatchFrame(TextureAtlasSprite icon, EnumFacing side) {
        // Two full-height stiles 0.1875 wide at the x edges and two rails between them at top and
        // bottom, all at z 0.8125..1.
        box(icon, 0.0, 0.0, 0.8125, 0.1875, 1.0, 1.0, side);
        box(icon, 0.1875, 0.8125, 0.8125, 0.8125, 1.0, 1.0, side);
        box(icon, 0.1875, 0.0, 0.8125, 0.8125, 0.1875, 1.0, side);
        box(icon, 0.8125, 0.0, 0.8125, 1.0, 1.0, 1.0, side);
    }

    /** A flat pane drawn on both faces of the plane for the given side. */
    private static void renderHatchPane(TextureAtlasSprite icon, EnumFacing side) {
        // The plane is picked by side's index. Its values lie midway through the frame's 0.1875
        // depth: for SOUTH, 0.90625 is the middle of 0.8125..1, and for DOWN, 0.09375 is the
        // middle of the rotated 0..0.1875.
        double[] b = PANE_BOUNDS[side.func_176745_a()];
        float[] old = pushColor(1.0F, 1.0F, 1.0F);
        SlopeRenderHelper.setRenderBounds(b[0], b[1], b[2], b[3], b[4], b[5]);
        // The pane has zero thickness, so both faces on its axis are drawn to make it visible from
        // either side.
        switch (side.func_176740_k()) {
        case Y:
            SlopeRenderHelper.renderFaceYNeg(icon);
            SlopeRenderHelper.renderFaceYPos(icon);
            break;
        case Z:
            SlopeRenderHelper.renderFaceZNeg(icon);
            SlopeRenderHelper.renderFaceZPos(icon);
            break;
        case X:
            SlopeRenderHelper.renderFaceXNeg(icon);
            SlopeRenderHelper.renderFaceXPos(icon);
            break;
        default:
            break;
        }
        popColor(old);
    }

    /** Iron pull handles on the inner and/or outer face of the hatch. */
    private static void renderHatchHandle(int type, EnumFacing side, EnumFacing baseDir, boolean isOpen, boolean isHigh,
                                          boolean renderInterior, boolean renderExterior) {
        // With both flags false nothing is drawn and no color is pushed.
        if (!renderInterior && !renderExterior) {
            return;
        }
        TextureAtlasSprite iron = ironSprite();
        float[] old = pushColor(1.0F, 1.0F, 1.0F);
        // zOffset pulls the closed-state handles in from the slab face: 0.125 for type 0 and
        // 0.1875 for the framed types, whose frame is deeper.
        double zOffset = type == 0 ? 0.125 : 0.1875;
        // A high hatch puts the grip at y 0.0625..0.125 of its authored box and a low one at
        // 0.875..0.9375.
        double yMin = isHigh ? 0.0625 : 0.875;
        double yMax = isHigh ? 0.125 : 0.9375;
        // ox, oy and oz come from side. boxOffset adds them after rotation, so those handle boxes
        // are shifted by these amounts.
        double ox = side.func_82601_c();
        double oy = side.func_96559_d();
        double oz = side.func_82599_e();
        if (renderInterior) {
            if (isOpen) {
                EnumFacing dir = side.func_176734_d();
                boxOffset(iron, ox, oy, oz, 0.375, yMin, 0.9375, 0.4375, yMax, 1.0, dir);
                boxOffset(iron, ox, oy, oz, 0.5625, yMin, 0.9375, 0.625, yMax, 1.0, dir);
                boxOffset(iron, ox, oy, oz, 0.375, yMin, 0.875, 0.625, yMax, 0.9375, dir);
            } else {
                // Closed interior handles are turned by side and then by baseDir or its opposite,
                // chosen by isHigh.
                EnumFacing dir = isHigh ? baseDir : baseDir.func_176734_d();
                box(iron, 0.375, yMin, 0.9375 - zOffset, 0.4375, yMax, 1.0 - zOffset, side, dir);
                box(iron, 0.5625, yMin, 0.9375 - zOffset, 0.625, yMax, 1.0 - zOffset, side, dir);
                box(iron, 0.375, yMin, 0.875 - zOffset, 0.625, yMax, 0.9375 - zOffset, side, dir);
            }
        }
        if (renderExterior) {
            if (isOpen) {
                box(iron, 0.375, yMin, 0.9375 - zOffset, 0.4375, yMax, 1.0 - zOffset, baseDir);
                box(iron, 0.5625, yMin, 0.9375 - zOffset, 0.625, yMax, 1.0 - zOffset, baseDir);
                box(iron, 0.375, yMin, 0.875 - zOffset, 0.625, yMax, 0.9375 - zOffset, baseDir);
            } else {
                EnumFacing dir1 = side.func_176734_d();
                // The exterior handle of a closed hatch uses the mirrored rotation pair: first
                // side's opposite, then baseDir chosen by isHigh. It is shifted by the same
                // offsets.
                EnumFacing dir2 = !isHigh ? baseDir.func_176734_d() : baseDir;
                boxOffset(iron, ox, oy, oz, 0.375, yMin, 0.9375, 0.4375, yMax, 1.0, dir1, dir2);
                boxOffset(iron, ox, oy, oz, 0.5625, yMin, 0.9375, 0.625, yMax, 1.0, dir1, dir2);
                boxOffset(iron, ox, oy, oz, 0.375, yMin, 0.875, 0.625, yMax, 0.9375, dir1, dir2);
            }
        }
        popColor(old);
    }

    // ---- Bed ----

    /** Whether the bed piece beside this one (across the bed's width) matches it. */
    private static boolean bedParallel(TEBase te, IBlockAccess world, BlockPos pos, EnumFacing dir, boolean positive) {
        // For a bed facing along z the two neighbors come from one pair of pos calls, otherwise
        // from the other pair. positive picks which of the two.
        BlockPos p;
        if (dir.func_176740_k() == EnumFacing.Axis.Z) {
            p = positive ? pos.func_177974_f() : pos.func_177976_e();
        } else {
            p = positive ? pos.func_177968_d() : pos.func_177978_c();
        }
        // The neighbor matches only when it is the same block, has a TEBase, is the same end (head
        // or foot) and faces the same way.
        if (world.func_180495_p(p).func_177230_c() != te.func_145838_q()) {
            return false;
        }
        TileEntity tile = world.func_175625_s(p);
        if (!(tile instanceof TEBase)) {
            return false;
        }
        TEBase adj = (TEBase) tile;
        return Bed.isHeadOfBed(te) == Bed.isHeadOfBed(adj) && Bed.getDirection(te) == Bed.getDirection(adj);
    }

    public static void renderBed(TEBase te, TextureAtlasSprite icon, IBlockAccess world, BlockPos pos) {
        // Without the other half of the bed nothing is drawn, so a lone piece renders empty.
        TEBase opposite = Bed.getOppositeTE(te);
        if (opposite == null) {
            return;
        }
        boolean isHead = Bed.isHeadOfBed(te);
        TEBase teHead = isHead ? te : opposite;
        TEBase teFoot = isHead ? opposite : te;
        EnumFacing dir = Bed.getDirection(te);
        // A vertical direction is treated as NORTH so every direction switch below hits a case.
        if (dir.func_176740_k() == EnumFacing.Axis.Y) {
            dir = EnumFacing.NORTH;
        }
        boolean parNeg = bedParallel(te, world, pos, dir, false);
        boolean parPos = bedParallel(te, world, pos, dir, true);
        // Occupied when either half reports it, which raises the blanket top from 0.625 to 0.875.
        boolean isOccupied = Bed.isOccupied(teHead) || Bed.isOccupied(teFoot);
        if (!isOverlayPass()) {
            float[] old = pushColor(1.0F, 1.0F, 1.0F);
            // The design comes from this piece first, then the foot, then the head. Only a sprite
            // array with exactly eight entries replaces the pillow and blanket sprites.
            String design = te.hasDesign() ? te.getDesign()
                    : teFoot != null && teFoot.hasDesign() ? teFoot.getDesign()
                    : teHead != null && teHead.hasDesign() ? teHead.getDesign() : null;
            TextureAtlasSprite[] designSprites = design != null && !design.isEmpty()
                    ? IconRegistry.getBedSprites(design) : null;
            // valDir clamps the facing index minus 2 into 0..3. rotateTop then gives the UV
            // rotation for top and bottom faces, which is reset to 0 after the blanket.
            int[] rotateTop = {2, 0, 1, 3};
            int valDir = Math.max(0, Math.min(3, dir.func_176745_a() - 2));
            SlopeRenderHelper.uvRotateTop = SlopeRenderHelper.uvRotateBottom = rotateTop[valDir];
            if (isHead) {
                TextureAtlasSprite pillowSprite = designSprites != null && designSprites.length == 8 ? designSprites[0]
                        : orFallback(IconRegistry.icon_bed_pillow, woolSprite(0));
                box(pillowSprite, 0.125, 0.5625, 0.1875, 0.875, 0.6875, 0.5625, dir);
            }
            // The blanket color comes from the foot's dye in slot 6, used as a wool variant and 0
            // without dye. The frame below uses the head's dye as a tint instead.
            int blanketMeta = teFoot.hasAttribute(TEBase.ATTR_DYE[6])
                    ? DyeHandler.getVanillaDmgValue(teFoot.getAttribute(TEBase.ATTR_DYE[6])) : 0;
            TextureAtlasSprite blanket = woolSprite(blanketMeta);
            double yTop = isOccupied ? 0.875 : 0.625;
            double depth = 0.3125;
            SlopeRenderHelper.floatingIcon = true;
            // faceSprites is swapped in for the blanket boxes and the previous value restored
            // right after. The isOverlayPass check for the frame therefore still sees the caller's
            // state.
            if (designSprites != null && designSprites.length == 8) {
                // Per-face blanket sprites from the design, picked for head or foot and rotated with the bed.
                int[] idxHead = {2, 2, 2, 7, 1, 3};
                int[] idxFoot = {5, 5, 2, 7, 4, 6};
                int[][] idxRot = {{3, 2, 5, 4}, {2, 3, 4, 5}, {4, 5, 3, 2}, {5, 4, 2, 3}};
                int[] chosen = isHead ? idxHead : idxFoot;
                TextureAtlasSprite[] blanketSprites = new TextureAtlasSprite[6];
                blanketSprites[0] = designSprites[chosen[0]];
                blanketSprites[1] = designSprites[chosen[1]];
                blanketSprites[2] = designSprites[chosen[idxRot[valDir][0]]];
                blanketSprites[3] = designSprites[chosen[idxRot[valDir][1]]];
                blanketSprites[4] = designSprites[chosen[idxRot[valDir][2]]];
                blanketSprites[5] = designSprites[chosen[idxRot[valDir][3]]];
                TextureAtlasSprite[] prevSprites = SlopeRenderHelper.faceSprites;
                SlopeRenderHelper.faceSprites = blanketSprites;
                // The head half covers z 0.5..1 of the authored box with side flaps 0.3125 deep.
                // The foot half covers z 0..1 and adds an end flap at z 0.9375..1.
                if (isHead) {
                    box(blanketSprites[1], 0.0625, yTop - 0.0625, 0.5, 0.9375, yTop, 1.0, dir);
                    box(blanketSprites[1], 0.0, yTop - depth, 0.5, 0.0625, yTop, 1.0, dir);
                    box(blanketSprites[1], 0.9375, yTop - depth, 0.5, 1.0, yTop, 1.0, dir);
                } else {
                    box(blanketSprites[1], 0.0625, yTop - 0.0625, 0.0, 0.9375, yTop, 0.9375, dir);
                    box(blanketSprites[1], 0.0, yTop - depth, 0.0, 0.0625, yTop, 1.0, dir);
                    box(blanketSprites[1], 0.9375, yTop - depth, 0.0, 1.0, yTop, 1.0, dir);
                    box(blanketSprites[1], 0.0625, yTop - depth, 0.9375, 0.9375, yTop, 1.0, dir);
                }
                SlopeRenderHelper.faceSprites = prevSprites;
            } else if (isHead) {
                box(blanket, 0.0625, yTop - 0.0625, 0.5, 0.9375, yTop, 1.0, dir);
                box(blanket, 0.0, yTop - depth, 0.5, 0.0625, yTop, 1.0, dir);
                box(blanket, 0.9375, yTop - depth, 0.5, 1.0, yTop, 1.0, dir);
            } else {
                box(blanket, 0.0625, yTop - 0.0625, 0.0, 0.9375, yTop, 0.9375, dir);
                box(blanket, 0.0, yTop - depth, 0.0, 0.0625, yTop, 1.0, dir);
                box(blanket, 0.9375, yTop - depth, 0.0, 1.0, yTop, 1.0, dir);
                box(blanket, 0.0625, yTop - depth, 0.9375, 0.9375, yTop, 1.0, dir);
            }
            SlopeRenderHelper.floatingIcon = false;
            SlopeRenderHelper.uvRotateBottom = 0;
            SlopeRenderHelper.uvRotateTop = 0;
            // The mattress ignores the design and the dye, always using wool variant 0.
            renderBedMattress(woolSprite(0), dir, isHead, parNeg, parPos);
            popColor(old);
        }
        float[] old;
        // On the overlay pass the current color is pushed unchanged, only so popColor has a saved
        // value on every path.
        if (teHead.hasAttribute(TEBase.ATTR_DYE[6]) && !isOverlayPass()) {
            old = pushColor(DyeHandler.getColor(teHead.getAttribute(TEBase.ATTR_DYE[6])));
        } else if (!isOverlayPass()) {
            old = pushColor(1.0F, 1.0F, 1.0F);
        } else {
            old = pushColor(SlopeRenderHelper.baseR, SlopeRenderHelper.baseG, SlopeRenderHelper.baseB);
        }
        renderBedFrame(icon, dir, isHead, parNeg, parPos);
        popColor(old);
    }

    /** Mattress, extended to the edge toward matching neighbor beds. */
    private static void renderBedMattress(TextureAtlasSprite wool, EnumFacing dir, boolean isHead, boolean parNeg,
                                          boolean parPos) {
        // Every case spans y 0.3125..0.5625. Across the bed it reaches 0 or 1 where bedParallel
        // found a match and stops at 0.0625 or 0.9375 otherwise. The head end leaves a 0.125 gap
        // for the headboard.
        switch (dir) {
        case NORTH:
            SlopeRenderHelper.renderBox(parNeg ? 0.0 : 0.0625, 0.3125, isHead ? 0.0 : 0.0625, parPos ? 1.0 : 0.9375,
                    0.5625, isHead ? 0.875 : 1.0, wool);
            break;
        case EAST:
            SlopeRenderHelper.renderBox(isHead ? 0.125 : 0.0, 0.3125, parNeg ? 0.0 : 0.0625, isHead ? 1.0 : 0.9375,
                    0.5625, parPos ? 1.0 : 0.9375, wool);
            break;
        case WEST:
            SlopeRenderHelper.renderBox(isHead ? 0.0 : 0.0625, 0.3125, parNeg ? 0.0 : 0.0625, isHead ? 0.875 : 1.0,
                    0.5625, parPos ? 1.0 : 0.9375, wool);
            break;
        case SOUTH:
            SlopeRenderHelper.renderBox(parNeg ? 0.0 : 0.0625, 0.3125, isHead ? 0.125 : 0.0, parPos ? 1.0 : 0.9375,
                    0.5625, isHead ? 1.0 : 0.9375, wool);
            break;
        default:
            break;
        }
    }

    /** Bed posts, headboard and base; posts shrink or vanish toward matching neighbor beds. */
    private static void renderBedFrame(TextureAtlasSprite icon, EnumFacing dir, boolean isHead, boolean parNeg,
                                       boolean parPos) {
        // Head pieces draw two full-height posts at the headboard corners, shortened to
        // 0.1875..0.875 on a side with a matching neighbor. Foot pieces draw legs 0.1875 tall and
        // omit a leg toward a matching neighbor.
        switch (dir) {
        case NORTH:
            if (isHead) {
                SlopeRenderHelper.renderBox(0.0, parNeg ? 0.1875 : 0.0, 0.875, 0.125, parNeg ? 0.875 : 1.0, 1.0,
                        icon);
                SlopeRenderHelper.renderBox(0.875, parPos ? 0.1875 : 0.0, 0.875, 1.0, parPos ? 0.875 : 1.0, 1.0,
                        icon);
                break;
            }
            if (!parNeg) {
                SlopeRenderHelper.renderBox(0.0, 0.0, 0.0, 0.125, 0.1875, 0.125, icon);
            }
            if (!parPos) {
                SlopeRenderHelper.renderBox(0.875, 0.0, 0.0, 1.0, 0.1875, 0.125, icon);
            }
            break;
        case EAST:
            if (isHead) {
                SlopeRenderHelper.renderBox(0.0, parNeg ? 0.1875 : 0.0, 0.0, 0.125, parNeg ? 0.875 : 1.0, 0.125,
                        icon);
                SlopeRenderHelper.renderBox(0.0, parPos ? 0.1875 : 0.0, 0.875, 0.125, parPos ? 0.875 : 1.0, 1.0,
                        icon);
                break;
            }
            if (!parNeg) {
                SlopeRenderHelper.renderBox(0.875, 0.0, 0.0, 1.0, 0.1875, 0.125, icon);
            }
            if (!parPos) {
                SlopeRenderHelper.renderBox(0.875, 0.0, 0.875, 1.0, 0.1875, 1.0, icon);
            }
            break;
        case WEST:
            if (isHead) {
                SlopeRenderHelper.renderBox(0.875, parNeg ? 0.1875 : 0.0, 0.0, 1.0, parNeg ? 0.875 : 1.0, 0.125,
                        icon);
                SlopeRenderHelper.renderBox(0.875, parPos ? 0.1875 : 0.0, 0.875, 1.0, parPos ? 0.875 : 1.0, 1.0,
                        icon);
                break;
            }
            if (!parNeg) {
                SlopeRenderHelper.renderBox(0.0, 0.0, 0.0, 0.125, 0.1875, 0.125, icon);
            }
            if (!parPos) {
                SlopeRenderHelper.renderBox(0.0, 0.0, 0.875, 0.125, 0.1875, 1.0, icon);
            }
            break;
        case SOUTH:
            if (isHead) {
                SlopeRenderHelper.renderBox(0.0, parNeg ? 0.1875 : 0.0, 0.0, 0.125, parNeg ? 0.875 : 1.0, 0.125,
                        icon);
                SlopeRenderHelper.renderBox(0.875, parPos ? 0.1875 : 0.0, 0.0, 1.0, parPos ? 0.875 : 1.0, 0.125,
                        icon);
                break;
            }
            if (!parNeg) {
                SlopeRenderHelper.renderBox(0.0, 0.0, 0.875, 0.125, 0.1875, 1.0, icon);
            }
            if (!parPos) {
                SlopeRenderHelper.renderBox(0.875, 0.0, 0.875, 1.0, 0.1875, 1.0, icon);
            }
            break;
        default:
            break;
        }
        // After the posts, the headboard (head only) and the base at y 0.1875..0.3125 are authored
        // once and turned by dir.
        if (isHead) {
            box(icon, 0.125, 0.1875, 0.0, 0.875, 0.875, 0.125, dir);
            box(icon, 0.0, 0.1875, 0.125, 1.0, 0.3125, 1.0, dir);
        } else {
            box(icon, 0.0, 0.1875, 0.0, 1.0, 0.3125, 1.0, dir);
        }
    }

    // ---- Barrier ----

    public static void renderBarrier(TEBase te, TextureAtlasSprite sprite, IBlockAccess world, BlockPos pos) {
        // Only a BlockCarpentersBarrier gets geometry; any other block returns with nothing drawn.
        Block block = te.func_145838_q();
        if (!(block instanceof BlockCarpentersBarrier)) {
            return;
        }
        BlockCarpentersBarrier barrierBlock = (BlockCarpentersBarrier) block;
        // Indexed by facing (0-5), then 6-9 for the horizontal neighbors one block up.
        boolean[] connect = {barrierBlock.canConnectBarrierTo(world, pos.func_177977_b(), EnumFacing.UP),
                barrierBlock.canConnectBarrierTo(world, pos.func_177984_a(), EnumFacing.DOWN),
                barrierBlock.canConnectBarrierTo(world, pos.func_177978_c(), EnumFacing.SOUTH),
                barrierBlock.canConnectBarrierTo(world, pos.func_177968_d(), EnumFacing.NORTH),
                barrierBlock.canConnectBarrierTo(world, pos.func_177976_e(), EnumFacing.EAST),
                barrierBlock.canConnectBarrierTo(world, pos.func_177974_f(), EnumFacing.WEST),
                barrierBlock.canConnectBarrierTo(world, pos.func_177978_c().func_177984_a(), EnumFacing.SOUTH),
                barrierBlock.canConnectBarrierTo(world, pos.func_177968_d().func_177984_a(), EnumFacing.NORTH),
                barrierBlock.canConnectBarrierTo(world, pos.func_177976_e().func_177984_a(), EnumFacing.EAST),
                barrierBlock.canConnectBarrierTo(world, pos.func_177974_f().func_177984_a(), EnumFacing.WEST)};
        // Post type 1: a horizontal side loses its connection when the neighbor's facing side is
        // solid, unless that neighbor is itself a barrier or the Carpenter's gate block.
        if (Barrier.getPost(te) == 1) {
            for (int side = 2; side < 6; side++) {
                EnumFacing facing = EnumFacing.func_82600_a(side);
                BlockPos nPos = pos.func_177972_a(facing);
                IBlockState nState = world.func_180495_p(nPos);
                if (nState.isSideSolid(world, nPos, facing.func_176734_d())
                        && !(nState.func_177230_c() instanceof BlockCarpentersBarrier)
                        && nState.func_177230_c() != BlockRegistry.blockCarpentersGate) {
                    connect[side] = false;
                }
            }
        }
        // barrier[0] is the same block below and barrier[1] the same block above. They decide
        // whether support planks are skipped.
        boolean[] barrier = {world.func_180495_p(pos.func_177977_b()).func_177230_c() == barrierBlock,
                world.func_180495_p(pos.func_177984_a()).func_177230_c() == barrierBlock};
        boolean postAt = isBarrierPostAt(te, world, pos, barrierBlock);
        int type = Barrier.getType(te);
        // Types 4, 5 and 6 have their own shapes. All other values use the vanilla style with a
        // type-based height offset.
        switch (type) {
        case 4: renderBarrierPicket(sprite, postAt, connect, barrier); break;
        case 5: renderBarrierShadowbox(sprite, postAt, connect, barrier); break;
        case 6: renderBarrierWall(sprite, postAt, connect); break;
        default: renderBarrierVanilla(sprite, type, postAt, connect, barrier); break;
        }
    }

    private static boolean hasBarrierPost(TEBase te, IBlockAccess world, BlockPos pos,
                                          BlockCarpentersBarrier barrierBlock) {
        BlockPos posUp = pos.func_177984_a();
        IBlockState stateUp = world.func_180495_p(posUp);
        // True when the block above has the listed material or is the Carpenter's flower pot
        // block.
        boolean flowerPotYP = stateUp.func_185904_a() == Material.field_151594_q
                || stateUp.func_177230_c() == BlockRegistry.blockCarpentersFlowerPot;
        boolean connectZN = barrierBlock.canConnectBarrierTo(world, pos.func_177978_c(), EnumFacing.SOUTH);
        boolean connectZP = barrierBlock.canConnectBarrierTo(world, pos.func_177968_d(), EnumFacing.NORTH);
        boolean connectXN = barrierBlock.canConnectBarrierTo(world, pos.func_177976_e(), EnumFacing.EAST);
        boolean connectXP = barrierBlock.canConnectBarrierTo(world, pos.func_177974_f(), EnumFacing.WEST);
        boolean adjGate = world.func_180495_p(pos.func_177978_c()).func_177230_c() == BlockRegistry.blockCarpentersGate
                || world.func_180495_p(pos.func_177968_d()).func_177230_c() == BlockRegistry.blockCarpentersGate
                || world.func_180495_p(pos.func_177976_e()).func_177230_c() == BlockRegistry.blockCarpentersGate
                || world.func_180495_p(pos.func_177974_f()).func_177230_c() == BlockRegistry.blockCarpentersGate;
        // A post is needed when forced, under a pot, beside a gate, at a corner, or when pathOnX
        // equals pathOnZ. Only connectZN and connectZP gives true and false, so a straight run has
        // no post. A single connection gives both false, so an end does.
        boolean pathOnX = connectXN && connectXP;
        boolean pathOnZ = connectZN && connectZP;
        return Barrier.getPost(te) == 1 || flowerPotYP || adjGate || pathOnX == pathOnZ
                || (connectXN || connectXP) && (connectZN || connectZP);
    }

    /** Whether this barrier or any barrier in the same vertical column needs a post. */
    private static boolean isBarrierPostAt(TEBase te, IBlockAccess world, BlockPos pos,
                                           BlockCarpentersBarrier barrierBlock) {
        if (hasBarrierPost(te, world, pos, barrierBlock)) {
            return true;
        }
        // mpos keeps pos's x and z while its y follows the loop. It walks up until a different
        // block or y 256, then down while y stays above 0, stopping at the first break in the
        // column.
        BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos(pos);
        for (int y = pos.func_177956_o() + 1; y < 256; y++) {
            mpos.func_185336_p(y);
            IBlockState state = world.func_180495_p(mpos);
            if (state.func_177230_c() != barrierBlock) {
                break;
            }
            TileEntity nte = world.func_175625_s(mpos);
            if (nte instanceof TEBase && hasBarrierPost((TEBase) nte, world, mpos, barrierBlock)) {
                return true;
            }
        }
        for (int y = pos.func_177956_o() - 1; y > 0; y--) {
            mpos.func_185336_p(y);
            IBlockState state = world.func_180495_p(mpos);
            if (state.func_177230_c() != barrierBlock) {
                break;
            }
            TileEntity nte = world.func_175625_s(mpos);
            if (nte instanceof TEBase && hasBarrierPost((TEBase) nte, world, mpos, barrierBlock)) {
                return true;
            }
        }
        return false;
    }

    private static void renderBarrierPost(TextureAtlasSprite sprite, double radius) {
        // radius 0.125 gives a post spanning 0.375..0.625 on x and z, full height.
        double min = 0.5 - radius;
        double max = 0.5 + radius;
        SlopeRenderHelper.renderBox(min, 0.0, min, max, 1.0, max, sprite);
    }

    /**
     * A plank from the center toward the given side. Unless enforced, it is
     * skipped where a barrier above or below continues the run.
     */
    private static void renderBarrierSupportPlank(TextureAtlasSprite sprite, EnumFacing dir, double depthRadius,
                                                  double yMin, double yMax, boolean enforce, boolean[] connect, boolean[] barrier) {
        // isTop compares how far the plank reaches above and below the center. 0.625..0.6875 gives
        // 0.1875 > -0.125, a top plank. 0.1875..0.25 gives -0.25 > 0.3125, false, a bottom plank.
        boolean isTop = yMax - 0.5 > 0.5 - yMin;
        double min = 0.5 - depthRadius;
        double max = 0.5 + depthRadius;
        if (isTop) {
            // dir's index plus 4 reads the raised-neighbor entry for that side (2..5 map to 6..9).
            // Without enforce, a top plank is skipped only when that neighbor connects and a
            // barrier is above. A bottom plank is skipped when a barrier is below.
            if (enforce || !connect[dir.func_176745_a() + 4] || !barrier[1]) {
                box(sprite, min, yMin, 0.5, max, yMax, 1.0, dir);
            }
        } else if (enforce || !barrier[0]) {
            box(sprite, min, yMin, 0.5, max, yMax, 1.0, dir);
        }
    }

    private static void renderBarrierVanilla(TextureAtlasSprite sprite, int type, boolean postAt, boolean[] connect,
                                             boolean[] barrier) {
        if (postAt) {
            renderBarrierPost(sprite, 0.125);
        }
        // Planks always render here (enforce true). Type 1 gives the upper plank 0.6875..0.9375
        // and the lower 0.3125..0.5625. Type 3 draws one plank at 0.1875..0.9375.
        double yOffset = type * 0.0625;
        boolean singlePlank = type == 3;
        for (int side = 2; side < 6; side++) {
            EnumFacing dir = EnumFacing.func_82600_a(side);
            if (connect[side]) {
                if (singlePlank) {
                    renderBarrierSupportPlank(sprite, dir, 0.0625, 0.1875, 0.9375, true, connect, barrier);
                } else {
                    renderBarrierSupportPlank(sprite, dir, 0.0625, 0.75 - yOffset, 0.9375, true, connect, barrier);
                    renderBarrierSupportPlank(sprite, dir, 0.0625, 0.375 - yOffset, 0.5625, true, connect, barrier);
                }
            }
        }
    }

    private static void renderBarrierPicket(TextureAtlasSprite sprite, boolean postAt, boolean[] connect,
                                            boolean[] barrier) {
        if (postAt) {
            renderBarrierPost(sprite, 0.0625);
        }
        // Pickets start at the floor when a barrier is below, so stacked fences join.
        double yMin = barrier[0] ? 0.0 : 0.0625;
        for (int side = 2; side < 6; side++) {
            EnumFacing dir = EnumFacing.func_82600_a(side);
            if (connect[side]) {
                // Pickets reach 1.0 when both the raised neighbor on this side and the block above
                // connect. Otherwise the inner pair stops at 0.875 and the outer pair at 0.8125.
                double yMax = connect[side + 4] && connect[1] ? 1.0 : 0.875;
                box(sprite, 0.5625, yMin, 0.6875, 0.625, yMax, 0.8125, dir);
                box(sprite, 0.375, yMin, 0.6875, 0.4375, yMax, 0.8125, dir);
                yMax = connect[side + 4] && connect[1] ? 1.0 : 0.8125;
                box(sprite, 0.5625, yMin, 0.9375, 0.625, yMax, 1.0, dir);
                box(sprite, 0.375, yMin, 0.9375, 0.4375, yMax, 1.0, dir);
                renderBarrierSupportPlank(sprite, dir, 0.0625, 0.625, 0.6875, false, connect, barrier);
                renderBarrierSupportPlank(sprite, dir, 0.0625, 0.1875, 0.25, false, connect, barrier);
            } else {
                // An unconnected side gets one thin board at z 0.5625..0.625 spanning the full
                // height from yMin.
                box(sprite, 0.4375, yMin, 0.5625, 0.5625, 1.0, 0.625, dir);
            }
        }
    }

    private static void renderBarrierWall(TextureAtlasSprite sprite, boolean postAt, boolean[] connect) {
        if (postAt) {
            // radius 0.25 gives a post spanning 0.25..0.75.
            renderBarrierPost(sprite, 0.25);
        }
        for (int side = 2; side < 6; side++) {
            if (connect[side]) {
                EnumFacing dir = EnumFacing.func_82600_a(side);
                // Each connected side adds a wall 0.375 thick from the center to the edge, topped
                // at 0.8125 unless the same rule as the picket raises it to 1.0.
                double yMax = connect[side + 4] && connect[1] ? 1.0 : 0.8125;
                box(sprite, 0.3125, 0.0, 0.5, 0.6875, yMax, 1.0, dir);
            }
        }
    }

    private static void renderBarrierShadowbox(TextureAtlasSprite sprite, boolean postAt, boolean[] connect,
                                               boolean[] barrier) {
        if (postAt) {
            renderBarrierPost(sprite, 0.0625);
        }
        for (int side = 2; side < 6; side++) {
            if (connect[side]) {
                EnumFacing dir = EnumFacing.func_82600_a(side);
                // Two rails at 0.75..0.875 and 0.125..0.25 follow the plank skip rules, and two
                // full-height boards are offset to either side of the center line.
                renderBarrierSupportPlank(sprite, dir, 0.0625, 0.75, 0.875, false, connect, barrier);
                renderBarrierSupportPlank(sprite, dir, 0.0625, 0.125, 0.25, false, connect, barrier);
                box(sprite, 0.5625, 0.0, 0.5, 0.625, 1.0, 0.75, dir);
                box(sprite, 0.375, 0.0, 0.75, 0.4375, 1.0, 1.0, dir);
            }
        }
    }

    // ---- Garage door ----

    /** Sprite of the block covering the tile entity, or the default when there is none usable. */
    public static TextureAtlasSprite getCoverSprite(TEBase te, TextureAtlasSprite defaultSprite) {
        // Slot 6 is the cover read here. An empty stack, a block comparing equal to
        // Blocks.field_150350_a, another coverable block or a null sprite all yield defaultSprite.
        if (te != null && te.hasAttribute(TEBase.ATTR_COVER[6])) {
            ItemStack cover = BlockProperties.getCover(te, 6);
            if (!cover.func_190926_b()) {
                Block b = BlockProperties.toBlock(cover);
                if (b != Blocks.field_150350_a && !(b instanceof BlockCoverable)) {
                    IBlockState bState = b.func_176203_a(cover.func_77952_i());
                    TextureAtlasSprite s = Minecraft.func_71410_x().func_175602_ab().func_175023_a()
                            .func_178122_a(bState);
                    if (s != null) {
                        return s;
                    }
                }
            }
        }
        return defaultSprite;
    }

    public static void renderGarageDoor(TEBase te, TextureAtlasSprite icon, IBlockAccess world, BlockPos pos) {
        // GarageDoor.INSTANCE is the single shared helper. An invisible piece draws nothing.
        GarageDoor data = GarageDoor.INSTANCE;
        if (!data.isVisible(te)) {
            return;
        }
        EnumFacing dir = data.getDirection(te);
        boolean isOpen = data.isOpen(te);
        boolean isHost = data.isHost(te);
        boolean isBottom = data.isBottommost(te);
        // An open door is drawn with the bottommost piece's cover.
        TextureAtlasSprite openCover = icon;
        // Without a world the open door keeps the passed icon.
        if (isOpen && te.func_145831_w() != null) {
            TEBase bottom = data.getBottommost(te.func_145831_w(), pos);
            openCover = getCoverSprite(bottom, icon);
        }
        boolean overlay = isOverlayPass();
        switch (data.getType(te)) {
        // Type 0 closed: a panel at z 0.125..0.25 with an opening at x 0.3125..0.6875, y
        // 0.625..0.75. Open: only the upper half is drawn.
        case 0:
            if (isOpen) {
                box(openCover, 0.0, 0.5, 0.125, 1.0, 1.0, 0.25, dir);
                break;
            }
            box(icon, 0.0, 0.0, 0.125, 0.3125, 1.0, 0.25, dir);
            box(icon, 0.3125, 0.75, 0.125, 0.6875, 1.0, 0.25, dir);
            box(icon, 0.3125, 0.0, 0.125, 0.6875, 0.625, 0.25, dir);
            box(icon, 0.6875, 0.0, 0.125, 1.0, 1.0, 0.25, dir);
            break;
        case 1:
            if (isOpen) {
                renderPanelsOpen(openCover, dir);
                break;
            }
            // Type 1: the host piece has a recessed lower panel and a glass pane above it. Other
            // pieces are a frame over a full back panel.
            if (isHost) {
                box(icon, 0.0, 0.0, 0.125, 0.125, 1.0, 0.25, dir);
                box(icon, 0.125, 0.875, 0.125, 0.875, 1.0, 0.25, dir);
                box(icon, 0.125, 0.4375, 0.125, 0.875, 0.5625, 0.25, dir);
                box(icon, 0.125, 0.0, 0.125, 0.875, 0.125, 0.25, dir);
                box(icon, 0.125, 0.125, 0.1875, 0.875, 0.4375, 0.25, dir);
                box(icon, 0.875, 0.0, 0.125, 1.0, 1.0, 0.25, dir);
                if (!overlay) {
                    renderGarageDoorPane(orFallback(IconRegistry.icon_garage_glass_top, icon), dir, 0.1875F);
                }
                break;
            }
            box(icon, 0.0, 0.0, 0.125, 0.125, 1.0, 0.25, dir);
            box(icon, 0.125, 0.875, 0.125, 0.875, 1.0, 0.25, dir);
            box(icon, 0.125, 0.4375, 0.125, 0.875, 0.5625, 0.25, dir);
            box(icon, 0.125, 0.0, 0.125, 0.875, 0.125, 0.25, dir);
            box(icon, 0.0, 0.0, 0.1875, 1.0, 1.0, 0.25, dir);
            box(icon, 0.875, 0.0, 0.125, 1.0, 1.0, 0.25, dir);
            break;
        case 2:
            // Type 2 gives the bottommost piece the host-style glass top, and every piece above it
            // a frame with a full glass pane.
            if (isBottom) {
                if (isOpen) {
                    renderPanelsOpen(openCover, dir);
                    break;
                }
                box(icon, 0.0, 0.0, 0.125, 0.125, 1.0, 0.25, dir);
                box(icon, 0.125, 0.875, 0.125, 0.875, 1.0, 0.25, dir);
                box(icon, 0.125, 0.4375, 0.125, 0.875, 0.5625, 0.25, dir);
                box(icon, 0.125, 0.0, 0.125, 0.875, 0.125, 0.25, dir);
                box(icon, 0.125, 0.125, 0.1875, 0.875, 0.4375, 0.25, dir);
                box(icon, 0.875, 0.0, 0.125, 1.0, 1.0, 0.25, dir);
                if (!overlay) {
                    renderGarageDoorPane(orFallback(IconRegistry.icon_garage_glass_top, icon), dir, 0.1875F);
                }
                break;
            }
            if (isOpen) {
                renderPanelsOpen(openCover, dir);
                break;
            }
            box(icon, 0.0, 0.0, 0.125, 0.125, 1.0, 0.25, dir);
            box(icon, 0.125, 0.875, 0.125, 0.875, 1.0, 0.25, dir);
            box(icon, 0.125, 0.0, 0.125, 0.875, 0.125, 0.25, dir);
            box(icon, 0.875, 0.0, 0.125, 1.0, 1.0, 0.25, dir);
            if (!overlay) {
                renderGarageDoorPane(orFallback(IconRegistry.icon_garage_glass, icon), dir, 0.1875F);
            }
            break;
        case 3: {
            // The iron sprite is looked up by state and, if null, by name in the texture map. The
            // iron backing is skipped on the overlay pass.
            TextureAtlasSprite iron = Minecraft.func_71410_x().func_175602_ab().func_175023_a()
                    .func_178122_a(Blocks.field_150339_S.func_176223_P());
            if (iron == null) {
                iron = Minecraft.func_71410_x().func_147117_R().func_110572_b("minecraft:blocks/iron_block");
            }
            if (isOpen) {
                if (!overlay) {
                    box(iron, 0.0, 0.5, 0.1875, 1.0, 1.0, 0.25, dir);
                }
                box(openCover, 0.0, 0.5, 0.125, 1.0, 0.9375, 0.1875, dir);
                break;
            }
            if (!overlay) {
                box(iron, 0.0, 0.0, 0.1875, 1.0, 1.0, 0.25, dir);
            }
            // Two slats at z 0.125..0.1875 leave a gap at y 0.4375..0.5 over the backing.
            box(icon, 0.0, 0.0, 0.125, 1.0, 0.4375, 0.1875, dir);
            box(icon, 0.0, 0.5, 0.125, 1.0, 0.9375, 0.1875, dir);
            break;
        }
        default:
            // The default type is a single slab at z 0..0.125, reduced to the upper half when
            // open.
            if (isOpen) {
                box(openCover, 0.0, 0.5, 0.0, 1.0, 1.0, 0.125, dir);
                break;
            }
            box(icon, 0.0, 0.0, 0.0, 1.0, 1.0, 0.125, dir);
            break;
        }
    }

    /**
     * Every part sits in y 0.5..1, so the framed types share this one retracted shape when open.
     */
    private static void renderPanelsOpen(TextureAtlasSprite icon, EnumFacing dir) {
        box(icon, 0.0, 0.5, 0.1875, 1.0, 1.0, 0.25, dir);
        box(icon, 0.0, 0.5, 0.125, 0.125, 1.0, 0.1875, dir);
        box(icon, 0.125, 0.9375, 0.125, 0.875, 1.0, 0.1875, dir);
        box(icon, 0.125, 0.5, 0.125, 0.875, 0.625, 0.1875, dir);
        box(icon, 0.875, 0.5, 0.125, 1.0, 1.0, 0.1875, dir);
    }

    /**
     * The plane sits 0.1875 in from one face. Only horizontal facings draw anything, and a null
     * icon draws nothing and pushes no color.
     */
    private static void renderGarageDoorPane(TextureAtlasSprite icon, EnumFacing dir, float offset) {
        if (icon == null) {
            return;
        }
        float[] old = pushColor(1.0F, 1.0F, 1.0F);
        switch (dir) {
        case NORTH:
            SlopeRenderHelper.setRenderBounds(0.0, 0.0, 1.0F - offset, 1.0, 1.0, 1.0F - offset);
            SlopeRenderHelper.renderFaceZNeg(icon);
            SlopeRenderHelper.renderFaceZPos(icon);
            break;
        case EAST:
            SlopeRenderHelper.setRenderBounds(offset, 0.0, 0.0, offset, 1.0, 1.0);
            SlopeRenderHelper.renderFaceXNeg(icon);
            SlopeRenderHelper.renderFaceXPos(icon);
            break;
        case WEST:
            SlopeRenderHelper.setRenderBounds(1.0F - offset, 0.0, 0.0, 1.0F - offset, 1.0, 1.0);
            SlopeRenderHelper.renderFaceXNeg(icon);
            SlopeRenderHelper.renderFaceXPos(icon);
            break;
        case SOUTH:
            SlopeRenderHelper.setRenderBounds(0.0, 0.0, offset, 1.0, 1.0, offset);
            SlopeRenderHelper.renderFaceZNeg(icon);
            SlopeRenderHelper.renderFaceZPos(icon);
            break;
        default:
            break;
        }
        popColor(old);
    }

    // ---- Door ----

    public static void renderDoor(TEBase te, TextureAtlasSprite icon, IBlockAccess world, BlockPos pos) {
        int type = Hinge.getType(te);
        boolean hingeLeft = Hinge.getHinge(te) == 0;
        boolean isOpen = Hinge.getState(te) == 1;
        boolean isBottom = Hinge.getPiece(te) == 0;
        int facing = Hinge.getFacing(te);
        // facingIdx maps facing 3, 1 and 2 to rows 0, 1 and 2, and any other value to row 3.
        int facingIdx = facing == 3 ? 0 : facing == 1 ? 1 : facing == 2 ? 2 : 3;
        // Rows by facing; columns: closed, open with left hinge, open with right hinge.
        EnumFacing[][] sideByFacing = {{EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST},
                                           {EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.WEST},
                                           {EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.NORTH},
                                           {EnumFacing.WEST, EnumFacing.NORTH, EnumFacing.SOUTH}};
        // Closed uses column 0, and open picks column 1 or 2 by the hinge. For facing 1 opened
        // with the hinge on the right, this is sideByFacing[1][2] = WEST. Every part is authored
        // on the slab z 0.8125..1 and turned by side.
        EnumFacing side = sideByFacing[facingIdx][!isOpen ? 0 : hingeLeft ? 1 : 2];
        boolean overlay = isOverlayPass();
        // iron is fetched on every pass but only drawn when overlay is false.
        TextureAtlasSprite iron = ironSprite();
        switch (type) {
        // Type 0: the bottom piece is a solid panel with a raised center, and the top piece a
        // frame around a glass pane.
        case 0:
            box(icon, 0.0, 0.0, 0.8125, 0.1875, 1.0, 1.0, side);
            box(icon, 0.8125, 0.0, 0.8125, 1.0, 1.0, 1.0, side);
            if (isBottom) {
                box(icon, 0.1875, 0.1875, 0.875, 0.8125, 1.0, 0.9375, side);
                box(icon, 0.1875, 0.0, 0.8125, 0.8125, 0.1875, 1.0, side);
                box(icon, 0.3125, 0.3125, 0.8125, 0.6875, 0.875, 1.0, side);
            } else {
                box(icon, 0.1875, 0.8125, 0.8125, 0.8125, 1.0, 1.0, side);
                box(icon, 0.1875, 0.0, 0.8125, 0.8125, 0.1875, 1.0, side);
                if (!overlay) {
                    renderDoorPane(orFallback(IconRegistry.icon_door_glass_top, icon), side);
                }
            }
            if (!overlay) {
                renderPartPullHandle(iron, side, isOpen, hingeLeft, isBottom, true, true);
            }
            break;
        // Types 1 and 3 are frames with a pane in both pieces. Type 3 uses the screen sprite for
        // both, while type 1 has separate top and bottom glass sprites.
        case 1:
        case 3:
            box(icon, 0.0, 0.0, 0.8125, 0.1875, 1.0, 1.0, side);
            box(icon, 0.8125, 0.0, 0.8125, 1.0, 1.0, 1.0, side);
            if (isBottom) {
                box(icon, 0.1875, 0.0, 0.8125, 0.8125, 0.1875, 1.0, side);
                if (!overlay) {
                    TextureAtlasSprite pane = type == 3 ? IconRegistry.icon_door_screen_tall
                            : IconRegistry.icon_door_glass_tall_bottom;
                    renderDoorPane(orFallback(pane, icon), side);
                }
            } else {
                box(icon, 0.1875, 0.8125, 0.8125, 0.8125, 1.0, 1.0, side);
                if (!overlay) {
                    TextureAtlasSprite pane = type == 3 ? IconRegistry.icon_door_screen_tall
                            : IconRegistry.icon_door_glass_tall_top;
                    renderDoorPane(orFallback(pane, icon), side);
                }
            }
            if (!overlay) {
                renderPartPullHandle(iron, side, isOpen, hingeLeft, isBottom, true, true);
            }
            break;
        // Type 2 is panelled in both pieces and has no pane.
        case 2:
            box(icon, 0.0, 0.0, 0.8125, 0.1875, 1.0, 1.0, side);
            box(icon, 0.8125, 0.0, 0.8125, 1.0, 1.0, 1.0, side);
            if (isBottom) {
                box(icon, 0.1875, 0.1875, 0.875, 0.8125, 1.0, 0.9375, side);
                box(icon, 0.1875, 0.0, 0.8125, 0.8125, 0.1875, 1.0, side);
                box(icon, 0.3125, 0.3125, 0.8125, 0.6875, 0.9375, 1.0, side);
            } else {
                box(icon, 0.1875, 0.0, 0.875, 0.8125, 0.8125, 0.9375, side);
                box(icon, 0.1875, 0.8125, 0.8125, 0.8125, 1.0, 1.0, side);
                box(icon, 0.1875, 0.0625, 0.8125, 0.8125, 0.25, 1.0, side);
                box(icon, 0.3125, 0.375, 0.8125, 0.6875, 0.6875, 1.0, side);
            }
            if (!overlay) {
                renderPartPullHandle(iron, side, isOpen, hingeLeft, isBottom, true, true);
            }
            break;
        // Type 4 adds crossing muntins and a French glass pane in each piece.
        case 4:
            box(icon, 0.0, 0.0, 0.8125, 0.1875, 1.0, 1.0, side);
            box(icon, 0.8125, 0.0, 0.8125, 1.0, 1.0, 1.0, side);
            if (isBottom) {
                box(icon, 0.4375, 0.1875, 0.875, 0.5625, 0.5, 0.9375, side);
                box(icon, 0.4375, 0.625, 0.875, 0.5625, 0.9375, 0.9375, side);
                box(icon, 0.1875, 0.0, 0.8125, 0.8125, 0.1875, 1.0, side);
                box(icon, 0.1875, 0.5, 0.875, 0.8125, 0.625, 0.9375, side);
                box(icon, 0.1875, 0.9375, 0.875, 0.8125, 1.0, 0.9375, side);
                if (!overlay) {
                    renderDoorPane(orFallback(IconRegistry.icon_door_french_glass_bottom, icon), side);
                }
            } else {
                box(icon, 0.4375, 0.0625, 0.875, 0.5625, 0.375, 0.9375, side);
                box(icon, 0.4375, 0.5, 0.875, 0.5625, 0.8125, 0.9375, side);
                box(icon, 0.1875, 0.8125, 0.8125, 0.8125, 1.0, 1.0, side);
                box(icon, 0.1875, 0.0, 0.875, 0.8125, 0.0625, 0.9375, side);
                box(icon, 0.1875, 0.375, 0.875, 0.8125, 0.5, 0.9375, side);
                if (!overlay) {
                    renderDoorPane(orFallback(IconRegistry.icon_door_french_glass_top, icon), side);
                }
            }
            if (!overlay) {
                renderPartPullHandle(iron, side, isOpen, hingeLeft, isBottom, true, true);
            }
            break;
        // Any other type is a solid slab with only the inner handle requested.
        default:
            box(icon, 0.0, 0.0, 0.8125, 1.0, 1.0, 1.0, side);
            if (!overlay) {
                renderPartPullHandle(iron, side, isOpen, hingeLeft, isBottom, true, false);
            }
            break;
        }
    }

    /** Iron pull handles on the inner and/or outer face of a door, on the side away from the hinge. */
    private static void renderPartPullHandle(TextureAtlasSprite iron, EnumFacing side, boolean isOpen,
                                             boolean hingeLeft, boolean isBottom, boolean renderInner, boolean renderOuter) {
        // A null iron sprite or two false flags draws nothing and pushes no color.
        if (iron == null) {
            return;
        }
        if (!renderInner && !renderOuter) {
            return;
        }
        float[] old = pushColor(1.0F, 1.0F, 1.0F);
        // xMin places the handle on the edge away from the hinge and flips when open. Closed with
        // hingeLeft gives 0.875, and open with hingeLeft gives 0.0625.
        double xMin = isOpen ? !hingeLeft ? 0.875 : 0.0625 : !hingeLeft ? 0.0625 : 0.875;
        // The grip sits at the piece's edge next to the other piece: 0.875..0.9375 on the bottom
        // piece, 0.0625..0.125 on the top one. The uprights reach 1.0 or 0.0, so the two halves
        // meet at the seam.
        double yMin = isBottom ? 0.875 : 0.0625;
        double yMax = isBottom ? 0.9375 : 0.125;
        double uprightYMin = isBottom ? 0.875 : 0.0;
        double uprightYMax = isBottom ? 1.0 : 0.125;
        // Opening swaps which face is inner, so each request flag selects the opposite box set
        // when isOpen.
        boolean renderInnerHandle = renderInner && !isOpen || renderOuter && isOpen;
        boolean renderOuterHandle = renderOuter && !isOpen || renderInner && isOpen;
        if (renderInnerHandle) {
            box(iron, xMin, yMin, 0.75, xMin + 0.0625, yMax, 0.8125, side);
            box(iron, xMin, uprightYMin, 0.6875, xMin + 0.0625, uprightYMax, 0.75, side);
        }
        if (renderOuterHandle) {
            // The outer handle reaches past the block to z 1.125 before rotation by side.
            box(iron, xMin, yMin, 1.0, xMin + 0.0625, yMax, 1.0625, side);
            box(iron, xMin, uprightYMin, 1.0625, xMin + 0.0625, uprightYMax, 1.125, side);
        }
        popColor(old);
    }

    /** A door pane drawn on both faces of its plane. */
    private static void renderDoorPane(TextureAtlasSprite icon, EnumFacing side) {
        if (icon == null) {
            return;
        }
        float[] old = pushColor(1.0F, 1.0F, 1.0F);
        switch (side) {
        case NORTH:
            // 0.09375 and 0.90625 are midway through a 0.1875-deep slab at either face, matching
            // PANE_BOUNDS. Vertical facings draw nothing.
            SlopeRenderHelper.setRenderBounds(0.0, 0.0, 0.09375, 1.0, 1.0, 0.09375);
            SlopeRenderHelper.renderFaceZNeg(icon);
            SlopeRenderHelper.renderFaceZPos(icon);
            break;
        case EAST:
            SlopeRenderHelper.setRenderBounds(0.90625, 0.0, 0.0, 0.90625, 1.0, 1.0);
            SlopeRenderHelper.renderFaceXNeg(icon);
            SlopeRenderHelper.renderFaceXPos(icon);
            break;
        case WEST:
            SlopeRenderHelper.setRenderBounds(0.09375, 0.0, 0.0, 0.09375, 1.0, 1.0);
            SlopeRenderHelper.renderFaceXNeg(icon);
            SlopeRenderHelper.renderFaceXPos(icon);
            break;
        case SOUTH:
            SlopeRenderHelper.setRenderBounds(0.0, 0.0, 0.90625, 1.0, 1.0, 0.90625);
            SlopeRenderHelper.renderFaceZNeg(icon);
            SlopeRenderHelper.renderFaceZPos(icon);
            break;
        default:
            break;
        }
        popColor(old);
    }

    /**
     * Unlike pushColor nothing is saved. Every call here follows a pushColor whose popColor
     * restores the color afterwards.
     */
    private static void setColor(int rgb) {
        SlopeRenderHelper.baseR = ((rgb >> 16) & 0xFF) / 255.0F;
        SlopeRenderHelper.baseG = ((rgb >> 8) & 0xFF) / 255.0F;
        SlopeRenderHelper.baseB = (rgb & 0xFF) / 255.0F;
    }

    // ---- Daylight sensor ----

    private static final DaylightSensor DAYLIGHT_SENSOR = new DaylightSensor();

    /**
     * Frame in the block's icon; on the base pass also the glass pane, a lapis
     * core and a redstone ring that glows at full brightness while active.
     */
    public static void renderDaylightSensor(TEBase te, TextureAtlasSprite icon, IBlockAccess world, BlockPos pos) {
        // dir is the opposite of the sensor's direction. All parts are authored near z = 1 and
        // turned by it, while the glass pane is given dir's opposite again.
        EnumFacing dir = DAYLIGHT_SENSOR.getDirection(te).func_176734_d();
        // Frame: a back plate at z 15/16..1 inset by 1/16, plus four edge bars running from z 3/4
        // to 1.
        box(icon, 1.0 / 16.0, 1.0 / 16.0, 15.0 / 16.0, 15.0 / 16.0, 15.0 / 16.0, 1.0, dir);
        box(icon, 0.0, 0.0, 3.0 / 4.0, 1.0 / 16.0, 1.0, 1.0, dir);
        box(icon, 1.0 / 16.0, 0.0, 3.0 / 4.0, 15.0 / 16.0, 1.0 / 16.0, 1.0, dir);
        box(icon, 1.0 / 16.0, 15.0 / 16.0, 3.0 / 4.0, 15.0 / 16.0, 1.0, 1.0, dir);
        box(icon, 15.0 / 16.0, 0.0, 3.0 / 4.0, 1.0, 1.0, 1.0, dir);
        if (isOverlayPass()) {
            return;
        }
        // The registry sprite is preferred, then a lookup by name. When both give null the pane is
        // skipped.
        TextureAtlasSprite glassSprite = IconRegistry.icon_daylight_sensor_glass_top;
        if (glassSprite == null) {
            glassSprite = Minecraft.func_71410_x().func_147117_R()
                    .func_110572_b("carpentersblockport:blocks/daylightsensor/daylight_sensor_glass_top");
        }
        if (glassSprite != null) {
            float[] oldGlass = pushColor(1.0F, 1.0F, 1.0F);
            renderDaylightSensorGlassPane(glassSprite, dir.func_176734_d());
            popColor(oldGlass);
        }
        TextureAtlasSprite lapis = stateSprite(Blocks.field_150368_y.func_176223_P());
        float[] old = pushColor(1.0F, 1.0F, 1.0F);
        // The core spans 2/16..14/16 across and sits at z 13/16..15/16, in front of the back
        // plate.
        box(lapis, 2.0 / 16.0, 2.0 / 16.0, 13.0 / 16.0, 14.0 / 16.0, 14.0 / 16.0, 15.0 / 16.0, dir);
        boolean isActive = DAYLIGHT_SENSOR.isActive(te);
        TextureAtlasSprite redstone = stateSprite(Blocks.field_150451_bX.func_176223_P());
        // Light values are saved before the ring and restored after it, so the 240 override never
        // reaches later geometry.
        int prevSky = SlopeRenderHelper.skyLight;
        int prevBlk = SlopeRenderHelper.blockLight;
        if (isActive) {
            SlopeRenderHelper.skyLight = 240;
            SlopeRenderHelper.blockLight = 240;
            setColor(0xFFFFFF);
        } else {
            // Inactive uses 0x808080, which is 128/255 ≈ 0.502 on each channel, dimming the ring.
            setColor(0x808080);
        }
        // Four bars form a square ring around the core in the z 13/16..15/16 layer.
        box(redstone, 1.0 / 16.0, 1.0 / 16.0, 13.0 / 16.0, 2.0 / 16.0, 15.0 / 16.0, 15.0 / 16.0, dir);
        box(redstone, 2.0 / 16.0, 1.0 / 16.0, 13.0 / 16.0, 14.0 / 16.0, 2.0 / 16.0, 15.0 / 16.0, dir);
        box(redstone, 2.0 / 16.0, 14.0 / 16.0, 13.0 / 16.0, 14.0 / 16.0, 15.0 / 16.0, 15.0 / 16.0, dir);
        box(redstone, 14.0 / 16.0, 1.0 / 16.0, 13.0 / 16.0, 15.0 / 16.0, 15.0 / 16.0, 15.0 / 16.0, dir);
        SlopeRenderHelper.skyLight = prevSky;
        SlopeRenderHelper.blockLight = prevBlk;
        popColor(old);
    }

    /** The sensor's glass pane, drawn on both faces of its plane. */
    private static void renderDaylightSensorGlassPane(TextureAtlasSprite icon, EnumFacing facing) {
        // DOWN, NORTH and WEST place the plane at 12/16, and UP, EAST and SOUTH at 4/16. Every
        // case draws both faces, only the order differs.
        switch (facing) {
        case DOWN:
            SlopeRenderHelper.setRenderBounds(0.0, 12.0 / 16.0, 0.0, 1.0, 12.0 / 16.0, 1.0);
            SlopeRenderHelper.renderFaceYNeg(icon);
            SlopeRenderHelper.renderFaceYPos(icon);
            break;
        case UP:
            SlopeRenderHelper.setRenderBounds(0.0, 4.0 / 16.0, 0.0, 1.0, 4.0 / 16.0, 1.0);
            SlopeRenderHelper.renderFaceYPos(icon);
            SlopeRenderHelper.renderFaceYNeg(icon);
            break;
        case NORTH:
            SlopeRenderHelper.setRenderBounds(0.0, 0.0, 12.0 / 16.0, 1.0, 1.0, 12.0 / 16.0);
            SlopeRenderHelper.renderFaceZNeg(icon);
            SlopeRenderHelper.renderFaceZPos(icon);
            break;
        case EAST:
            SlopeRenderHelper.setRenderBounds(4.0 / 16.0, 0.0, 0.0, 4.0 / 16.0, 1.0, 1.0);
            SlopeRenderHelper.renderFaceXPos(icon);
            SlopeRenderHelper.renderFaceXNeg(icon);
            break;
        case WEST:
            SlopeRenderHelper.setRenderBounds(12.0 / 16.0, 0.0, 0.0, 12.0 / 16.0, 1.0, 1.0);
            SlopeRenderHelper.renderFaceXNeg(icon);
            SlopeRenderHelper.renderFaceXPos(icon);
            break;
        case SOUTH:
            SlopeRenderHelper.setRenderBounds(0.0, 0.0, 4.0 / 16.0, 1.0, 1.0, 4.0 / 16.0);
            SlopeRenderHelper.renderFaceZPos(icon);
            SlopeRenderHelper.renderFaceZNeg(icon);
            break;
        default:
            break;
        }
    }

    // ---- Safe ----

    /** Safe shell boxes drawn with the block's icon. */
    private static final double[][] SAFE_COVER_BOUNDS = {{0.0, 0.0, 0.0, 1.0 / 16.0, 1.0, 1.0},
                                                         {15.0 / 16.0, 0.0, 0.0, 1.0, 1.0, 1.0},
                                                         {1.0 / 16.0, 0.0, 1.0 / 16.0, 5.0 / 16.0, 1.0 / 16.0, 1.0},
                                                         {6.0 / 16.0, 0.0, 1.0 / 16.0, 15.0 / 16.0, 1.0 / 16.0, 1.0},
                                                         {1.0 / 16.0, 15.0 / 16.0, 1.0 / 16.0, 5.0 / 16.0, 1.0, 1.0},
                                                         {6.0 / 16.0, 15.0 / 16.0, 1.0 / 16.0, 15.0 / 16.0, 1.0, 1.0},
                                                         {1.0 / 16.0, 0.0, 0.0, 5.0 / 16.0, 1.0, 1.0 / 16.0},
                                                         {6.0 / 16.0, 0.0, 0.0, 15.0 / 16.0, 1.0, 1.0 / 16.0},
                                                         {5.0 / 16.0, 0.0, 0.0, 6.0 / 16.0, 1.0, 1.0},
                                                         {6.0 / 16.0, 10.0 / 16.0, 1.0 / 16.0, 15.0 / 16.0, 11.0 / 16.0, 14.0 / 16.0},
                                                         {6.0 / 16.0, 5.0 / 16.0, 1.0 / 16.0, 15.0 / 16.0, 6.0 / 16.0, 14.0 / 16.0}};

    /** Safe panel boxes drawn with the panel material. */
    private static final double[][] SAFE_PANEL_BOUNDS = {{2.0 / 16.0, 14.0 / 16.0, 15.0 / 16.0, 4.0 / 16.0, 15.0 / 16.0, 1.0},
                                                         {1.0 / 16.0, 1.0 / 16.0, 15.0 / 16.0, 2.0 / 16.0, 15.0 / 16.0, 1.0},
                                                         {4.0 / 16.0, 1.0 / 16.0, 15.0 / 16.0, 5.0 / 16.0, 15.0 / 16.0, 1.0},
                                                         {2.0 / 16.0, 11.0 / 16.0, 15.0 / 16.0, 4.0 / 16.0, 12.0 / 16.0, 1.0},
                                                         {2.0 / 16.0, 1.0 / 16.0, 15.0 / 16.0, 4.0 / 16.0, 2.0 / 16.0, 1.0},
                                                         {1.0 / 16.0, 1.0 / 16.0, 14.0 / 16.0, 5.0 / 16.0, 15.0 / 16.0, 15.0 / 16.0}};

    /**
     * Packed light colors. Active variants are drawn with light raised to 240, inactive ones at
     * the saved light. For example, 0x367E36 becomes 54/255 ≈ 0.212 red and blue and 126/255 ≈
     * 0.494 green.
     */
    private static final int SAFE_LOCKED_ACTIVE = 0xFF0000;
    private static final int SAFE_LOCKED_INACTIVE = 0x7E3636;
    private static final int SAFE_UNLOCKED_ACTIVE = 0x00FF00;
    private static final int SAFE_UNLOCKED_INACTIVE = 0x367E36;
    private static final int SAFE_CAPACITY_ACTIVE = 0x0000FF;
    private static final int SAFE_CAPACITY_INACTIVE = 0x383884;

    /** Shell and door, then on the base pass the panel, keyhole, lock lights and capacity bars. */
    public static void renderSafe(TEBase te, TextureAtlasSprite icon, IBlockAccess world, BlockPos pos) {
        // All shell, door and panel boxes are authored near z = 1 and turned by the stored facing.
        EnumFacing dir = Safe.getFacing(te);
        boolean isOpen = Safe.getState(te) == 1;
        boolean isLocked = Safe.isLocked(te);
        for (double[] b : SAFE_COVER_BOUNDS) {
            box(icon, b[0], b[1], b[2], b[3], b[4], b[5], dir);
        }
        // The door box narrows when open, from x 0.375..0.9375 to 0.375..0.5625.
        box(icon, 0.375, 0.0625, 0.875, isOpen ? 0.5625 : 0.9375, 0.9375, 0.9375, dir);
        // On the overlay pass only the shell and door are drawn.
        if (isOverlayPass()) {
            return;
        }
        // Panel material follows the upgrade item: gold, diamond or emerald, iron otherwise.
        TextureAtlasSprite panelSprite = ironSprite();
        // The first matching ore name of the upgrade decides, and a stack with none of the three
        // keeps iron.
        if (te.hasAttribute(BlockCarpentersSafe.ATTR_UPGRADE)) {
            ItemStack upgrade = te.getAttribute(BlockCarpentersSafe.ATTR_UPGRADE);
            if (!upgrade.func_190926_b()) {
                for (int id : OreDictionary.getOreIDs(upgrade)) {
                    String name = OreDictionary.getOreName(id);
                    if ("ingotGold".equals(name)) {
                        panelSprite = stateSprite(Blocks.field_150340_R.func_176223_P());
                        break;
                    } else if ("gemDiamond".equals(name)) {
                        panelSprite = stateSprite(Blocks.field_150484_ah.func_176223_P());
                        break;
                    } else if ("gemEmerald".equals(name)) {
                        panelSprite = stateSprite(Blocks.field_150475_bE.func_176223_P());
                        break;
                    }
                }
            }
        }
        // White keeps the panel and lights from taking the block tint; the light colors below
        // replace it, and old brings back the caller's color at the end.
        float[] old = pushColor(1.0F, 1.0F, 1.0F);
        for (double[] b : SAFE_PANEL_BOUNDS) {
            box(panelSprite, b[0], b[1], b[2], b[3], b[4], b[5], dir);
        }
        // Keyhole.
        box(panelSprite, isOpen ? 7.0 / 16.0 : 13.0 / 16.0, 6.0 / 16.0,
                15.0 / 16.0, isOpen ? 8.0 / 16.0 : 14.0 / 16.0, 10.0 / 16.0,
                16.0 / 16.0, dir);
        TextureAtlasSprite lightIcon = IconRegistry.icon_safe_light;
        if (lightIcon == null) {
            lightIcon = Minecraft.func_71410_x().func_147117_R()
                    .func_110572_b("carpentersblockport:blocks/safe/safe_light");
        }
        if (lightIcon == null) {
            lightIcon = panelSprite;
        }
        // Lit lights are drawn at full brightness.
        int prevSky = SlopeRenderHelper.skyLight;
        int prevBlk = SlopeRenderHelper.blockLight;
        // Exactly one lock light is lit at a time: the upper (unlocked) light when isLocked is
        // false, the lower (locked) one when it is true.
        if (isLocked) {
            setColor(SAFE_UNLOCKED_INACTIVE);
        } else {
            SlopeRenderHelper.skyLight = 240;
            SlopeRenderHelper.blockLight = 240;
            setColor(SAFE_UNLOCKED_ACTIVE);
        }
        box(lightIcon, 2.0 / 16.0, 13.0 / 16.0, 15.0 / 16.0, 4.0 / 16.0,
                14.0 / 16.0, 16.0 / 16.0, dir);
        // Light is restored after each lamp so a lit lamp never leaves 240 set for the next one.
        SlopeRenderHelper.skyLight = prevSky;
        SlopeRenderHelper.blockLight = prevBlk;
        if (isLocked) {
            SlopeRenderHelper.skyLight = 240;
            SlopeRenderHelper.blockLight = 240;
            setColor(SAFE_LOCKED_ACTIVE);
        } else {
            setColor(SAFE_LOCKED_INACTIVE);
        }
        box(lightIcon, 2.0 / 16.0, 12.0 / 16.0, 15.0 / 16.0, 4.0 / 16.0,
                13.0 / 16.0, 16.0 / 16.0, dir);
        SlopeRenderHelper.skyLight = prevSky;
        SlopeRenderHelper.blockLight = prevBlk;
        // Nine capacity bars, lit in proportion to the filled slots.
        if (te instanceof TECarpentersSafe) {
            TECarpentersSafe safeTE = (TECarpentersSafe) te;
            int numSlotsFilled = 0;
            int totalSlots = safeTE.func_70302_i_();
            for (int slot = 0; slot < totalSlots; ++slot) {
                if (!safeTE.func_70301_a(slot).func_190926_b()) {
                    ++numSlotsFilled;
                }
            }
            // Slots per bar is 3 * totalSlots / 27 in integer math. With 54 slots that is 6, so 20
            // filled slots light 3 bars. With fewer than 9 slots it is 0, and the guard lights
            // none instead of dividing by zero.
            int litBars = 3 * totalSlots / 27 > 0 ? numSlotsFilled / (3 * totalSlots / 27) : 0;
            double yMin = 2.0 / 16.0;
            double yMax = 3.0 / 16.0;
            // Bars stack upward from y 2/16 in steps of 1/16, so bar 8 spans 10/16 to 11/16. The
            // loop stops at 9 bars even if litBars is higher.
            for (int b = 0; b < 9; ++b) {
                // Bar b is lit when b + 1 ≤ litBars, so lit bars fill from the bottom. Light is
                // restored after each bar.
                if (b + 1 <= litBars) {
                    SlopeRenderHelper.skyLight = 240;
                    SlopeRenderHelper.blockLight = 240;
                    setColor(SAFE_CAPACITY_ACTIVE);
                } else {
                    setColor(SAFE_CAPACITY_INACTIVE);
                }
                box(lightIcon, 2.0 / 16.0, yMin, 15.0 / 16.0, 4.0 / 16.0, yMax,
                        16.0 / 16.0, dir);
                SlopeRenderHelper.skyLight = prevSky;
                SlopeRenderHelper.blockLight = prevBlk;
                yMin += 1.0 / 16.0;
                yMax += 1.0 / 16.0;
            }
        }
        popColor(old);
    }

    // ---- Torch ----

    public static void renderTorch(TEBase te, TextureAtlasSprite icon, IBlockAccess world, BlockPos pos) {
        EnumFacing dir = TORCH.getDirection(te);
        int type = TORCH.getType(te);
        Torch.State state = TORCH.getState(te);
        // SMOLDERING counts as lit, so its head is drawn at full brightness too.
        boolean lit = state == Torch.State.LIT || state == Torch.State.SMOLDERING;
        TextureAtlasSprite headSprite = getTorchHeadSprite(state);
        if (type == 0) {
            renderTorchVanilla(icon, headSprite, dir, lit);
        } else {
            renderTorchLantern(te, icon, headSprite, dir, lit);
        }
    }

    private static TextureAtlasSprite getTorchHeadSprite(Torch.State state) {
        // Smoldering and unlit fall back to the lit icon, which may itself be null. Only the lit
        // state falls back further, to a sprite from the texture map.
        switch (state) {
        case SMOLDERING:
            return IconRegistry.icon_torch_head_smoldering != null ? IconRegistry.icon_torch_head_smoldering
                    : IconRegistry.icon_torch_head_lit;
        case UNLIT:
            return IconRegistry.icon_torch_head_unlit != null ? IconRegistry.icon_torch_head_unlit
                    : IconRegistry.icon_torch_head_lit;
        default:
            return IconRegistry.icon_torch_head_lit != null ? IconRegistry.icon_torch_head_lit
                    : Minecraft.func_71410_x().func_147117_R().func_174944_f();
        }
    }

    /** Torch stick, plus the head on the base pass. */
    private static void renderTorchVanilla(TextureAtlasSprite handleSprite, TextureAtlasSprite headSprite,
                                           EnumFacing dir, boolean lit) {
        // The stick spans y 0..0.5 and the head 0.5..0.625 of the same 0.125-wide column. The head
        // is drawn with a white base color.
        renderRotatedTorchBox(0.0, 0.5, handleSprite, dir, false, false);
        if (!isOverlayPass()) {
            float[] old = pushColor(1.0F, 1.0F, 1.0F);
            renderRotatedTorchBox(0.5, 0.625, headSprite, dir, true, lit);
            popColor(old);
        }
    }

    /**
     * A thin box from y0 to y1, centered in the block when standing and tilted
     * against the wall for side directions. Drawn at full brightness when lit.
     */
    private static void renderRotatedTorchBox(double y0, double y1, TextureAtlasSprite icon,
                                              EnumFacing dir, boolean isHead, boolean lit) {
        // A head is never drawn on the overlay pass, which also covers the lantern's inner head.
        if (isHead && isOverlayPass()) {
            return;
        }
        double[][] v = {{-0.0625, y0, -0.0625}, {0.0625, y0, -0.0625}, {0.0625, y0, 0.0625}, {-0.0625, y0, 0.0625},
                        {-0.0625, y1, -0.0625}, {0.0625, y1, -0.0625}, {0.0625, y1, 0.0625}, {-0.0625, y1, 0.0625}};
        for (double[] pt : v) {
            // Both UP and DOWN give a standing torch centered on x and z with no rotation.
            if (dir == EnumFacing.UP || dir == EnumFacing.DOWN) {
                pt[0] += 0.5;
                pt[2] += 0.5;
                continue;
            }
            // Wall torches are shifted, tilted about x, lowered by 0.4375, given a quarter turn
            // about x and a rotY per facing (NORTH is skipped). They are then moved to the center
            // and raised by 0.1875.
            pt[2] += 0.0625;
            rotX(pt, -1.1868238913561440);
            pt[1] -= 0.4375;
            rotX(pt, Math.PI / 2.0);
            switch (dir) {
            case EAST: rotY(pt, -Math.PI / 2.0); break;
            case WEST: rotY(pt, Math.PI / 2.0); break;
            case SOUTH: rotY(pt, Math.PI); break;
            default: break;
            }
            pt[0] += 0.5;
            pt[1] += 0.1875;
            pt[2] += 0.5;
        }
        // The side order differs from the lever's (NORTH, SOUTH, WEST, EAST), and shade must
        // follow faces index for index.
        int[][] faces = {{0, 1, 2, 3}, {7, 6, 5, 4}, {1, 0, 4, 5}, {3, 2, 6, 7}, {0, 3, 7, 4}, {2, 1, 5, 6}};
        EnumFacing[] shade = {EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH,
                              EnumFacing.WEST, EnumFacing.EAST};
        for (int side = 0; side < 6; ++side) {
            SlopeRenderHelper.setRenderBounds(0.2, 0.2, 0.2, 0.8, 0.8, 0.8);
            TextureAtlasSprite faceSprite = SlopeRenderHelper.beginCustomFace(shade[side], icon);
            if (faceSprite == null) {
                continue;
            }
            double uMin = faceSprite.func_94214_a(7.0);
            double uMax = faceSprite.func_94214_a(9.0);
            double vMin;
            double vMax;
            // Head faces take the sprite's top strip down to position 2. The stick's end faces
            // take the square 7..9 and its sides run from the top to position 8.
            if (isHead) {
                vMin = faceSprite.func_94206_g();
                vMax = faceSprite.func_94207_b(2.0);
            } else if (side == 0 || side == 1) {
                vMin = faceSprite.func_94207_b(7.0);
                vMax = faceSprite.func_94207_b(9.0);
            } else {
                vMin = faceSprite.func_94206_g();
                vMax = faceSprite.func_94207_b(8.0);
            }
            double[] a = v[faces[side][0]];
            double[] b = v[faces[side][1]];
            double[] c = v[faces[side][2]];
            double[] d = v[faces[side][3]];
            // maxLuminosity is turned on for this quad only and cleared right after, so it cannot
            // stay set for later geometry.
            SlopeRenderHelper.maxLuminosity = lit;
            quad(new double[] {a[0], a[1], a[2], uMin, vMax}, new double[] {b[0], b[1], b[2], uMax, vMax},
                 new double[] {c[0], c[1], c[2], uMax, vMin}, new double[] {d[0], d[1], d[2], uMin, vMin});
            SlopeRenderHelper.maxLuminosity = false;
        }
    }

    /** Lantern: mount, corner frame, glass on every side but the mounted one, top and a torch head inside. */
    private static void renderTorchLantern(TEBase te, TextureAtlasSprite icon, TextureAtlasSprite headSprite,
                                           EnumFacing dir, boolean lit) {
        // A standing lantern sits on a short post at y 0..0.375. A wall lantern hangs from a
        // bracket turned by dir plus an unrotated block under its base.
        if (dir == EnumFacing.UP || dir == EnumFacing.DOWN) {
            box(icon, 0.375, 0.0, 0.375, 0.625, 0.375, 0.625);
        } else {
            box(icon, 0.4375, 0.375, 0.0, 0.5625, 0.75, 0.25, dir);
            box(icon, 0.375, 0.375, 0.25, 0.625, 0.75, 0.375, dir);
            box(icon, 0.375, 0.25, 0.375, 0.625, 0.375, 0.625);
        }
        // For each horizontal facing a corner post and a bottom rail are turned into place. Glass
        // is skipped only for the facing equal to dir's index, which for UP or DOWN (index 0 or 1)
        // never matches, so all four sides get glass.
        for (int facing = 2; facing < 6; ++facing) {
            EnumFacing nextDir = EnumFacing.func_82600_a(facing);
            box(icon, 0.25, 0.25, 0.25, 0.375, 0.75, 0.375, nextDir);
            box(icon, 0.25, 0.25, 0.375, 0.375, 0.375, 0.625, nextDir);
            if (facing != dir.func_176745_a()) {
                TextureAtlasSprite glass = IconRegistry.icon_lantern_glass != null ? IconRegistry.icon_lantern_glass
                        : icon;
                // The glass is a thin sheet at z 0.305..0.32, just inside the corner posts at
                // 0.25..0.375.
                box(glass, 0.375, 0.375, 0.305, 0.625, 0.75, 0.32, nextDir);
            }
        }
        // A top cap at y 0.75..0.875 and a smaller lid above it, both unrotated.
        box(icon, 0.1875, 0.75, 0.1875, 0.8125, 0.875, 0.8125);
        box(icon, 0.3125, 0.875, 0.3125, 0.6875, 0.9375, 0.6875);
        float[] old = pushColor(1.0F, 1.0F, 1.0F);
        // The inner torch head is always drawn standing, from y 0.375 to 0.5, whatever the
        // mounting direction.
        renderRotatedTorchBox(0.375, 0.5, headSprite, EnumFacing.UP, true, lit);
        popColor(old);
    }
}
