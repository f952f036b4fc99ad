// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.common;

import javax.annotation.Nullable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public class ForgeHooks {
	/** rayTraceEyes: the blocks from the entity's eyes along its look (yaw, pitch), length far, or its forced result; both sides. */
	@Nullable
	public static RayTraceResult rayTraceEyes(EntityLivingBase entity, double length) {
		if (entity.forcedRayTrace != null) return entity.forcedRayTrace;
		double yaw = -entity.field_70177_z * 0.017453292D - Math.PI, pitch = -entity.field_70125_A * 0.017453292D, h = -Math.cos(pitch);
		Vec3d eyes = new Vec3d(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v);
		return entity.field_70170_p.func_72933_a(eyes, eyes.func_72441_c(Math.sin(yaw) * h * length, Math.sin(pitch) * length, Math.cos(yaw) * h * length));
	}
}
