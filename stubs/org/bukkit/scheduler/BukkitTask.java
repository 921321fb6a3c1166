// Stand-in for Bukkit's BukkitTask.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;

public class BukkitTask {
	public long next;
	public long period;
	public void cancel() { Bukkit.getServer().tasks.remove(this); }
}
