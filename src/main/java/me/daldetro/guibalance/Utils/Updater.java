/*
 * Reads one line holding the latest published version from an update endpoint and compares it with
 * the plugin's own version, then prints the result to the console. The guibalance.updateUrl system
 * property can override that endpoint. The check runs on the calling thread whenever an Updater is
 * constructed, as Main does in onEnable.
 */
package me.daldetro.guibalance.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import me.daldetro.guibalance.Main;

import org.bukkit.Bukkit;

public class Updater {
	private static String versionLink = "https://www.spigotmc.org/resources/gui-balance.37548/";
	public Updater() {
		versionChecker();
	}
	public static void main(String[] args) {
		versionChecker();
	}
	
	private static void versionChecker() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("guibalance.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=37548")).openConnection();
			connection.setDoOutput(true);
		   String version = new BufferedReader(new InputStreamReader(
		      connection.getInputStream())).readLine();
		   String pv = Main.getPlugin().getDescription().getVersion();
		   if(compare(version, pv)) {
			   Bukkit.getConsoleSender().sendMessage("[GuiBalance] §aYou are using the latest version of GuiBalance");
		   }else {
			   Bukkit.getConsoleSender().sendMessage("§4[GuiBalance] §cYou are not using the latest version of the plugin GuiBalance");
			   Bukkit.getConsoleSender().sendMessage("§4[GuiBalance] §c"+getDownloadURL());
		   }
	    } catch(IOException e) {
	    	Bukkit.getConsoleSender().sendMessage("ERRO: Unable to connect to the Spigot.org website");
	    	e.printStackTrace();
	    }
	}
	
	public static String getDownloadURL() {
		return versionLink;
	}
	/**
	 * Both versions are parsed as doubles, so plugin 2.1 against site 2.05 counts as current. A
	 * value such as 1.2.3 fails to parse and is reported as outdated.
	 */
	private static boolean compare(String site, String plugin) {
		try {
			if(Double.parseDouble(plugin) < Double.parseDouble(site)) {
				return false;
			}else if(Double.parseDouble(plugin) >= Double.parseDouble(site)) {
				return true;
			}
		}catch(NumberFormatException e) {
			return false;
		}
		return false;
	}
}
