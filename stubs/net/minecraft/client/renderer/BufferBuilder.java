// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.vertex.VertexFormat;

/** Records every committed vertex; Tessellator.func_78381_a keeps the batch as a Tessellator.Draw. */
public class BufferBuilder {
	/** One committed vertex: position (translation applied), colour, texture and lightmap. */
	public static class Vertex {
		public final double x, y, z, u, v;
		public final float r, g, b, a;
		public final int sky, block;

		Vertex(double x, double y, double z, float r, float g, float b, float a, double u, double v, int sky, int block) {
			this.x = x;
			this.y = y;
			this.z = z;
			this.r = r;
			this.g = g;
			this.b = b;
			this.a = a;
			this.u = u;
			this.v = v;
			this.sky = sky;
			this.block = block;
		}

		@Override
		public String toString() {
			return "(" + x + ", " + y + ", " + z + " rgba " + r + "," + g + "," + b + "," + a + " uv " + u + "," + v
					+ " light " + sky + "," + block + ")";
		}
	}

	private boolean building;
	private int mode;
	private VertexFormat format;
	private final List<Vertex> vertices = new ArrayList<Vertex>();
	private double xOffset, yOffset, zOffset;
	/**
	 * Unlike the host, which writes each element into its byte buffer in the vertex format's
	 * order, this stub keeps the latest value of each attribute in these fields, set in any order
	 * and whatever the format.
	 */
	private double x, y, z, u, v;
	private float r = 1, g = 1, b = 1, a = 1;
	private int sky, block;

	/** begin */
	public void func_181668_a(int glMode, VertexFormat format) {
		if (building) throw new IllegalStateException("Already building!");
		building = true;
		mode = glMode;
		this.format = format;
		vertices.clear();
	}

	/** finishDrawing */
	public void func_178977_d() {
		if (!building) throw new IllegalStateException("Not building!");
		building = false;
	}

	Tessellator.Draw finish() {
		func_178977_d();
		Tessellator.Draw d = new Tessellator.Draw(mode, format, new ArrayList<Vertex>(vertices));
		vertices.clear();
		return d;
	}

	/** pos */
	public BufferBuilder func_181662_b(double x, double y, double z) {
		this.x = x + xOffset;
		this.y = y + yOffset;
		this.z = z + zOffset;
		return this;
	}

	/** color */
	public BufferBuilder func_181666_a(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		return this;
	}

	/** tex */
	public BufferBuilder func_187315_a(double u, double v) {
		this.u = u;
		this.v = v;
		return this;
	}

	/** lightmap */
	public BufferBuilder func_187314_a(int sky, int block) {
		this.sky = sky;
		this.block = block;
		return this;
	}

	/** endVertex */
	public void func_181675_d() {
		vertices.add(new Vertex(x, y, z, r, g, b, a, u, v, sky, block));
	}

	/** setTranslation */
	public void func_178969_c(double x, double y, double z) {
		xOffset = x;
		yOffset = y;
		zOffset = z;
	}
}
