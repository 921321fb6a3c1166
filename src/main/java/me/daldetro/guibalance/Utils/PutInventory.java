/*
 * Fills a 36-slot inventory with the top ten entries of a sorted name-to-balance map as player
 * heads, optionally after covering every slot with a configured filler item. Entries are taken
 * with pollFirstEntry, so up to ten entries are removed from the map passed in. Any rank without
 * an entry gets a placeholder item named by Messages.ITEM_ERROR_NAME.
 */
package me.daldetro.guibalance.Utils;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import me.daldetro.guibalance.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class PutInventory {
	private TreeMap<String, Double> list;
	private Inventory inv;
	private Player player;
	public PutInventory(Player player, TreeMap<String, Double> list, Inventory inv) {
		this.list = list;
		this.inv = inv;
		this.player = player;
	}
	private FileConfiguration getConfig() {
		return Main.getPlugin().getConfig();
	}
	public void get() {
		if(getConfig().getBoolean("Settings.EmptySlots.Complete") == true) {
			// These are the defaults used when the configured Item value, written as id:data such
			// as 160:15, is not numeric.
			int id = 160;
			int data = 15;
			ItemStack panel = new ItemStack(Material.STAINED_GLASS_PANE);
			// A missing Item key makes getString return null, and its split throws
			// NullPointerException. That exception lands in the outer catch, which falls back to
			// the default pane.
			try {
				try {
					 id = Integer.parseInt(getConfig().getString("Settings.EmptySlots.Item").split(":")[0]);
					 data = Integer.parseInt(getConfig().getString("Settings.EmptySlots.Item").split(":")[1]);
				}catch(NumberFormatException e2) {
					id = 160;
					data = 15;
				}
				
				panel = new ItemStack(Material.getMaterial(id));
				panel.setDurability((short)data);
			}catch(NullPointerException e2) {
				panel = new ItemStack(Material.STAINED_GLASS_PANE);
				panel.setDurability((short)15);
			}
			
			ItemMeta panelm = panel.getItemMeta();
			panelm.setDisplayName(getConfig().getString("Settings.EmptySlots.Name").replace("&", "§"));
			panel.setItemMeta(panelm);
			for(int i = 0; i < 36; i++) {
				inv.setItem(i, panel);
			}
		}
		// Covers ranks 1 to 10. Once the map is empty, pollFirstEntry returns null, and the
		// NullPointerException from getKey sends that rank to the placeholder item in the catch.
		for(int i = 1; i < 11; i++) {
			try {
				ArrayList<String> lore = new ArrayList<>();
				Map.Entry<String, Double> entry = this.list.pollFirstEntry();
				String pname = entry.getKey();
				double score = entry.getValue();
				ItemStack item = new ItemStack(Material.SKULL_ITEM);
				item.setDurability((short)3);
				SkullMeta sm = (SkullMeta) item.getItemMeta();
				sm.setOwner(pname);
				sm.setDisplayName(Messages.SKULL_NAME.replace("{Position}", i+"").replace("{Balance}", score+"").replace("{PlayerName}", pname));
				for(String a : Messages.SKULL_LORE) {
					// {PlayerBalance} is the viewer's own balance, fetched again for every lore
					// line.
					lore.add(a.replace("{Position}", i+"").replace("{PlayerBalance}", Utils.MoneyFormat(Main.getEcon().getBalance(this.player))).replace("{Balance}", Utils.MoneyFormat(score)).replace("{PlayerName}", pname));
				}
				sm.setLore(lore);
				item.setItemMeta(sm);
				// Ranks 1 to 3 go to slots 12 to 14 on the second row, and ranks 4 to 10 go to
				// slots 19 to 25 on the third row. For example, rank 4 lands at 15+4 = 19.
				if(i == 1 || i == 2 || i == 3) {
					inv.setItem(11+i, item);
				}else {
					inv.setItem(15+i, item);
				}
			}catch(NullPointerException e1) {
				ItemStack item;
				String version = Bukkit.getServer().getVersion().toLowerCase();
				// Uses a barrier when the server version string names 1.8 to 1.12, and wool with
				// data value 14 otherwise.
				if(version.contains("1.8") || version.contains("1.9") || version.contains("1.10") || version.contains("1.11") || version.contains("1.12")) {
					item = new ItemStack(Material.BARRIER);
				}else {
					item = new ItemStack(Material.WOOL);
					item.setDurability((short)14);
				}
				ItemMeta im = item.getItemMeta();
				im.setDisplayName(Messages.ITEM_ERROR_NAME.replace("{Position}", i+""));
				item.setItemMeta(im);
				if(i == 1 || i == 2 || i == 3) {
					inv.setItem(11+i, item);
				}else {
					inv.setItem(15+i, item);
				}
			}
		}
	}
}
