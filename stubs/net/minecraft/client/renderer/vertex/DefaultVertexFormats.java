// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
	/** BLOCK: position, colour, texture, lightmap. */
	public static final VertexFormat field_176600_a = new VertexFormat("BLOCK");
}
