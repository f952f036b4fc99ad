// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
	private static final Map<Class<? extends Entity>, IRenderFactory<?>> FACTORIES =
			new LinkedHashMap<Class<? extends Entity>, IRenderFactory<?>>();
	private static final Map<Class<?>, Render<?>> RENDERS = new HashMap<Class<?>, Render<?>>();

	public static <T extends Entity> void registerEntityRenderingHandler(Class<T> type, IRenderFactory<? super T> factory) {
		FACTORIES.put(type, factory);
	}

	/** Test hook: the factory registered for exactly this class, or null. */
	public static IRenderFactory<?> getFactory(Class<? extends Entity> type) {
		return FACTORIES.get(type);
	}

	/** Test hook: the renderer for the class (made once through its factory with Minecraft's RenderManager), or null. */
	public static Render<?> getRenderer(Class<?> type) {
		Render<?> r = RENDERS.get(type);
		if (r == null && FACTORIES.containsKey(type)) {
			r = FACTORIES.get(type).createRenderFor(Minecraft.func_71410_x().func_175598_ae());
			RENDERS.put(type, r);
		}
		return r;
	}

	/** Test hook, entity-renderer dispatch: calls func_76986_a; false when no renderer is registered. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static boolean render(Entity e, double x, double y, double z, float yaw, float partialTicks) {
		Render r = getRenderer(e.getClass());
		if (r == null) return false;
		r.func_76986_a(e, x, y, z, yaw, partialTicks);
		return true;
	}

	/** Host reset (Loader.start). */
	public static void reset() {
		FACTORIES.clear();
		RENDERS.clear();
	}
}
