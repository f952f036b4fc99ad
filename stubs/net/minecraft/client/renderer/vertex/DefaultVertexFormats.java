// Stands in for the Minecraft/Forge host (written from the mod's callers, not from the real game).
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
	/** BLOCK: position, colour, texture, lightmap. */
	public static final VertexFormat field_176600_a = new VertexFormat("BLOCK");
}
