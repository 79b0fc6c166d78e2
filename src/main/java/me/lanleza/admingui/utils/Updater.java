/*
 * Checks for a newer release by reading a text response from an update address and comparing it
 * with the running version. The constructor stores the values and fetches at once. updateFound
 * then reports to the console or to a player. The check is plain string equality, so any
 * difference from the running version, older or newer, is reported as an update.
 */
package me.lanleza.admingui.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import me.lanleza.admingui.Main;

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
	
	/**
	 * The fields are declared after the constructor but are still set by it; latestVersion is
	 * written only by fetchLatestVersion.
	 */
	public String downloadURL;
	public String pluginName;
	public String updateURL;
	public String latestVersion;
	public String version;
	
	public void updateFound() {
		// latestVersion is null here when the fetch failed, and isLatest would throw on it.
		if (latestVersion == null) return;
		if (isLatest()) {
			Bukkit.getConsoleSender().sendMessage(Main.instance.CONSOLE + "Das ist bereits die neuste Version!");
			Bukkit.getConsoleSender().sendMessage(Main.instance.CONSOLE + "Deine Version: §e" + version);
			Bukkit.getConsoleSender().sendMessage(Main.instance.CONSOLE + "Verfuegbare Version: §e" + latestVersion);
		} else {
			// Reached for any text that is not equal to the version, for example "1.1" fetched
			// while running "1.0".
			Bukkit.getConsoleSender().sendMessage(Main.instance.CONSOLE + "Ein Update ist verfuegbar!");
			Bukkit.getConsoleSender().sendMessage(Main.instance.CONSOLE + "Deine Version: §e" + version);
			Bukkit.getConsoleSender().sendMessage(Main.instance.CONSOLE + "Verfuegbare Version: §e" + latestVersion);
			Bukkit.getConsoleSender().sendMessage(Main.instance.CONSOLE + "Downlad: §e" + downloadURL);
		}
	}
	
	public void updateFound(Player p) {
		if (latestVersion == null) return;
		if (isLatest()) {
			p.sendMessage(Main.instance.PREFIX + "Das ist bereits die neuste Version!");
			p.sendMessage(Main.instance.PREFIX + "Deine Version: §e" + version);
			p.sendMessage(Main.instance.PREFIX + "Verfuegbare Version: §e" + latestVersion);
		} else {
			
				// Clicking opens downloadURL in the player's client. The other lines are plain
				// text.
				TextComponent msg = new TextComponent(Main.instance.PREFIX + "§a§l§nDownlad");
	            msg.setClickEvent( new ClickEvent( ClickEvent.Action.OPEN_URL, downloadURL ) );
			p.sendMessage(Main.instance.HEADER);
			p.sendMessage(Main.instance.PREFIX + "Ein Update ist verfügbar!");
			p.sendMessage(Main.instance.PREFIX + "Deine Version: §e" + version);
			p.sendMessage(Main.instance.PREFIX + "Verfügbare Version: §e" + latestVersion);
			// The clickable component needs the spigot() sender, because sendMessage(String) sends
			// plain text only.
			p.spigot().sendMessage( msg );
			p.sendMessage(Main.instance.FOOTER);
			
		}
	}
	
	/**
	 * Reads the whole response into one string. An IOException reaches the caller before
	 * latestVersion is assigned, so the field keeps its previous value.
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
	            // IOUtils.closeQuietly also accepts a null reader, which is the case when
	            // openStream failed.
	            IOUtils.closeQuietly(reader);
	        }
	        latestVersion = response.toString();
    }
	
	/**
	 * Needs a non-null latestVersion; both updateFound methods check this before calling.
	 */
	public boolean isLatest() {
		// Any whitespace around the fetched text, such as a trailing newline, is ignored.
		if (this.latestVersion.trim().equals(this.version)) {
			return true;
		}
		
		return false;
	}
	
}
