// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
	private static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> RENDERERS =
			new LinkedHashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>>();

	public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> type, TileEntitySpecialRenderer<? super T> renderer) {
		RENDERERS.put(type, renderer);
	}

	/** Test hook: the renderer for a class, looked up through its superclasses as the host's dispatcher does. */
	public static TileEntitySpecialRenderer<?> getRenderer(Class<?> type) {
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			TileEntitySpecialRenderer<?> r = RENDERERS.get(c);
			if (r != null) return r;
		}
		return null;
	}

	/** Test hook: every binding, in registration order. */
	public static Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> renderers() {
		return RENDERERS;
	}

	/** Test hook, TESR dispatch: draws the tile entity at (x, y, z); false when no renderer is bound. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static boolean render(TileEntity te, double x, double y, double z, float partialTicks) {
		TileEntitySpecialRenderer r = getRenderer(te.getClass());
		if (r == null) return false;
		r.func_192841_a(te, x, y, z, partialTicks, -1, 1.0F);
		return true;
	}

	/** Host reset (Loader.start). */
	public static void reset() {
		RENDERERS.clear();
	}
}
