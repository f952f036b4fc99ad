// Stands in for the Minecraft/Forge host (written from the mod's callers, not from the real game).
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface IBakedModel {
	/** getParticleTexture */
	TextureAtlasSprite func_177554_e();
}
