// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, false, true);
	public static final Material field_151577_b = new Material(true, true, false);
	public static final Material field_151578_c = new Material(true, true, false);
	public static final Material field_151575_d = new Material(true, true, false);
	public static final Material field_151576_e = new Material(true, true, false);
	public static final Material field_151573_f = new Material(true, true, false);
	public static final Material field_151585_k = new Material(false, false, false);
	public static final Material field_151582_l = new Material(false, false, true);
	public static final Material field_151584_j = new Material(true, false, false);
	public static final Material field_151580_n = new Material(true, true, false);
	public static final Material field_151595_p = new Material(true, true, false);
	public static final Material field_151594_q = new Material(false, false, false);
	public static final Material field_151592_s = new Material(true, false, false);
	public static final Material field_151597_y = new Material(false, false, true);
	public static final Material field_151596_z = new Material(true, true, false);
	public static final Material field_151570_A = new Material(true, false, false);

	/**
	 * Only movement, opacity and replaceability are modelled; Minecraft's Material also tracks
	 * liquid, solidity, flammability, tool need and piston reaction, none of which exist here.
	 */
	private final boolean blocksMovement, opaque, replaceable;

	private Material(boolean blocksMovement, boolean opaque, boolean replaceable) {
		this.blocksMovement = blocksMovement; this.opaque = opaque; this.replaceable = replaceable;
	}

	public boolean func_76230_c() { return blocksMovement; }
	public boolean func_76218_k() { return opaque; }
	public boolean func_76222_j() { return replaceable; }
}
