// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> tagList = new ArrayList<NBTBase>();
	private byte tagType;

	public byte func_74732_a() { return 9; }

	/** appendTag: a tag of another type than the list's is refused, as the host does. */
	public void func_74742_a(NBTBase tag) {
		if (tagType == 0) tagType = tag.func_74732_a();
		if (tagType == tag.func_74732_a()) tagList.add(tag);
	}

	public int func_74745_c() { return tagList.size(); }
	public int func_150303_d() { return tagType; }
	public NBTBase func_179238_g(int i) { return i >= 0 && i < tagList.size() ? tagList.get(i) : new NBTTagCompound(); }
	public NBTTagCompound func_150305_b(int i) { NBTBase b = func_179238_g(i); return b instanceof NBTTagCompound ? (NBTTagCompound) b : new NBTTagCompound(); }

	public NBTTagList func_74737_b() {
		NBTTagList l = new NBTTagList();
		for (NBTBase b : tagList) l.func_74742_a(b.func_74737_b());
		return l;
	}

	@Override
	public boolean equals(Object o) { return o instanceof NBTTagList && tagList.equals(((NBTTagList) o).tagList); }

	@Override
	public int hashCode() { return tagList.hashCode(); }

	@Override
	public String toString() { return tagList.toString(); }
}
