// Example host: loads GuiBalance on the stand-in server and passes it typed lines.
package host;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import com.sun.net.httpserver.HttpServer;

public class ExampleHost {
	private static HttpServer update;

	public static void main(String[] args) throws Exception {
		Economy economy = start(new File("plugins"), "git-Spigot-1.12.2 (MC: 1.12.2)", args);
		Server server = Bukkit.getServer();
		for(Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine().trim();
			String[] w = line.split(" ");
			if(w[0].equals("tick")) {
				server.tick(Long.parseLong(w[1]));
			}else if(w[0].equals("balance")) {
				economy.balances.put(w[1], Double.valueOf(w[2]));
			}
			for(Player player : server.online) {
				if(!player.getName().equals(w[0]) || w.length < 2) continue;
				if(w[1].equals("click")) System.out.println("click cancelled: " + player.click(Integer.parseInt(w[2])));
				else player.chat(line.substring(w[0].length() + 1));
			}
		}
		update.stop(0);
	}

	public static Economy start(File plugins, String version, String... args) throws Exception {
		Server server = new Server(version, plugins);
		Economy economy = new Economy();
		String latest = null;
		for(String arg : args) {
			String[] a = (arg + "::").split(":", -1);
			boolean online = !a[2].contains("offline") && !a[2].contains("never");
			if(a[0].equals("latest")) {
				latest = a[1];
			}else if(!arg.equals("novault")) {
				OfflinePlayer player = online ? new Player(a[0]) : new OfflinePlayer(a[0], a[2].contains("offline"));
				if(online) server.online.add((Player) player); else server.offline.add(player);
				if(!a[1].isEmpty()) economy.balances.put(a[0], Double.valueOf(a[1]));
				for(String permission : a[2].split(",")) player.permissions.add("guibalance." + permission);
			}
		}
		if(!Arrays.asList(args).contains("novault")) {
			server.pluginManager.plugins.put("Vault", new JavaPlugin());
			server.services.put(Economy.class, economy);
		}
		startUpdateServer(latest);
		server.pluginManager.loadPlugin(new File("target/classes"));
		return economy;
	}

	// The update server: answers the newest version; with none, nothing listens.
	private static void startUpdateServer(String version) throws Exception {
		update = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		update.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, version.length());
			exchange.getResponseBody().write(version.getBytes());
			exchange.close();
		});
		update.start();
		System.setProperty("guibalance.updateUrl", "http://127.0.0.1:" + update.getAddress().getPort() + "/legacy/update.php?resource=37548");
		if(version == null) update.stop(0);
	}
}
