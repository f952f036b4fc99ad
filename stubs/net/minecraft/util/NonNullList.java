// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list that rejects null elements. withSize lists keep their size and clear() refills them with
 * the fill value, while create lists grow and clear() empties them.
 */
public class NonNullList<E> extends AbstractList<E> {
	private final List<E> delegate;
	private final E defaultElement;

	protected NonNullList(List<E> delegate, E defaultElement) {
		this.delegate = delegate;
		this.defaultElement = defaultElement;
	}

	/** create: a growable list. */
	public static <E> NonNullList<E> func_191196_a() { return new NonNullList<E>(new ArrayList<E>(), null); }

	/** withSize: a fixed-size list filled with fill; clear() refills it. */
	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> func_191197_a(int size, E fill) {
		if (fill == null) throw new NullPointerException();
		Object[] a = new Object[size];
		Arrays.fill(a, fill);
		return new NonNullList<E>((List<E>) Arrays.asList(a), fill);
	}

	@Override public E get(int i) { return delegate.get(i); }
	@Override public E set(int i, E e) { if (e == null) throw new NullPointerException(); return delegate.set(i, e); }
	@Override public void add(int i, E e) { if (e == null) throw new NullPointerException(); delegate.add(i, e); }
	@Override public E remove(int i) { return delegate.remove(i); }
	@Override public int size() { return delegate.size(); }

	@Override
	public void clear() {
		if (defaultElement == null) super.clear();
		else for (int i = 0; i < size(); ++i) set(i, defaultElement);
	}
}
