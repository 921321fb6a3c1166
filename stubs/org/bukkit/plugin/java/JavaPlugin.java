// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	public FileConfiguration description;
	public boolean enabled;
	private FileConfiguration config;

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		for(JavaPlugin plugin : Bukkit.getPluginManager().plugins.values()) if(type.isInstance(plugin)) return type.cast(plugin);
		return null;
	}
	public void onLoad() {}
	public void onEnable() {}
	public Server getServer() { return Bukkit.getServer(); }
	public JavaPlugin getDescription() { return this; }
	public String getVersion() { return description.getString("version"); }
	public File getDataFolder() { return new File(getServer().pluginsFolder, description.getString("name")); }
	public FileConfiguration getConfig() {
		if(config == null) reloadConfig();
		return config;
	}
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml")); }
	/**
	 * The replace flag is ignored and an existing file makes Files.copy throw; Bukkit overwrites
	 * only when replace is true and otherwise warns.
	 */
	public void saveResource(String name, boolean replace) throws IOException {
		File file = new File(getDataFolder(), name);
		file.getParentFile().mkdirs();
		try(InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
			Files.copy(in, file.toPath());
		}
	}
	public Command getCommand(String name) {
		return description.get("commands." + name) == null ? null : getServer().commands.computeIfAbsent(name, Command::new);
	}
}
