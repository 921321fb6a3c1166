// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable extends BukkitTask implements Runnable {
	/**
	 * Zero delay never fires, unlike Bukkit.
	 */
	public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
		next = Bukkit.getServer().ticks + delay;
		this.period = period;
		Bukkit.getServer().tasks.add(this);
		return this;
	}
}
