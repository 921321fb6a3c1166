/*
 * Handles the guibalance command: a sender with the admin permission gets the config re-read and
 * the cached messages and refresh timer rebuilt, while any other sender gets the permission
 * message.
 */
package me.daldetro.guibalance.Command;

import me.daldetro.guibalance.Main;
import me.daldetro.guibalance.Utils.Messages;
import me.daldetro.guibalance.Utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reload implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("guibalance")) {
			if(sender.hasPermission("guibalance.admin")) {
				// The config must be reloaded first, because Messages.reload and Utils.reload read
				// their values from it.
				Main.getPlugin().reloadConfig();
				Messages.reload();
				Utils.reload();
				sender.sendMessage(Messages.SUCCESS_RELOAD);
				return true;
			}else {
				sender.sendMessage(Messages.PERMISSION_ERROR);
				return true;
			}
		}
		return false;
	}
}
