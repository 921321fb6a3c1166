/*
 * Plugin entry point: onLoad disables the plugin when Vault is absent and copies the bundled
 * config.yml if it is missing. onEnable then looks up Vault's economy provider, registers the
 * listener and reload command, starts the balance refresh timer, loads messages and runs the
 * version check. The economy handle is kept in a static field that PutInventory and Utils read
 * through getEcon.
 */
package me.daldetro.guibalance;

import java.io.File;

import me.daldetro.guibalance.Command.Reload;
import me.daldetro.guibalance.Event.InterfaceManager;
import me.daldetro.guibalance.Utils.Messages;
import me.daldetro.guibalance.Utils.Updater;
import me.daldetro.guibalance.Utils.Utils;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Economy econ = null;
	public void onLoad() {
		if(Utils.CheckVault() == false) {
			System.out.println("[GuiBalance] [ERROR] Vault not found, :(");
			Bukkit.getPluginManager().disablePlugin(getPlugin());
			return;
		}
		Load("config.yml");
	}
	public void onEnable() {
		setupEconomy();
		register();
		Utils.updateTable();
		Messages.reload();
		new Updater();
	}
	
	public void register() {
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new InterfaceManager(), this);
		
		getCommand("guibalance").setExecutor(new Reload());
	}

	 
	public static Main getPlugin() {
		return Main.getPlugin(Main.class);
	}
	
    public static Economy getEcon() {
        return econ;
    }
    
    /**
     * Leaves econ null when Vault or a registered economy provider is missing.
     */
    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
    /**
     * Copies the bundled resource only when the file is absent, so edits on disk survive restarts.
     * A failed copy is ignored.
     */
    public void Load(String file) {
        File f = new File(this.getDataFolder(), file);
        if(!f.exists()) {
			try {
	            this.saveResource(file, false);
			}catch(Exception e) {}
            YamlConfiguration.loadConfiguration(f);
        }
    }
}
