/*
 * Answers chat commands that start with any configured prefix by showing the ten highest balances,
 * either in a 36-slot inventory filled by PutInventory or as chat lines. Balances come from the
 * shared static map that Utils refills on a timer, and Sorter orders them for each request. Clicks
 * in any inventory whose title starts with the configured name are cancelled.
 */
package me.daldetro.guibalance.Event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.daldetro.guibalance.Main;
import me.daldetro.guibalance.Utils.Messages;
import me.daldetro.guibalance.Utils.PutInventory;
import me.daldetro.guibalance.Utils.Sorter;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;

public class InterfaceManager implements Listener {
	/**
	 * Maps player name to balance; Utils.LoadBalance writes it on its timer and each command here
	 * reads it.
	 */
	private static HashMap<String, Double> balanceTop = new HashMap<>();
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getClickedInventory() == null || e.getCurrentItem() == null) return;
		if(e.getClickedInventory().getTitle().startsWith(Messages.INV_NAME)) {
			e.setCancelled(true);
			// Resyncs the client so it stops showing the item it tried to move.
			p.updateInventory();
		}
	}
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onCommand(PlayerCommandPreprocessEvent e) {
		String command = e.getMessage().toLowerCase();
		Player p = e.getPlayer();
		for(String cmd : Main.getPlugin().getConfig().getStringList("Commands")) {
			// This is a prefix match, so a configured entry of /baltop also catches /baltop 2 and
			// /baltopx.
			if(command.startsWith(cmd.toLowerCase())) {
				if(p.hasPermission("guibalance.use") == false) {
					p.sendMessage(Messages.PERMISSION_ERROR);
					e.setCancelled(true);
					return;
				}
				e.setCancelled(true);
				Inventory inv = Bukkit.createInventory(p, 36, Messages.INV_NAME);
				TreeMap<String, Double> list = new Sorter(balanceTop).get();
				if(getConfig().getBoolean("Settings.GUI") == true) {
					new PutInventory(p, list, inv).get();
					p.openInventory(inv);
				}else {
					List<String> msgL = Main.getPlugin().getConfig().getStringList("Messages.ChatBaltop");
					for(String msg : msgL) {
						// A template line with a placeholder is sent once per rank from 1 to 10,
						// and each send polls the next entry. When the list runs out, getKey on
						// the null entry throws and the remaining ranks are skipped silently.
						// Lines without placeholders become a blank line.
						if(msg.contains("{Position}") || msg.contains("{PlayerName}") || msg.contains("{Balance}")) {
							for(int i = 1; i < 11; i++) {
								try {
									Map.Entry<String, Double> top = list.pollFirstEntry();
									String name = top.getKey();
									Double score = top.getValue();
									p.sendMessage(msg.replace("&", "§").replace("{Position}", i+"").replace("{PlayerName}", name).replace("{Balance}", score+""));
								}catch(Exception e1) {}
							}
						}else {
							p.sendMessage(" ");
						}
					}
				}
				
			}
		}
	}
	private FileConfiguration getConfig() {
		return Main.getPlugin().getConfig();
	}
	public static HashMap<String, Double> getBalanceTop() {
		return balanceTop;
	}
}
