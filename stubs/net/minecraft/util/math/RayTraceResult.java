// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/**
 * This has no hit type or hit entity, unlike the host's result.
 */
public class RayTraceResult {
	private final BlockPos blockPos;
	public EnumFacing field_178784_b;
	public Vec3d field_72307_f;

	public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos) { this.field_72307_f = hit; this.field_178784_b = side; this.blockPos = pos; }

	public BlockPos func_178782_a() { return blockPos; }

	@Override
	public String toString() { return "HitResult{" + blockPos + ", " + field_178784_b + ", " + field_72307_f + "}"; }
}
