// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	private final String name;
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public CommandSender(String name) { this.name = name; }
	public String getName() { return name; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
