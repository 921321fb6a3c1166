// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private short durability;
	private ItemMeta meta;
	public ItemStack(Material type) {
		this.type = Objects.requireNonNull(type);
	}
	public void setDurability(short durability) { this.durability = durability; }
	/**
	 * Hands back the stored meta, not a copy as Bukkit does.
	 */
	public ItemMeta getItemMeta() { return meta != null ? meta : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta(); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	@Override
	public String toString() { return type + ":" + durability + " " + meta; }
}
