// Stand-in for Bukkit's OfflinePlayer.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class OfflinePlayer extends CommandSender {
	private final boolean playedBefore;
	public OfflinePlayer(String name, boolean playedBefore) {
		super(name);
		this.playedBefore = playedBefore;
	}
	public boolean hasPlayedBefore() { return playedBefore; }
}
