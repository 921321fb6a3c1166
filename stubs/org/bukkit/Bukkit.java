// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import java.util.List;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static Server server;
	public static Server getServer() { return server; }
	public static PluginManager getPluginManager() { return server.pluginManager; }
	public static List<Player> getOnlinePlayers() { return server.online; }
	public static List<OfflinePlayer> getOfflinePlayers() { return server.offline; }
	public static CommandSender getConsoleSender() { return server.console; }
	/**
	 * Ignores owner, unlike Bukkit, which makes it the inventory holder.
	 */
	public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }
}
