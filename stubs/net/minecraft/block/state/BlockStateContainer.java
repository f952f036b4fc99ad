// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Every combination of a block's property values, one state each; the base state takes each first allowed value. */
public class BlockStateContainer {
	private final Block block;
	private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table = new HashMap<Map<IProperty<?>, Comparable<?>>, StateImplementation>();
	private final List<IBlockState> validStates = new ArrayList<IBlockState>();

	/**
	 * Properties go unchecked here, while Minecraft's container throws for a property with an
	 * invalid name or fewer than two values. So an empty value list here just yields no states,
	 * and func_177621_b then throws IndexOutOfBoundsException.
	 */
	public BlockStateContainer(Block block, IProperty<?>... properties) {
		this.block = block;
		build(properties, 0, new LinkedHashMap<IProperty<?>, Comparable<?>>());
	}

	private void build(IProperty<?>[] props, int i, Map<IProperty<?>, Comparable<?>> values) {
		if (i == props.length) {
			StateImplementation s = new StateImplementation(block, new LinkedHashMap<IProperty<?>, Comparable<?>>(values), this);
			table.put(s.properties, s);
			validStates.add(s);
			return;
		}
		for (Comparable<?> v : props[i].func_177700_c()) {
			values.put(props[i], v);
			build(props, i + 1, values);
		}
		values.remove(props[i]);
	}

	public IBlockState func_177621_b() { return validStates.get(0); }

	@Override
	public String toString() { return "BlockStateContainer{block=" + block + "}"; }

	public static class StateImplementation implements IBlockState {
		private final Block block;
		private final Map<IProperty<?>, Comparable<?>> properties;
		private final BlockStateContainer container;

		protected StateImplementation(Block block, Map<IProperty<?>, Comparable<?>> properties, BlockStateContainer container) {
			this.block = block; this.properties = properties; this.container = container;
		}

		public Collection<IProperty<?>> func_177227_a() { return Collections.unmodifiableCollection(properties.keySet()); }
		public Block func_177230_c() { return block; }

		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
			Comparable<?> v = properties.get(property);
			if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + container);
			return property.func_177699_b().cast(v);
		}

		/** withProperty: the matching state; an unknown property or a value not allowed throws IllegalArgumentException. */
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
			if (!properties.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + container);
			if (!property.func_177700_c().contains(value))
				throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block + ", it is not an allowed value");
			Map<IProperty<?>, Comparable<?>> key = new LinkedHashMap<IProperty<?>, Comparable<?>>(properties);
			key.put(property, value);
			return container.table.get(key);
		}

		public Material func_185904_a() { return block.func_149688_o(this); }
		public int func_185906_d() { return block.func_149750_m(this); }
		public int func_185891_c() { return block.func_149717_k(this); }
		public boolean func_185914_p() { return block.func_149662_c(this); }
		public boolean func_185917_h() { return block.func_149686_d(this); }
		public boolean func_185915_l() { return block.func_149721_r(this); }
		public boolean func_185897_m() { return block.func_149744_f(this); }
		public int func_185911_a(IBlockAccess w, BlockPos p, EnumFacing s) { return block.func_180656_a(this, w, p, s); }
		public int func_185893_b(IBlockAccess w, BlockPos p, EnumFacing s) { return block.func_176211_b(this, w, p, s); }
		public float func_185887_b(World w, BlockPos p) { return block.func_176195_g(this, w, p); }
		public AxisAlignedBB func_185900_c(IBlockAccess w, BlockPos p) { return block.func_185496_a(this, w, p); }
		public AxisAlignedBB func_185890_d(IBlockAccess w, BlockPos p) { return block.func_180646_a(this, w, p); }
		public RayTraceResult func_185910_a(World w, BlockPos p, Vec3d a, Vec3d b) { return block.func_180636_a(this, w, p, a, b); }
		public void func_189546_a(World w, BlockPos p, Block from, BlockPos fromPos) { block.func_189540_a(this, w, p, from, fromPos); }
		public int getLightValue(IBlockAccess w, BlockPos p) { return block.getLightValue(this, w, p); }
		public boolean isSideSolid(IBlockAccess w, BlockPos p, EnumFacing s) { return block.isSideSolid(this, w, p, s); }

		/**
		 * Properties print inside braces with comma-and-space separators here, whereas Minecraft's
		 * state prints them inside square brackets joined by bare commas.
		 */
		@Override
		public String toString() { return block.getRegistryName() + (properties.isEmpty() ? "" : properties.toString()); }
	}
}
