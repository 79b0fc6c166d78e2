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
	 * printed and lizenz stays null, so updateFound prints nothing.
	 */
	public Updater(String plugin, String URL, String version) {
		this.PluginUpdate = plugin;
		this.DownladURL = URL;
		this.version = version;
		// The URL parameter becomes the download link. This field is the check address, built from
		// the plugin name.
		this.URL = "http://updates.example/Update/" + PluginUpdate;
		
		try {
			checkLizenz(new java.net.URL(this.URL));
		}
		catch (Exception e) {
			System.out.println("Die URL Konnte nicht aufgelöst werden");
		}
	}
	
	public String DownladURL;
	public String PluginUpdate;
	public String URL;
	public String lizenz;
	public String version;
	
	public void updateFound() {
		if (lizenz == null) return;
		if (isLatest()) {
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Das ist bereits die neuste Version!");
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Deine Version: §e" + version);
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Verfuegbare Version: §e" + lizenz);
		} else {
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Ein Update ist verfuegbar!");
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Deine Version: §e" + version);
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Verfuegbare Version: §e" + lizenz);
			Bukkit.getConsoleSender().sendMessage("§7[§eAdmin§7-§6§lGUI§7] " + "Downlad: §e" + DownladURL);
		}
	}
	
	public void updateFound(Player p) {
		if (lizenz == null) return;
		if (isLatest()) {
			p.sendMessage("§6•§e● Admin§7-§6§lGUI §7» " + "Das ist bereits die neuste Version!");
			p.sendMessage("§6•§e● Admin§7-§6§lGUI §7» " + "Deine Version: §e" + version);
			p.sendMessage("§6•§e● Admin§7-§6§lGUI §7» " + "Verfuegbare Version: §e" + lizenz);
		} else {
			
				// Clicking opens DownladURL in the player's client. The other lines are plain
				// text.
				TextComponent msg = new TextComponent("§6•§e● Admin§7-§6§lGUI §7» " + "§a§l§nDownlad");
	            msg.setClickEvent( new ClickEvent( ClickEvent.Action.OPEN_URL, DownladURL ) );
			p.sendMessage("§7§m---------§r§7» §eAdmin§7-§eGUI §7«§7§m---------" );
			p.sendMessage("§6•§e● Admin§7-§6§lGUI §7» " + "Ein Update ist verfügbar!");
			p.sendMessage("§6•§e● Admin§7-§6§lGUI §7» " + "Deine Version: §e" + version);
			p.sendMessage("§6•§e● Admin§7-§6§lGUI §7» " + "Verfügbare Version: §e" + lizenz);
			p.spigot().sendMessage( msg );
			p.sendMessage("§7§m-------------------------------");
			
		}
	}
	
	/**
	 * Reads the whole response as UTF-8 in 5000-char chunks into a builder presized for 128000
	 * chars.
	 */
	public void checkLizenz(URL url) throws IOException {
		
	      BufferedReader inputstream = null;

	        StringBuilder savedata = new StringBuilder(128000);
	        try {
	            inputstream = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));

	            char[] buffer = new char[5000];
	            int data;

	            while ((data = inputstream.read(buffer)) != -1) {
	                savedata.append(buffer, 0, data);
	            }
	        } finally {
	            // closeQuietly tolerates a null reader, which happens when openStream threw, and
	            // swallows close errors.
	            IOUtils.closeQuietly(inputstream);
	        }
	        lizenz = savedata.toString();
    }
	
	public boolean isLatest() {
		// Any whitespace around the fetched text, such as a trailing newline, is ignored.
		if (this.lizenz.trim().equals(this.version)) {
			return true;
		}
		
		return false;
	}
	
}
