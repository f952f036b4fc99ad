// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	/**
	 * Insertion order is kept here, but the host's tag map is a HashMap, so key order and toString
	 * order can differ.
	 */
	private final Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

	public byte func_74732_a() { return 10; }

	public void func_74782_a(String key, NBTBase value) { tagMap.put(key, value); }
	public void func_74774_a(String key, byte v) { tagMap.put(key, new NBTTagByte(v)); }
	public void func_74777_a(String key, short v) { tagMap.put(key, new NBTTagShort(v)); }
	public void func_74768_a(String key, int v) { tagMap.put(key, new NBTTagInt(v)); }
	public void func_74778_a(String key, String v) { tagMap.put(key, new NBTTagString(v)); }


	/** hasKey(key, type): type 99 matches any number. */
	public boolean func_150297_b(String key, int type) {
		NBTBase b = tagMap.get(key);
		return b != null && (b.func_74732_a() == type || (type == 99 && b instanceof NBTPrimitive));
	}

	private int num(String key) { return func_150297_b(key, 99) ? ((NBTPrimitive) tagMap.get(key)).func_150287_d() : 0; }

	public byte func_74771_c(String key) { return (byte) num(key); }
	public short func_74765_d(String key) { return (short) num(key); }
	public int func_74762_e(String key) { return num(key); }
	public String func_74779_i(String key) { return func_150297_b(key, 8) ? tagMap.get(key).func_150285_a_() : ""; }
	public NBTTagCompound func_74775_l(String key) { return func_150297_b(key, 10) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound(); }

	/** getTagList: the list under key when its elements have that type (or it is empty), else a new empty list. */
	public NBTTagList func_150295_c(String key, int type) {
		if (func_150297_b(key, 9)) {
			NBTTagList l = (NBTTagList) tagMap.get(key);
			if (l.func_74745_c() == 0 || l.func_150303_d() == type) return l;
		}
		return new NBTTagList();
	}


	public NBTTagCompound func_74737_b() {
		NBTTagCompound c = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) c.tagMap.put(e.getKey(), e.getValue().func_74737_b());
		return c;
	}

	@Override
	public boolean equals(Object o) { return o instanceof NBTTagCompound && tagMap.equals(((NBTTagCompound) o).tagMap); }

	@Override
	public int hashCode() { return tagMap.hashCode(); }

	/**
	 * This prints Java map form, like {id="x", Count=1}, not the host's {key:value,...} text.
	 */
	@Override
	public String toString() { return tagMap.toString(); }
}
