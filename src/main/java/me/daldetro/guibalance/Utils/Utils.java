/*
 * Keeps the shared balance map in InterfaceManager filled from the Vault economy on a repeating
 * timer, and offers small helpers for the Vault check and money formatting. updateTable must run
 * before reload, because reload cancels the stored task before starting a new one.
 */
package me.daldetro.guibalance.Utils;

import java.text.DecimalFormat;

import me.daldetro.guibalance.Event.InterfaceManager;
import me.daldetro.guibalance.Main;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class Utils {
	private static BukkitTask task;
	private static void LoadBalance() {
		for(Player p : Bukkit.getOnlinePlayers()) {
			InterfaceManager.getBalanceTop().put(p.getName(), getEcon().getBalance(p));
		}
		for(OfflinePlayer p : Bukkit.getOfflinePlayers()) {
			// Players who never joined or have no economy account are left out.
			if(p.hasPlayedBefore() == false) continue;
			if(Main.getEcon().hasAccount(p) == true) {
				InterfaceManager.getBalanceTop().put(p.getName(), getEcon().getBalance(p));
			}
		}
	}
	public static void updateTable() {
		task = new BukkitRunnable() {
			@Override
			public void run() {
				LoadBalance();
			}
		}.runTaskTimer(Main.getPlugin(), 20, 1200*(getConfig().getInt("Settings.AutoUpdate")));
	}
	public static void reload() {
		task.cancel();
		updateTable();
	}
	public static boolean CheckVault() {
	    if (Bukkit.getPluginManager().getPlugin("Vault") != null) {
	        return true;
	    }
	    return false;
	}
	public static String MoneyFormat(double balance) {
	    DecimalFormat formatter = new DecimalFormat("#,##0.00");
	    String formatted = formatter.format(balance);
	    if (formatted.endsWith(".")) {
	      formatted = formatted.substring(0, formatted.length() - 1);
	    }
		return formatted;
	}
	private static FileConfiguration getConfig() {
		return Main.getPlugin().getConfig();
	}
    private static Economy getEcon() {
        return Main.getEcon();
    }
}
