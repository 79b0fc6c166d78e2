package me.lanleza.admingui.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Updater {

	/**
	 * The fetch runs synchronously inside the constructor. On any failure only a console line is
	 * printed and latestVersion stays null, so updateFound prints nothing.
	 */
	public Updater(String pluginName, String downloadURL, String version) {
		this.pluginName = pluginName;
		this.downloadURL = downloadURL;
		this.version = version;
		// The check address is built from the plugin name.
		this.updateURL = "http://updates.example/Update/" + pluginName;
		
		try {
			fetchLatestVersion(new URL(updateURL));
		}
		catch (Exception e) {
			System.out.println("Die URL Konnte nicht aufgelöst werden");
		}
	}
	
	public String downloadURL;
	public String pluginName;
	public String updateURL;
	public String latestVersion;
	public String version;
	
	public void updateFound() {
		if (latestVersion == null) return;
		if (isLatest()) {
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Das ist bereits die neuste Version!");
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Deine Version: §e" + version);
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Verfuegbare Version: §e" + latestVersion);
		} else {
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Ein Update ist verfuegbar!");
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Deine Version: §e" + version);
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Verfuegbare Version: §e" + latestVersion);
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Downlad: §e" + downloadURL);
		}
	}
	
	public void updateFound(Player p) {
		if (latestVersion == null) return;
		if (isLatest()) {
			p.sendMessage("§6•§e● Admin§7-§6§lGUI §7» " + "Das ist bereits die neuste Version!");
			p.sendMessage("§6•§e● Admin§7-§6§lGUI §7» " + "Deine Version: §e" + version);
			p.sendMessage("§6•§e● Admin§7-§6§lGUI §7» " + "Verfuegbare Version: §e" + latestVersion);
		} else {
			
				// Clicking opens downloadURL in the player's client. The other lines are plain
				// text.
				TextComponent msg = new TextComponent("§6•§e● Admin§7-§6§lGUI §7» " + "§a§l§nDownlad");
	            msg.setClickEvent( new ClickEvent( ClickEvent.Action.OPEN_URL, downloadURL ) );
			p.sendMessage("§7§m---------§r§7» §eAdmin§7-§eGUI §7«§7§m---------" );
			p.sendMessage("§6•§e● Admin§7-§6§lGUI §7» " + "Ein Update ist verfügbar!");
			p.sendMessage("§6•§e● Admin§7-§6§lGUI §7» " + "Deine Version: §e" + version);
			p.sendMessage("§6•§e● Admin§7-§6§lGUI §7» " + "Verfügbare Version: §e" + latestVersion);
			p.spigot().sendMessage( msg );
			p.sendMessage("§7§m-------------------------------");
			
		}
	}
	
	/**
	 * Reads the whole response as UTF-8 in 5000-char chunks into a builder presized for 128000
	 * chars.
	 */
	public void fetchLatestVersion(URL url) throws IOException {
		
	      BufferedReader reader = null;

	        StringBuilder response = new StringBuilder(128000);
	        try {
	            reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));

	            char[] buffer = new char[5000];
	            int read;

	            while ((read = reader.read(buffer)) != -1) {
	                response.append(buffer, 0, read);
	            }
	        } finally {
	            // closeQuietly tolerates a null reader, which happens when openStream threw, and
	            // swallows close errors.
	            IOUtils.closeQuietly(reader);
	        }
	        latestVersion = response.toString();
    }
	
	public boolean isLatest() {
		// Any whitespace around the fetched text, such as a trailing newline, is ignored.
		if (this.latestVersion.trim().equals(this.version)) {
			return true;
		}
		
		return false;
	}
	
}
