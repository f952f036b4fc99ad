// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Holds an item's stack size, subtype flag and unlocalized name, plus a Forge renderer, and keeps
 * a static block-to-ItemBlock map for lookups.
 */
public class Item extends IForgeRegistryEntry.Impl<Item> {
	/** Block to ItemBlock, filled when an ItemBlock is registered. */
	public static final Map<Block, Item> field_179220_a = new HashMap<Block, Item>();

	protected int field_77777_bU = 64;
	protected boolean field_77787_bX;
	private String unlocalizedName;
	private TileEntityItemStackRenderer teisr;

	/** getItemFromBlock: the block's ItemBlock, or the air item (never null). */
	public static Item func_150898_a(Block block) {
		Item air = Items.field_190931_a, item = field_179220_a.get(block);
		return item == null ? air : item;
	}

	/**
	 * Only looks up the registry name, after GameData.bootstrap(). The host Item also tries the
	 * string as a numeric item id when the name is not found.
	 */
	@Nullable
	public static Item func_111206_d(String id) { GameData.bootstrap(); return GameData.ITEMS.getValue(new ResourceLocation(id)); }

	public Item func_77625_d(int max) { this.field_77777_bU = max; return this; }
	public Item func_77627_a(boolean hasSubtypes) { this.field_77787_bX = hasSubtypes; return this; }
	public int func_77647_b(int damage) { return 0; }
	public Item func_77655_b(String name) { this.unlocalizedName = name; return this; }
	public String func_77658_a() { return "item." + unlocalizedName; }
	public String func_77667_c(ItemStack stack) { return func_77658_a(); }
	public String func_77653_i(ItemStack stack) { return I18n.func_74838_a(func_77667_c(stack) + ".name").trim(); }

	/** onItemUse: the item used on a block; PASS by default. */
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return EnumActionResult.PASS;
	}

	/** Forge (client). */
	public void setTileEntityItemStackRenderer(@Nullable TileEntityItemStackRenderer renderer) { this.teisr = renderer; }
	public TileEntityItemStackRenderer getTileEntityItemStackRenderer() { return teisr != null ? teisr : TileEntityItemStackRenderer.field_147719_a; }

	@Override
	public String toString() { return "Item{" + getRegistryName() + "}"; }
}
