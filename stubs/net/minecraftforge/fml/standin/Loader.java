// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.fml.standin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Does the host's part of starting the mod found on the class path, and no more. */
public class Loader {
	static {
		// Without log4j-core, log4j-api uses its simple console logger; naming it here skips its warning.
		if (System.getProperty("log4j2.loggerContextFactory") == null)
			System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	public static void main(String[] args) {
		if (System.getProperty("org.apache.logging.log4j.simplelog.level") == null)
			System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO");
		report(start(Side.CLIENT, new File("run/config")));
	}

	/**
	 * Resets every host registry, then starts the @Mod class as the host does: construct, inject @Mod.Instance and
	 * @SidedProxy, register @Mod.EventBusSubscriber classes, preInit, Register<Block>, Register<Item>,
	 * ModelRegistryEvent and TextureStitchEvent.Pre (client), Register<IRecipe>, init, postInit. Returns the mod instance.
	 */
	public static Object start(Side side, File configDir) {
		// Each start clears every host registry first, so one process can start the mod again;
		// Forge starts mods once per run.
		reset();
		try {
			List<File> roots = roots();
			List<Class<?>> mods = scan(roots, Mod.class, "");
			// Exactly one @Mod class must be on the class path; Forge itself loads any number of
			// mods.
			if (mods.size() != 1) throw new IllegalStateException("Expected one @Mod class, found " + mods);
			Class<?> modClass = mods.get(0);
			File source = new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
			if (source.isDirectory() && !roots.contains(source)) roots.add(source);
			Mod mod = modClass.getAnnotation(Mod.class);
			Object instance = modClass.getConstructor().newInstance();
			for (Field f : modClass.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers())) continue;
				f.setAccessible(true);
				if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, instance);
				SidedProxy proxy = f.getAnnotation(SidedProxy.class);
				if (proxy != null)
					f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
			}
			String pkg = modClass.getPackage().getName().replace('.', '/') + "/";
			// Subscribers are found only under the mod class's package folder; Forge takes
			// annotated classes from the whole mod source.
			for (Class<?> c : scan(roots, Mod.EventBusSubscriber.class, pkg)) {
				Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
				if (Arrays.asList(s.value()).contains(side) && (s.modid().isEmpty() || s.modid().equals(mod.modid())))
					MinecraftForge.EVENT_BUS.register(c);
			}
			lifecycle(instance, new FMLPreInitializationEvent(mod.modid(), configDir, source));
			// Only the block, item and recipe registries get Register events here; Forge fires one
			// for each of its registries, such as sounds, biomes and potions.
			MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Block>(Block.class, GameData.BLOCKS));
			MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(Item.class, GameData.ITEMS));
			if (side == Side.CLIENT) {
				MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
				Minecraft.func_71410_x().func_147117_R().stitch();
			}
			MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<IRecipe>(IRecipe.class, GameData.RECIPES));
			lifecycle(instance, new FMLInitializationEvent());
			lifecycle(instance, new FMLPostInitializationEvent());
			return instance;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException("Mod start failed", e);
		}
	}

	private static void reset() {
		MinecraftForge.EVENT_BUS.reset();
		GameData.reset();
		GameRegistry.reset();
		EntityRegistry.reset();
		ClientRegistry.reset();
		RenderingRegistry.reset();
		OreDictionary.reset();
		NetworkRegistry.INSTANCE.reset();
		ModelLoader.reset();
		Minecraft.reset();
	}

	/** Calls the mod's @Mod.EventHandler methods that take this event. */
	private static void lifecycle(Object mod, Object event) throws IllegalAccessException {
		for (Method m : mod.getClass().getDeclaredMethods()) {
			if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1
					|| !m.getParameterTypes()[0].isInstance(event)) continue;
			m.setAccessible(true);
			try {
				m.invoke(mod, event);
			} catch (InvocationTargetException e) {
				Throwable t = e.getCause();
				if (t instanceof RuntimeException) throw (RuntimeException) t;
				if (t instanceof Error) throw (Error) t;
				throw new RuntimeException(t);
			}
		}
	}

	/** The class folders on the class path. */
	private static List<File> roots() throws Exception {
		List<File> roots = new ArrayList<File>();
		// Only class folders are searched; mods packed in jars, which Forge loads, are not found
		// here.
		for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("")))
			if ("file".equals(url.getProtocol())) roots.add(new File(url.toURI()));
		return roots;
	}

	/** Classes under the package folder that carry the annotation (a cheap byte test first, then loaded). */
	private static List<Class<?>> scan(List<File> roots, Class<? extends java.lang.annotation.Annotation> annotation,
			String pkg) throws Exception {
		String descriptor = "L" + annotation.getName().replace('.', '/') + ";";
		List<String> names = new ArrayList<String>();
		for (File root : roots) {
			File dir = new File(root, pkg);
			if (!dir.isDirectory()) continue;
			for (File f : (Iterable<File>) Files.walk(dir.toPath()).map(p -> p.toFile())::iterator) {
				if (!f.getName().endsWith(".class")) continue;
				if (!new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1).contains(descriptor)) continue;
				String rel = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
				names.add(rel.substring(0, rel.length() - 6).replace('/', '.'));
			}
		}
		Collections.sort(names);
		List<Class<?>> found = new ArrayList<Class<?>>();
		for (String n : names) {
			Class<?> c = Class.forName(n, false, Thread.currentThread().getContextClassLoader());
			if (c.isAnnotationPresent(annotation) && !found.contains(c)) found.add(c);
		}
		return found;
	}

	private static String display(ItemStack stack) {
		return stack.func_190926_b() ? "(empty)" : stack.func_190916_E() + " x " + stack.func_82833_r()
				+ (stack.func_77960_j() != 0 ? " @" + stack.func_77960_j() : "");
	}

	private static <V extends IForgeRegistryEntry<V>> List<V> modEntries(IForgeRegistry<V> registry) {
		List<V> out = new ArrayList<V>();
		for (V v : registry) if (!"minecraft".equals(v.getRegistryName().func_110624_b())) out.add(v);
		return out;
	}

	/** The item's model locations with the metas that use each and the parent its file names. */
	private static String models(Item item) {
		Map<ModelResourceLocation, List<Integer>> metas = new LinkedHashMap<ModelResourceLocation, List<Integer>>();
		ModelLoader.locations(item).forEach((meta, l) -> metas.computeIfAbsent(l, k -> new ArrayList<Integer>()).add(meta));
		String out = metas.isEmpty() ? "  (missing model)" : "";
		for (Map.Entry<ModelResourceLocation, List<Integer>> e : metas.entrySet()) {
			String model = RenderItem.model(e.getKey());
			out += "  model " + e.getKey() + " @" + e.getValue() + " " + (model == null ? "(missing model)" : "parent " + RenderItem.parent(model));
		}
		return out;
	}

	/** Prints what the mod registered. */
	private static void report(Object mod) {
		List<Block> blocks = modEntries(GameData.BLOCKS);
		System.out.println("Blocks (" + blocks.size() + "):");
		for (Block b : blocks) {
			ItemStack stack = new ItemStack(b);
			System.out.println("  " + b.getRegistryName() + "  " + b.getClass().getSimpleName()
					+ (stack.func_190926_b() ? "  (no item block)" : "  item: " + display(stack) + models(stack.func_77973_b())));
		}
		List<Item> items = modEntries(GameData.ITEMS);
		items.removeIf(i -> i instanceof ItemBlock);
		System.out.println("Items (" + items.size() + ", item blocks above):");
		for (Item i : items)
			System.out.println("  " + i.getRegistryName() + "  " + i.getClass().getSimpleName() + "  " + display(new ItemStack(i)) + models(i));
		System.out.println("Tile entities (" + GameRegistry.tileEntities().size() + "):");
		for (Map.Entry<ResourceLocation, ?> e : GameRegistry.tileEntities().entrySet())
			System.out.println("  " + e.getKey() + "  " + ((Class<?>) e.getValue()).getSimpleName());
		System.out.println("Entities (" + EntityRegistry.entries().size() + "):");
		for (EntityRegistry.Entry e : EntityRegistry.entries())
			System.out.println("  " + e.name + "  " + e.entityClass.getSimpleName() + "  \"" + e.entityName + "\" id " + e.id
					+ ", range " + e.trackingRange + ", every " + e.updateFrequency + " ticks, velocity " + e.sendsVelocityUpdates);
		System.out.println("Messages:");
		for (SimpleNetworkWrapper c : NetworkRegistry.INSTANCE.channels().values())
			for (Map.Entry<Class<? extends IMessage>, Map<Side, IMessageHandler<?, ?>>> e : c.messages().entrySet())
				for (Map.Entry<Side, IMessageHandler<?, ?>> h : e.getValue().entrySet())
					System.out.println("  " + c.name() + "  " + e.getKey().getSimpleName() + " -> "
							+ h.getValue().getClass().getName().replaceAll(".*\\.", "") + " on " + h.getKey());
		List<IRecipe> recipes = modEntries(GameData.RECIPES);
		System.out.println("Recipes (" + recipes.size() + "):");
		for (IRecipe r : recipes) {
			String shape = r instanceof ShapedOreRecipe
					? ((ShapedOreRecipe) r).getWidth() + "x" + ((ShapedOreRecipe) r).getHeight() + "  " : "";
			System.out.println("  " + r.getRegistryName() + "  " + shape + display(r.func_77571_b()));
		}
		System.out.println("Renderers: " + ClientRegistry.renderers().size() + " tile entity classes bound to "
				+ new HashSet<Object>(ClientRegistry.renderers().values()).size() + " TESR");
		for (Map.Entry<?, ?> e : ClientRegistry.renderers().entrySet())
			System.out.println("  " + ((Class<?>) e.getKey()).getSimpleName() + " -> " + e.getValue().getClass().getSimpleName());
		for (EntityRegistry.Entry e : EntityRegistry.entries())
			System.out.println("  " + e.entityClass.getSimpleName() + " -> "
					+ (RenderingRegistry.getFactory(e.entityClass) == null ? "(none)" : RenderingRegistry.getRenderer(e.entityClass).getClass().getSimpleName()));
		for (Field f : mod.getClass().getDeclaredFields()) {
			if (!CreativeTabs.class.isAssignableFrom(f.getType()) || !Modifier.isStatic(f.getModifiers())) continue;
			try {
				f.setAccessible(true);
				CreativeTabs tab = (CreativeTabs) f.get(null);
				NonNullList<ItemStack> list = NonNullList.func_191196_a();
				tab.func_78018_a(list);
				System.out.println("Creative tab \"" + I18n.func_135052_a(tab.func_78024_c()) + "\" (icon "
						+ display(tab.func_78016_d()) + "), " + list.size() + " stacks:");
				for (ItemStack s : list) System.out.println("  " + display(s));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
