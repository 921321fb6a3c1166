// Stand-in for Bukkit's Player: types lines, clicks.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;

public class Player extends OfflinePlayer {
	public Inventory open;
	public Player(String name) { super(name, true); }
	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println("[" + getName() + "] opens " + inventory);
	}
	/**
	 * Empty here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {}
	public void chat(String line) throws ReflectiveOperationException {
		// Lines without a slash are dropped; Bukkit would send them as chat.
		if(!line.startsWith("/")) return;
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, line);
		Bukkit.getPluginManager().callEvent(event);
		if(event.cancelled) return;
		String[] words = line.substring(1).split(" ");
		Command command = Bukkit.getServer().commands.get(words[0].toLowerCase());
		if(command == null || command.executor == null) sendMessage("Unknown command.");
		else command.executor.onCommand(this, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	public boolean click(int slot) throws ReflectiveOperationException {
		InventoryClickEvent event = new InventoryClickEvent(this, open, slot);
		Bukkit.getPluginManager().callEvent(event);
		return event.cancelled;
	}
}
