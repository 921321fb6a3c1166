// Stand-in for a Bukkit server.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
	private final String version;
	public final File pluginsFolder;
	public final List<Player> online = new ArrayList<>();
	public final List<OfflinePlayer> offline = new ArrayList<>();
	public final CommandSender console = new CommandSender("CONSOLE");
	public final PluginManager pluginManager = new PluginManager();
	public final Map<Class<?>, Object> services = new HashMap<>();
	public final Map<String, Command> commands = new HashMap<>();
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	public long ticks;

	public Server(String version, File pluginsFolder) {
		this.version = version;
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}
	public String getVersion() { return version; }
	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Returns the server itself; Bukkit returns a separate ServicesManager.
	 */
	public Server getServicesManager() { return this; }
	/**
	 * With no service registered, gives a provider holding null; Bukkit returns null instead.
	 */
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return new RegisteredServiceProvider<>(service.cast(services.get(service)));
	}
	public void tick(long count) {
		for(long i = 0; i < count; i++) {
			ticks++;
			for(BukkitRunnable task : new ArrayList<>(tasks)) {
				if(task.next == ticks) {
					task.next += task.period;
					task.run();
				}
			}
		}
	}
}
