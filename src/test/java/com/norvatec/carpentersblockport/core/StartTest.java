/*
 * Starts the mod through Loader.start into a fresh temporary folder for each test and checks what
 * the start leaves in the registries, the creative tab, the recipe table, the config file and
 * translated names. Each test calls start first; given config text, it writes the file before
 * loading so its flags take effect, and with null the loader writes the file and the test can read
 * it back. modNames narrows a registry to entries in the mod's own namespace, so the counts ignore
 * vanilla entries. Unlike the other tests here, the class does not extend CoreTestBase, so each
 * test gets its own start and config.
 */
package com.norvatec.carpentersblockport.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norvatec.carpentersblockport.CarpenterBlockPort;
import com.norvatec.carpentersblockport.client.renderer.TESRBase;
import com.norvatec.carpentersblockport.client.renderer.entity.RenderCarpentersTile;
import com.norvatec.carpentersblockport.client.renderer.slope.SlopeItemStackRenderer;
import com.norvatec.carpentersblockport.entity.item.EntityCarpentersTile;
import com.norvatec.carpentersblockport.network.PacketActivateBlock;
import com.norvatec.carpentersblockport.network.PacketEnrichPlant;
import com.norvatec.carpentersblockport.tileentity.TECarpentersSafe;
import com.norvatec.carpentersblockport.util.handler.ChatHandler;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;
import com.norvatec.carpentersblockport.util.registry.FeatureRegistry;
import com.norvatec.carpentersblockport.util.registry.ItemRegistry;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.standin.Loader;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** The start as the loader runs it, the creative tab, recipes, the config file and names. */
public class StartTest {

    /**
     * JUnit gives each test its own folder and deletes it afterwards, so no config leaks from one
     * start to the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The config file of the latest start, read back by the flag test.
     */
    private File config;

    /**
     * With null the file stays absent and the loader writes its defaults; otherwise the text is
     * written in UTF-8 under carpentersblockport.cfg, the name the disabling test relies on the
     * loader reading.
     */
    private void start(String text) throws IOException {
        File dir = tmp.newFolder();
        config = new File(dir, "carpentersblockport.cfg");
        if (text != null) Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Loader.start(Side.CLIENT, dir);
    }

    /**
     * Keeps entries whose namespace equals MOD_ID and returns their paths, e.g. "carpenters_door",
     * in the registry's iteration order.
     */
    private static List<String> modNames(Iterable<? extends IForgeRegistryEntry<?>> registry) {
        List<String> names = new ArrayList<String>();
        for (IForgeRegistryEntry<?> entry : registry) {
            ResourceLocation name = entry.getRegistryName();
            if (name.func_110624_b().equals(CarpenterBlockPort.MOD_ID)) names.add(name.func_110623_a());
        }
        return names;
    }

    /**
     * Fills a new list from the mod's creative tab the way the game gathers a tab's contents.
     */
    private static List<ItemStack> tab() {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        CarpenterBlockPort.tabCarpentersBlocks.func_78018_a(list);
        return list;
    }

    /**
     * A recipe under the mod namespace; when the name is unregistered the lookup yields null,
     * which the disabling test asserts.
     */
    private static ShapedOreRecipe recipe(String name) {
        return (ShapedOreRecipe) GameData.RECIPES.getValue(new ResourceLocation(CarpenterBlockPort.MOD_ID, name));
    }

    @Test
    public void startRegistersEverythingAndWritesEveryFlag() throws Exception {
        start(null);
        String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        // Reflection walks every public field whose name starts with "enable" in the three
        // registries and requires a "B:name=" line for it, so a new flag in any of them must also
        // be written to the config.
        for (Class<?> c : new Class<?>[] {FeatureRegistry.class, BlockRegistry.class, ItemRegistry.class})
            for (Field f : c.getFields())
                if (f.getName().startsWith("enable")) assertTrue(f.getName(), text.contains("B:" + f.getName() + "="));
        // Only this one default value is pinned: false.
        assertTrue(text.contains("B:enableFreeStandingLadders=false"));

        // 18 mod blocks but 21 items: the door block's item form is Items.field_190931_a, and the
        // item named carpenters_door is registered on its own.
        assertEquals(18, modNames(GameData.BLOCKS).size());
        List<String> items = modNames(GameData.ITEMS);
        assertEquals(21, items.size());
        assertTrue(items.contains("carpenters_door"));
        assertEquals(Items.field_190931_a, Item.func_150898_a(BlockRegistry.blockCarpentersDoor));

        // Six tile entity classes, with the safe registered under carpenters_safe; the tile is the
        // first entity registered.
        Map<ResourceLocation, Class<? extends TileEntity>> tes = GameRegistry.tileEntities();
        assertEquals(6, tes.size());
        assertEquals(TECarpentersSafe.class, tes.get(new ResourceLocation(CarpenterBlockPort.MOD_ID, "carpenters_safe")));
        assertEquals(EntityCarpentersTile.class, EntityRegistry.entries().get(0).entityClass);

        // Both messages need a server-side handler on the channel named by MOD_ID, since the
        // client sends them there.
        Map<Class<? extends IMessage>, Map<Side, IMessageHandler<?, ?>>> messages = NetworkRegistry.INSTANCE.channel(CarpenterBlockPort.MOD_ID).messages();
        assertTrue(messages.get(PacketActivateBlock.class).get(Side.SERVER) instanceof PacketActivateBlock.Handler);
        assertTrue(messages.get(PacketEnrichPlant.class).get(Side.SERVER) instanceof PacketEnrichPlant.Handler);

        // A client-side start also binds renderers: a TESRBase for the safe, RenderCarpentersTile
        // for the tile entity, and the shared SlopeItemStackRenderer instance for the slope's
        // item.
        assertTrue(ClientRegistry.getRenderer(TECarpentersSafe.class) instanceof TESRBase);
        assertTrue(RenderingRegistry.getRenderer(EntityCarpentersTile.class) instanceof RenderCarpentersTile);
        assertSame(SlopeItemStackRenderer.INSTANCE, Item.func_150898_a(BlockRegistry.blockCarpentersSlope).getTileEntityItemStackRenderer());
    }

