// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import org.apache.logging.log4j.LogManager;

/** Draws items by their model: the file models/item/<path>.json that the item's ModelLoader location names. */
public class RenderItem {
	private static final Pattern PARENT = Pattern.compile("\"parent\"\\s*:\\s*\"([^\"]*)\""),
			TEXTURE = Pattern.compile("\"textures\"\\s*:\\s*\\{\\s*\"[^\"]*\"\\s*:\\s*\"([^\"]*)\"");

	/**
	 * renderItemAndEffectIntoGUI: a builtin/entity model calls the item's TileEntityItemStackRenderer; any other
	 * model draws one flat 16 x 16 quad at x, y with its first texture (registered in the atlas when first drawn).
	 * Without a model the missing model is reported and drawn with the missing sprite.
	 */
	public void func_180450_b(ItemStack stack, int x, int y) {
		ModelResourceLocation location = ModelLoader.locations(stack.func_77973_b()).get(stack.func_77960_j());
		String model = location == null ? null : model(location);
		if ("builtin/entity".equals(find(PARENT, model))) {
			stack.func_77973_b().getTileEntityItemStackRenderer().func_179022_a(stack);
			return;
		}
		if (model == null) LogManager.getLogger().error("Missing model for " + stack.func_77973_b() + " @" + stack.func_77960_j() + ": " + location);
		TextureMap atlas = Minecraft.func_71410_x().func_147117_R();
		String texture = find(TEXTURE, model);
		TextureAtlasSprite s = texture == null ? atlas.func_174944_f() : atlas.func_174942_a(new ResourceLocation(texture));
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		buffer.func_181668_a(7, DefaultVertexFormats.field_176600_a);
		buffer.func_181662_b(x, y + 16, 0).func_187315_a(s.func_94209_e(), s.func_94210_h()).func_181675_d();
		buffer.func_181662_b(x + 16, y + 16, 0).func_187315_a(s.func_94212_f(), s.func_94210_h()).func_181675_d();
		buffer.func_181662_b(x + 16, y, 0).func_187315_a(s.func_94212_f(), s.func_94206_g()).func_181675_d();
		buffer.func_181662_b(x, y, 0).func_187315_a(s.func_94209_e(), s.func_94206_g()).func_181675_d();
		tessellator.func_78381_a();
	}

	/** The model file of the location (assets/<ns>/models/item/<path>.json on the class path), or null. */
	public static String model(ModelResourceLocation location) {
		String file = "assets/" + location.func_110624_b() + "/models/item/" + location.func_110623_a() + ".json";
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file)) {
			return in == null ? null : new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} catch (Exception e) {
			return null;
		}
	}

	/** The model's parent, or null. */
	public static String parent(String model) { return find(PARENT, model); }

	private static String find(Pattern pattern, String model) {
		Matcher m = model == null ? null : pattern.matcher(model);
		return m != null && m.find() ? m.group(1) : null;
	}
}
