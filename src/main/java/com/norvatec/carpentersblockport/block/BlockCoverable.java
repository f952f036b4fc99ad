/*
 * Implements a block whose TEBase tile entity stores attributes under byte keys: a cover, overlay
 * and dye for each face 0–5 and for slot 6 (the whole block), chisel designs per side, and an
 * illuminator under key 21. func_180639_a applies held cover, dye, illuminator or overlay items as
 * attributes, or passes hammer and chisel use to overridable hooks. func_180649_a removes
 * attributes or steps chisel designs backwards. Removal goes through te.createBlockDropEvent, and
 * func_189539_a, on event id 0, spawns the stored stack. Hit coordinates and face are kept in
 * static EventHandler fields, which func_180649_a may reuse when its own ray trace misses.
 */
package com.norvatec.carpentersblockport.block;

import com.norvatec.carpentersblockport.CarpenterBlockPort;
import com.norvatec.carpentersblockport.api.ICarpentersChisel;
import com.norvatec.carpentersblockport.api.ICarpentersHammer;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.util.BlockProperties;
import com.norvatec.carpentersblockport.util.handler.DesignHandler;
import com.norvatec.carpentersblockport.util.handler.DyeHandler;
import com.norvatec.carpentersblockport.util.handler.EventHandler;
import com.norvatec.carpentersblockport.util.protection.PlayerPermissions;
import com.norvatec.carpentersblockport.util.protection.ProtectedObject;
import com.norvatec.carpentersblockport.util.registry.FeatureRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class BlockCoverable extends Block implements ITileEntityProvider {

    /**
     * Event id that func_189539_a reads as "drop the attribute whose byte key is the event
     * parameter".
     */
    public static final int EVENT_ID_DROP_ATTR = 0;

    /**
     * Shared by every subclass, so all variants get the same fixed construction values and
     * CarpenterBlockPort.tabCarpentersBlocks.
     */
    public BlockCoverable(Material material) {
        super(material);
        func_149711_c(0.2F);
        func_149672_a(SoundType.field_185848_a);
        func_149647_a(CarpenterBlockPort.tabCarpentersBlocks);
        field_149783_u = true;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Every instance carries a tile entity; the attribute logic below depends on it being
        // there.
        return true;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    /**
     * Ignores meta and returns a fresh TEBase; createTileEntity delegates here, so both creation
     * paths yield the same type.
     */
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TEBase();
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return func_149915_a(world, func_176201_c(state));
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only the main hand is handled; off-hand clicks return false and never apply an
        // attribute.
        if (hand != EnumHand.MAIN_HAND) return false;

        // The hit point and face are stored before the side check, so both sides record them; the
        // face defaults to 1 when facing is null.
        EventHandler.hitX = hitX;
        EventHandler.hitY = hitY;
        EventHandler.hitZ = hitZ;
        EventHandler.eventFace = facing != null ? facing.func_176745_a() : 1;

        // When field_72995_K is set it returns true with no change, so attribute edits happen only
        // on the other side.
        if (world.field_72995_K) return true;

        TEBase te = BlockProperties.getTileEntity(this, world, pos);
        if (te == null) return false;

        // Subclasses may redirect to another tile here; the permission check then runs against
        // that redirected tile.
        te = getTileEntityForBlockActivation(te);
        if (!PlayerPermissions.hasElevatedPermission(te, player, false)) return false;

        ItemStack held = player.func_184586_b(hand);
        // Example: clicking face 2 while ATTR_COVER[2] is set gives effectiveSide 2; without that
        // cover it gives 6.
        int side = facing.func_176745_a();
        // Side 6 stands for the block as a whole rather than a single face
        int effectiveSide = te.hasAttribute(TEBase.ATTR_COVER[side]) ? side : 6;
        boolean altered = false;
        // Stays empty when a hammer or chisel made the change; the sound then falls back to the
        // whole-block cover below.
        ItemStack soundSource = ItemStack.field_190927_a;

        if (!held.func_190926_b()) {
            Item item = held.func_77973_b();

            // Branches are tested in order (hammer, chisel, cover, dye, then sneaking items); the
            // first matching item type wins, even if its action changes nothing.
            if (item instanceof ICarpentersHammer && ((ICarpentersHammer) item).canUseHammer(world, player)) {
                if (onHammerRightClick(te, player, facing)) {
                    altered = true;
                    ((ICarpentersHammer) item).onHammerUse(world, player);
                }
            } else if (item instanceof ICarpentersChisel && ((ICarpentersChisel) item).canUseChisel(world, player)) {
                // A chisel acts only on a side that has a cover, and onChiselClick as written
                // always returns true.
                if (te.hasAttribute(TEBase.ATTR_COVER[effectiveSide]) && onChiselClick(te, effectiveSide, false)) {
                    altered = true;
                    ((ICarpentersChisel) item).onChiselUse(world, player);
                }
            } else if (FeatureRegistry.enableCovers && BlockProperties.isCover(held)) {
                // A single-item copy is stored, and the held stack shrinks by one unless
                // field_75098_d is set.
                ItemStack coverStack = held.func_77946_l();
                coverStack.func_190920_e(1);

                // Falls back to the clicked face when slot 6 can't be covered or is already
                // covered. Example: base class, whole-block cover present, click on face 3, so
                // effectiveSide becomes 3, canCoverSide(3) is false and nothing happens.
                if (effectiveSide == 6 && (!canCoverSide(te, world, pos, 6) || te.hasAttribute(TEBase.ATTR_COVER[6])))
                    effectiveSide = side;

                // An existing cover is never replaced; it has to be removed first.
                if (canCoverSide(te, world, pos, effectiveSide) && !te.hasAttribute(TEBase.ATTR_COVER[effectiveSide])) {
                    te.addAttribute(TEBase.ATTR_COVER[effectiveSide], coverStack);
                    altered = true;
                    soundSource = held;

                    if (!player.field_71075_bZ.field_75098_d)
                        held.func_190918_g(1);
                }
            } else if (FeatureRegistry.enableDyeColors && BlockProperties.isDye(held, false)) {
                boolean canApplyDye = true;
                if (te.hasAttribute(TEBase.ATTR_DYE[effectiveSide])) {
                    ItemStack existingDye = te.getAttribute(TEBase.ATTR_DYE[effectiveSide]);
                    // The same item or the same DyeHandler colour changes nothing and consumes
                    // nothing; a different dye first drops the old one through
                    // createBlockDropEvent.
                    if (ItemStack.func_179545_c(existingDye, held) || DyeHandler.getColor(existingDye) == DyeHandler.getColor(held))
                        canApplyDye = false;
                    else
                        te.createBlockDropEvent(TEBase.ATTR_DYE[effectiveSide]);
                }

                if (canApplyDye) {
                    ItemStack dyeCopy = held.func_77946_l();
                    dyeCopy.func_190920_e(1);
                    te.addAttribute(TEBase.ATTR_DYE[effectiveSide], dyeCopy);
                    altered = true;
                    soundSource = held;

                    if (!player.field_71075_bZ.field_75098_d)
                        held.func_190918_g(1);
                }
            } else if (player.func_70093_af()) {
                // Illuminators and overlays apply only while sneaking; without sneaking such items
                // fall through with no effect.
                if (FeatureRegistry.enableIllumination && BlockProperties.isIlluminator(held)) {
                    // Attribute 21 holds the illuminator
                    if (!te.hasAttribute((byte) 21)) {
                        te.addAttribute((byte) 21, held);
                        altered = true;
                        soundSource = held;

                        if (!player.field_71075_bZ.field_75098_d)
                            held.func_190918_g(1);
                    }
                } else if (FeatureRegistry.enableOverlays && BlockProperties.isOverlay(held)) {
                    // One overlay per effective side; an existing overlay is not replaced.
                    if (!te.hasAttribute(TEBase.ATTR_OVERLAY[effectiveSide])) {
                        te.addAttribute(TEBase.ATTR_OVERLAY[effectiveSide], held);
                        altered = true;
                        soundSource = held;

                        if (!player.field_71075_bZ.field_75098_d)
                            held.func_190918_g(1);
                    }
                }
            }
        }

        // After a change it plays a sound, notifies neighbours through func_175685_c and marks the
        // tile for update; otherwise postOnBlockActivated gets a turn.
        if (altered) {
            if (soundSource.func_190926_b()) soundSource = BlockProperties.getCover(te, 6);
            BlockProperties.playBlockSound(world, soundSource, pos, false);
            world.func_175685_c(pos, this, false);
            te.markBlockForUpdate();
            return true;
        } else if (postOnBlockActivated(te, player, hand, facing, hitX, hitY, hitZ)) {
            te.markBlockForUpdate();
            return true;
        }

        return false;
    }

    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {
        // Acts only when field_72995_K is false, and only with a non-empty main hand.
        if (world.field_72995_K) return;

        TEBase te = BlockProperties.getTileEntity(this, world, pos);
        if (te == null) return;

        te = getTileEntityForBlockActivation(te);
        if (!PlayerPermissions.hasElevatedPermission(te, player, false)) return;

        ItemStack heldItemStack = player.func_184614_ca();
        if (heldItemStack.func_190926_b()) return;

        // Reach is 5.0 with field_75098_d set and 4.5 otherwise. The static hit fields are
        // overwritten only when the trace hits this position; otherwise the last stored values,
        // for example from an earlier right-click, stay in use.
        RayTraceResult lookingAt = ForgeHooks.rayTraceEyes(player, player.field_71075_bZ.field_75098_d ? 5.0D : 4.5D);
        if (lookingAt != null && lookingAt.func_178782_a() != null && lookingAt.func_178782_a().equals(pos)) {
            EventHandler.hitX = (float) (lookingAt.field_72307_f.field_72450_a - pos.func_177958_n());
            EventHandler.hitY = (float) (lookingAt.field_72307_f.field_72448_b - pos.func_177956_o());
            EventHandler.hitZ = (float) (lookingAt.field_72307_f.field_72449_c - pos.func_177952_p());
            if (lookingAt.field_178784_b != null) {
                EventHandler.eventFace = lookingAt.field_178784_b.func_176745_a();
            }
        }

        Item heldItem = heldItemStack.func_77973_b();
        // The eventFace < 6 test keeps the ATTR_COVER index in range; larger values fall to the
        // whole-block slot 6.
        int effectiveSide = EventHandler.eventFace < 6 && te.hasAttribute(TEBase.ATTR_COVER[EventHandler.eventFace]) ? EventHandler.eventFace : 6;

        if (heldItem instanceof ICarpentersHammer && ((ICarpentersHammer) heldItem).canUseHammer(world, player)) {
            // Sneaking with a hammer removes one attribute; otherwise onHammerLeftClick runs
            // (false in this class), and onHammerUse is called only when it returns true.
            if (player.func_70093_af()) {
                popAttribute(te, effectiveSide);
            } else if (onHammerLeftClick(te, player)) {
                ((ICarpentersHammer) heldItem).onHammerUse(world, player);
            }
        } else if (heldItem instanceof ICarpentersChisel && ((ICarpentersChisel) heldItem).canUseChisel(world, player)) {
            // Sneaking with a chisel clears the side's design; otherwise the design steps
            // backwards, since leftClick is passed as true.
            if (player.func_70093_af() && te.hasChiselDesign(effectiveSide)) {
                te.removeChiselDesign(effectiveSide);
            } else if (te.hasAttribute(TEBase.ATTR_COVER[effectiveSide]) && onChiselClick(te, effectiveSide, true)) {
                ((ICarpentersChisel) heldItem).onChiselUse(world, player);
            }
        }
    }

    /**
     * Removes one attribute per call, in priority order: illuminator (whatever the side), overlay,
     * dye, cover. Example: a side with a dye and a cover drops the dye on the first call and the
     * cover on the second. Removing a cover also clears that side's chisel design.
     */
    protected void popAttribute(TEBase te, int side) {
        if (te.hasAttribute((byte) 21))
            te.createBlockDropEvent((byte) 21);
        else if (te.hasAttribute(TEBase.ATTR_OVERLAY[side]))
            te.createBlockDropEvent(TEBase.ATTR_OVERLAY[side]);
        else if (te.hasAttribute(TEBase.ATTR_DYE[side]))
            te.createBlockDropEvent(TEBase.ATTR_DYE[side]);
        else if (te.hasAttribute(TEBase.ATTR_COVER[side])) {
            te.removeChiselDesign(side);
            te.createBlockDropEvent(TEBase.ATTR_COVER[side]);
        }
    }

    /**
     * Right-click moves to the next design and left-click to the previous one in DesignHandler's
     * "chisel" list, starting from the side's current design.
     */
    public boolean onChiselClick(TEBase te, int side, boolean leftClick) {
        String design = te.getChiselDesign(side);
        design = leftClick ? DesignHandler.getPrev("chisel", design) : DesignHandler.getNext("chisel", design);
        te.setChiselDesign(side, design);
        return true;
    }

    /**
     * Drops the face and delegates, so a subclass can override either overload; both return false
     * in this class.
     */
    public boolean onHammerRightClick(TEBase te, EntityPlayer player, EnumFacing side) {
        return onHammerRightClick(te, player);
    }

    public boolean onHammerRightClick(TEBase te, EntityPlayer player) {
        return false;
    }

    public boolean onHammerLeftClick(TEBase te, EntityPlayer player) {
        return false;
    }

    /**
     * This class allows a cover only on slot 6; subclasses widen this to single faces.
     */
    public boolean canCoverSide(TEBase te, World world, BlockPos pos, int side) {
        return side == 6;
    }

    @Override
    public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param) {
        // Drop events go out only where the tile exists; the int param is narrowed back to the
        // byte attribute key. Other ids or missing attributes go to the tile entity, on both sides.
        if (!world.field_72995_K && id == EVENT_ID_DROP_ATTR) {
            TEBase te = BlockProperties.getTileEntity(this, world, pos);
            if (te != null && te.hasAttribute((byte) param)) {
                // The stack from getAttributeForDrop is spawned at pos, and the tile is then told
                // through onAttrDropped.
                func_180635_a(world, pos, te.getAttributeForDrop((byte) param));
                te.onAttrDropped((byte) param);

                return true;
            }
        }
        TileEntity te = world.func_175625_s(pos);
        return te != null && te.func_145842_c(id, param);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // The block's own item always comes first, then each present cover, overlay and dye for
        // slots 0–6, then the illuminator under key 21.
        drops.add(new ItemStack(this));

        TileEntity teRaw = world.func_175625_s(pos);
        if (teRaw instanceof TEBase) {
            TEBase te = (TEBase) teRaw;

            // i runs from 0 to 6: the six faces plus the whole-block slot.
            for (int i = 0; i < 7; i++) {
                if (te.hasAttribute(TEBase.ATTR_COVER[i]))
                    drops.add(te.getAttributeForDrop(TEBase.ATTR_COVER[i]));

                if (te.hasAttribute(TEBase.ATTR_OVERLAY[i]))
                    drops.add(te.getAttributeForDrop(TEBase.ATTR_OVERLAY[i]));

                if (te.hasAttribute(TEBase.ATTR_DYE[i]))
                    drops.add(te.getAttributeForDrop(TEBase.ATTR_DYE[i]));
            }

            if (te.hasAttribute((byte) 21))
                drops.add(te.getAttributeForDrop((byte) 21));
        }
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);

        // The owner is recorded only when field_72995_K is false and the placer is a player; other
        // placers leave no owner set here.
        if (!world.field_72995_K && (placer instanceof EntityPlayer)) {
            TEBase te = BlockProperties.getTileEntity(this, world, pos);
            if (te != null) {
                te.setOwner(new ProtectedObject(((EntityPlayer) placer)));
            }
        }
    }

    @Override
    public float func_176195_g(IBlockState blockState, World world, BlockPos pos) {
        // A whole-block cover that maps to a block other than field_150350_a and not to another
        // BlockCoverable lends its own func_176195_g, with the state built from the cover's damage
        // value; otherwise field_149782_v is returned.
        TEBase te = BlockProperties.getTileEntity(this, world, pos);
        if (te != null && te.hasAttribute(TEBase.ATTR_COVER[6])) {
            ItemStack cover = BlockProperties.getCover(te, 6);
            Block coverBlock = BlockProperties.toBlock(cover);
            if (coverBlock != Blocks.field_150350_a && !(coverBlock instanceof BlockCoverable)) {
                IBlockState state = coverBlock.func_176203_a(cover.func_77952_i());
                return coverBlock.func_176195_g(state, world, pos);
            }
        }
        return field_149782_v;
    }

    @Override
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        // The light level comes from the tile's stored state; without a TEBase it is 0.
        TileEntity teRaw = world.func_175625_s(pos);
        if (teRaw instanceof TEBase) {
            return ((TEBase) teRaw).getLightValue();
        }
        return 0;
    }

    /**
     * Called only when no attribute changed; returning true marks the tile for update and counts
     * as handled.
     */
    protected boolean postOnBlockActivated(TEBase te, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    protected TEBase getTileEntityForBlockActivation(TEBase te) {
        // Returns the same tile by default; subclasses may point activation at another tile.
        return te;
    }

    /**
     * A creative player with a hammer or chisel works the block instead of breaking it. A harvest
     * keeps the block until func_180657_a has read the drops from the tile entity.
     */
    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        if (suppressDestroyBlock(player)) {
            func_180649_a(world, pos, player);
            return false;
        }
        // On a harvest it returns true without calling super, so the block stays in place;
        // func_180657_a clears the position once super has run.
        return willHarvest || super.removedByPlayer(state, world, pos, player, willHarvest);
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
        super.func_180657_a(world, player, pos, state, te, stack);
        world.func_175698_g(pos);
    }

    protected boolean suppressDestroyBlock(EntityPlayer player) {
        // A null player never suppresses destruction.
        if (player == null) return false;

        ItemStack held = player.func_184614_ca();
        if (!held.func_190926_b()) {
            Item item = held.func_77973_b();
            // Needs both field_75098_d and a hammer or chisel in the main hand; either alone lets
            // the block break.
            return player.field_71075_bZ.field_75098_d && (item instanceof ICarpentersHammer || item instanceof ICarpentersChisel);
        }
        return false;
    }

    public void destroyBlock(World world, BlockPos pos, boolean dropBlock) {
        // With dropBlock it goes through func_176226_b with fortune 0; without it only the stored
        // attributes are spawned, not the block's own item. The position is cleared in both cases.
        if (dropBlock) {
            func_176226_b(world, pos, world.func_180495_p(pos), 0);
        } else {
            TileEntity te = world.func_175625_s(pos);

            if (te instanceof TEBase) {
                TEBase teb = (TEBase) te;

                // Same order as getDrops: cover, overlay, dye for slots 0–6, then key 21.
                for (int i = 0; i < 7; i++)
                {
                    if (teb.hasAttribute(TEBase.ATTR_COVER[i])) {
                        func_180635_a(world, pos, teb.getAttributeForDrop(TEBase.ATTR_COVER[i]));
                    }

                    if (teb.hasAttribute(TEBase.ATTR_OVERLAY[i])) {
                        func_180635_a(world, pos, teb.getAttributeForDrop(TEBase.ATTR_OVERLAY[i]));
                    }

                    if (teb.hasAttribute(TEBase.ATTR_DYE[i])) {
                        func_180635_a(world, pos, teb.getAttributeForDrop(TEBase.ATTR_DYE[i]));
                    }

                }

                if (teb.hasAttribute((byte) 21)) {
                    func_180635_a(world, pos, teb.getAttributeForDrop((byte) 21));
                }
            }
        }

        world.func_175698_g(pos);
    }

    public TEBase getTileEntity(IBlockAccess blockAccess, BlockPos pos) {
        TileEntity te = blockAccess.func_175625_s(pos);
        // Returns null for an empty position or a tile of another type, so callers must check for
        // null.
        return te instanceof TEBase ? (TEBase) te : null;
    }
}
