// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.renderer.vertex.VertexFormat;

public class Tessellator {
	/** One finished batch. */
	public static class Draw {
		public final int mode;
		public final VertexFormat format;
		public final List<BufferBuilder.Vertex> vertices;

		Draw(int mode, VertexFormat format, List<BufferBuilder.Vertex> vertices) {
			this.mode = mode;
			this.format = format;
			this.vertices = Collections.unmodifiableList(vertices);
		}
	}

	private static Tessellator instance = new Tessellator();
	private static final List<Draw> DRAWS = new ArrayList<Draw>();
	private final BufferBuilder buffer = new BufferBuilder();

	/** getInstance */
	public static Tessellator func_178181_a() { return instance; }

	/** getBuffer */
	public BufferBuilder func_178180_c() { return buffer; }

	/** draw: ends the batch and keeps it readable through draws(). */
	public void func_78381_a() {
		DRAWS.add(buffer.finish());
	}

	/** Test hook: every draw since the last clear, oldest first. */
	public static List<Draw> draws() { return DRAWS; }

	/** Test hook: the last draw, or null. */
	public static Draw lastDraw() { return DRAWS.isEmpty() ? null : DRAWS.get(DRAWS.size() - 1); }

	public static void clearDraws() { DRAWS.clear(); }

	/** Host reset (Loader.start): a fresh buffer and no draws. */
	public static void reset() {
		instance = new Tessellator();
		DRAWS.clear();
	}
}