    @Test
    public void creativeTabListsTheEnabledObjectsInOrder() throws IOException {
        start(null);
        List<ItemStack> tab = tab();
        // With everything enabled there are 25 entries: the Carpenter's Block first, slope metas 0
        // to 4 at positions 13 to 17, the hammer at 20 and the bed last at 24; the tab's icon is
        // the hammer too.
        assertEquals(25, tab.size());
        assertEquals(Item.func_150898_a(BlockRegistry.blockCarpentersBlock), tab.get(0).func_77973_b());
        for (int meta = 0; meta < 5; meta++) {
            assertEquals(Item.func_150898_a(BlockRegistry.blockCarpentersSlope), tab.get(13 + meta).func_77973_b());
            assertEquals(meta, tab.get(13 + meta).func_77952_i());
        }
        assertEquals(ItemRegistry.itemCarpentersHammer, tab.get(20).func_77973_b());
        assertEquals(ItemRegistry.itemCarpentersBed, tab.get(24).func_77973_b());
        assertEquals(ItemRegistry.itemCarpentersHammer, CarpenterBlockPort.tabCarpentersBlocks.func_78016_d().func_77973_b());
    }

    @Test
    public void recipesCraftFromTheirGrid() throws IOException {
        start(null);
        // 21 mod recipes. The block's grid is read row by row: eight sticks around one plank in
        // the centre make 5, and nine sticks do not match.
        assertEquals(21, modNames(GameData.RECIPES).size());
        ItemStack stick = new ItemStack(Items.field_151055_y), plank = new ItemStack(Blocks.field_150344_f);
        ShapedOreRecipe block = recipe("carpenters_block");
        assertTrue(block.matches(new ItemStack[] {stick, stick, stick, stick, plank, stick, stick, stick, stick}));
        assertFalse(block.matches(new ItemStack[] {stick, stick, stick, stick, stick, stick, stick, stick, stick}));
        assertEquals(5, block.func_77571_b().func_190916_E());
        ItemStack carpenters = new ItemStack(BlockRegistry.blockCarpentersBlock);
        ItemStack e = ItemStack.field_190927_a;
        // The button recipe matches a single Carpenter's Block in the centre of an otherwise empty
        // grid.
        assertTrue(recipe("carpenters_button").matches(new ItemStack[] {e, e, e, e, carpenters, e, e, e, e}));
    }

    @Test
    public void aBlockOrItemTurnedOffIsAbsent() throws IOException {
        // Config text in the file's own category format turns off the safe and slope blocks and
        // the chisel item; the static flag then reads false, and each disabled object is missing
        // from its registry and its recipe lookup.
        start("blocks {\n    B:enableSafe=false\n    B:enableSlope=false\n}\nitems {\n    B:enableChisel=false\n}\n");
        assertFalse(BlockRegistry.enableSafe);
        assertFalse(modNames(GameData.BLOCKS).contains("carpenters_safe"));
        assertFalse(modNames(GameData.BLOCKS).contains("carpenters_slope"));
        // With the slope block gone, its item lookup would give Items.field_190931_a, so this
        // checks that no slope renderer was bound to it.
        assertFalse(Items.field_190931_a.getTileEntityItemStackRenderer() instanceof SlopeItemStackRenderer);
        assertFalse(modNames(GameData.ITEMS).contains("carpenters_chisel"));
        assertNull(recipe("carpenters_safe"));
        assertNull(recipe("carpenters_chisel"));
        // 25 minus the safe, the five slope variants and the chisel leaves 18, while blocks still
        // enabled, such as the torch, stay registered.
        assertEquals(18, tab().size());
        assertTrue(modNames(GameData.BLOCKS).contains("carpenters_torch"));
    }

    @Test
    public void namesAndChatResolveThroughTheLanguageFiles() throws IOException {
        start(null);
        // Display names come from the language file, per meta for the slope: meta 3 reads
        // "Carpenter's Prism Slope".
        assertEquals("Carpenter's Hammer", new ItemStack(ItemRegistry.itemCarpentersHammer).func_82833_r());
        assertEquals("Carpenter's Prism Slope", new ItemStack(BlockRegistry.blockCarpentersSlope, 1, 3).func_82833_r());
        assertEquals("Carpenter's Safe", net.minecraft.client.resources.I18n.func_135052_a("tile.blockCarpentersSafe.name"));

        EntityPlayer player = EntityPlayer.create(new World(false), "owner");
        // ChatHandler resolves the key, so the player receives translated text styled gold rather
        // than the raw key.
        ChatHandler.sendMessageToPlayer("message.safe_lock.name", player);
        assertEquals("CONTROL: Safe locked.", player.chat.get(0).func_150260_c());
        assertEquals(TextFormatting.GOLD, player.chat.get(0).func_150256_b().func_150215_a());
    }
}
