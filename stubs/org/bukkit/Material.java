// Stand-in for Bukkit's Material of 1.8-1.12.
package org.bukkit;

public enum Material {
	/**
	 * Only five of Bukkit's materials exist here.
	 */
	AIR(0), WOOL(35), STAINED_GLASS_PANE(160), BARRIER(166), SKULL_ITEM(397);

	private final int id;
	Material(int id) { this.id = id; }
	public static Material getMaterial(int id) {
		for(Material material : values()) if(material.id == id) return material;
		return null;
	}
}
