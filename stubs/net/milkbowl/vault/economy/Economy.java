// Stand-in for Vault's Economy and an economy plug-in.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.OfflinePlayer;

public class Economy {
	public final Map<String, Double> balances = new HashMap<>();
	public boolean hasAccount(OfflinePlayer player) { return balances.containsKey(player.getName()); }
	public double getBalance(OfflinePlayer player) { return balances.getOrDefault(player.getName(), 0.0); }
}
