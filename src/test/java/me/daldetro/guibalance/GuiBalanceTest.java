/*
 * Drives the GuiBalance plug-in through the stub server. Each start builds a fresh server, economy
 * and update endpoint from player specs, then reports whether the plug-in stayed enabled. Tests
 * type commands as alice or bob, advance ticks, and read messages or alice's open chest. The
 * temporary folder survives restarts, so config edits made between starts reach the next start.
 */
package me.daldetro.guibalance;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import host.ExampleHost;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GuiBalanceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Economy economy;
	private Server server;
	private Player alice, bob;

	private boolean start(String version, String more) throws Exception {
		// Specs read name:balance:permissions. carol and erin are offline, dave has never played
		// and erin has no balance. The extra spec either sets the update server's answer or drops
		// Vault.
		economy = ExampleHost.start(folder.getRoot(), "MC: " + version, ("alice:1500.5:use,admin bob:300 fred:100 carol:1500.5:offline dave:9000:never erin::offline " + more).split(" "));
		server = Bukkit.getServer();
		alice = server.online.get(0);
		bob = server.online.get(1);
		return server.pluginManager.getPlugin("GuiBalance").enabled;
	}
	private boolean start() throws Exception {
		return start("1.12.2", "latest:1.0");
	}
	private void config(String from, String to) throws Exception {
		// Does plain text replacement in a config.yml that must already exist; a later start or
		// reload reads the change.
		File file = new File(folder.getRoot(), "GuiBalance/config.yml");
		Files.write(file.toPath(), new String(Files.readAllBytes(file.toPath())).replace(from, to).getBytes());
	}
	private String item(int slot) {
		return alice.open.getItem(slot).toString();
	}

	@Test
	public void startsOnlyWithVault() throws Exception {
		assertTrue(start());
		alice.chat("/guibalance");
		assertEquals("[Reloaded.]", alice.messages.toString());
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Stub console output goes to System.out, so it is captured here.
		System.setOut(new PrintStream(out));
		assertFalse(start("1.12.2", "novault"));
		System.setOut(console);
		assertTrue(out.toString().startsWith("[GuiBalance] [ERROR] Vault not found, :("));
	}

	@Test
	public void chestShowsHeadsByBalance() throws Exception {
		start();
		server.tick(20);
		alice.chat("/baltop");
		// Ranks fill slots 12, 13, 14, 19 and 20. carol ties alice at 1500.5 and follows her by
		// name, and only four players rank, so slot 20 holds a barrier.
		assertEquals("SKULL_ITEM:3 '#1 alice' [Balance: 1,500.50, Yours: 1,500.50] owner alice", item(12));
		assertTrue(item(13).endsWith("owner carol"));
		assertTrue(item(14).endsWith("300.00, Yours: 1,500.50] owner bob"));
		assertTrue(item(19).endsWith("owner fred"));
		assertEquals("BARRIER:0 '#5 -'", item(20));
		assertTrue(alice.messages.isEmpty());
		bob.chat("/baltop");
		assertNull(bob.open);
		assertEquals("[§cNo permission.]", bob.messages.toString());
		config("'160:15'", "'999:1'");
		// No tick follows this restart, so rank 1 is still empty and shows wool on 1.13.2. Slot 0
		// keeps the 160:15 pane even though the setting now reads 999, which matches no stub
		// Material.
		start("1.13.2", "latest:1.0");
		alice.chat("/baltop");
		assertEquals("WOOL:14 '#1 -'", item(12));
		assertEquals("STAINED_GLASS_PANE:15 ' '", item(0));
	}

	@Test
	public void chatListsRanksWithoutGui() throws Exception {
		start();
		config("GUI: true", "GUI: false");
		start();
		server.tick(20);
		alice.chat("/baltop");
		assertNull(alice.open);
		// Ranks come in the same order as the chest, with balances unformatted and framed by
		// one-space lines.
		assertEquals("[ , 1. alice: 1500.5, 2. carol: 1500.5, 3. bob: 300.0, 4. fred: 100.0,  ]", alice.messages.toString());
	}

	@Test
	public void clicksAreCancelledInTheChestOnly() throws Exception {
		start();
		alice.chat("/baltop");
		assertTrue(alice.click(12));
		Inventory chest = new Inventory(9, "Chest");
		chest.setItem(0, alice.open.getItem(12));
		alice.openInventory(chest);
		// The same item in another inventory is not cancelled, so the check goes by the inventory,
		// not the item.
		assertFalse(alice.click(0));
	}

	@Test
	public void tableFillsAfterTwentyTicksThenEveryAutoUpdate() throws Exception {
		start();
		alice.chat("/baltop");
		assertTrue(item(12).startsWith("BARRIER"));
		server.tick(20);
		economy.balances.put("bob", 2000.0);
		// After the fill at tick 20, the next refresh is due at tick 6020. At 6019 bob's new 2000
		// is not yet shown, and one more tick puts him first.
		server.tick(5 * 1200 - 1);
		alice.chat("/baltop");
		assertTrue(item(14).endsWith("owner bob"));
		assertTrue(item(20).startsWith("BARRIER"));
		server.tick(1);
		alice.chat("/baltop");
		assertTrue(item(12).endsWith("owner bob"));
	}

	@Test
	public void reloadIsForAdmins() throws Exception {
		start();
		config("Reloaded.", "Done!");
		alice.chat("/guibalance");
		assertEquals("[Done!]", alice.messages.toString());
		// Reloading leaves a single timer task.
		assertEquals(1, server.tasks.size());
		bob.chat("/guibalance");
		assertEquals("[§cNo permission.]", bob.messages.toString());
	}

	@Test
	public void updateCheckTellsTheConsole() throws Exception {
		start("1.12.2", "latest:2.0");
		assertTrue(server.console.messages.get(1).endsWith("gui-balance.37548/"));
		start();
		assertEquals("[[GuiBalance] §aYou are using the latest version of GuiBalance]", server.console.messages.toString());
		// Without a latest spec the update server is stopped, so the check cannot connect.
		start("1.12.2", "");
		assertEquals("[ERRO: Unable to connect to the Spigot.org website]", server.console.messages.toString());
	}
}
