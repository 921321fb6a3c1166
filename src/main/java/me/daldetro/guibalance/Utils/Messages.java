/*
 * Caches the texts under Messages.* as static fields, with & turned into the § colour prefix, so
 * handlers read them without touching the config. reload must run before any field is read, and
 * again after the config is reloaded.
 */
package me.daldetro.guibalance.Utils;

import java.util.ArrayList;

import me.daldetro.guibalance.Main;

public class Messages {
	public static String INV_NAME;
	public static String SKULL_NAME;
	public static ArrayList<String> SKULL_LORE;
	public static String ITEM_ERROR_NAME;
	public static String CONSOLE_ERROR;
	public static String PERMISSION_ERROR;
	public static String SUCCESS_RELOAD;
	private static String getString(String label) {
		// A missing key makes getString return null, so the replace call throws here.
		return Main.getPlugin().getConfig().getString("Messages."+label).replace("&", "§");
	}
	private static ArrayList<String> getStringList(String label){
		ArrayList<String> array = new ArrayList<>();
		for(String l : Main.getPlugin().getConfig().getStringList("Messages."+label)) {
			array.add(l.replace("&", "§"));
		}
		return array;
	}
	public static void reload() {
		INV_NAME = getString("InvName");
		SKULL_NAME = getString("Skull.Name");
		SKULL_LORE = getStringList("Skull.Lore");
		ITEM_ERROR_NAME = getString("ItemError.Name");
		CONSOLE_ERROR = getString("ConsoleError");
		PERMISSION_ERROR = getString("PermissionError");
		SUCCESS_RELOAD = getString("SuccessReload");
	}
}
