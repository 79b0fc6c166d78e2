/*
 * Keeps the censored-word list and the on/off flag in the plugin config and answers the player
 * after each change. The list is read once, when the class is first loaded, and addWord,
 * removeWord and reset keep that cached copy in step with the config. aktiv and deaktiv only set
 * the "chatzensur" flag and save the config.
 */
package me.lanleza.admingui.utils;

import java.util.List;

import me.lanleza.admingui.Main;

import org.bukkit.entity.Player;

public class ZensurManager {
	
	/**
	 * Loaded during class initialisation, so Main.instance must already be set before this class
	 * is first used.
	 */
	private static List<String> words = Main.instance.getConfig().getStringList("zensur");
	
	/**
	 * add and remove only send a usage hint; the real changes happen in addWord and removeWord.
	 */
	public static void add(Player p) {
		p.sendMessage(Main.instance.PREFIX + "Nutze §e/add");
	}

	public static void remove(Player p) {
		p.sendMessage(Main.instance.PREFIX + "Nutze §e/remove");
	}
	
	public static void addWord(Player p, String word) {
		// contains uses equals, so "Foo" and "foo" count as different words.
		if (!words.contains(word)) {
			words.add(word);
			Main.instance.getConfig().set("zensur", words);
			Main.instance.saveConfig();
			p.sendMessage(Main.instance.PREFIX + "Du hast das Wort §e" + word + " §7zur Zensur hinzugefügt");
		} else {
			p.sendMessage(Main.instance.PREFIX + "Das word ist schon geblockt");
		}
	}
	
	public static void removeWord(Player p, String word) {
		if (words.contains(word)) {
			words.remove(word);
			Main.instance.getConfig().set("zensur", words);
			Main.instance.saveConfig();
			p.sendMessage(Main.instance.PREFIX + "Du hast das Wort §e" + word + " §7aus der Zensur entfernt");
		} else {
			p.sendMessage(Main.instance.PREFIX + "Das word ist nicht geblockt");
		}
	}

	public static void reset(Player p) {
		// The empty check reads the list from the config rather than the cached words.
		List<String> reset = Main.instance.getConfig().getStringList("zensur");
		if (!reset.isEmpty()) {
			// Setting the key to null removes "zensur" from the config completely.
			Main.instance.getConfig().set("zensur", null);
			Main.instance.saveConfig();
			// keep the cached list in step with the cleared config
			words.clear();
			p.sendMessage(Main.instance.PREFIX + "Du hast die geblockten wörter zurückgesetzt!");
		} else {
			p.sendMessage(Main.instance.PREFIX + "Die Liste ist leer!");
		}
	}
	
	public static void aktiv(Player p) {
		Main.instance.getConfig().set("chatzensur", true);
		Main.instance.saveConfig();
		p.sendMessage(Main.instance.PREFIX + "Die Chatz Zensur wurde §aAktiviert!");
	}
	
	public static void deaktiv(Player p) {
		Main.instance.getConfig().set("chatzensur", false);
		Main.instance.saveConfig();
		p.sendMessage(Main.instance.PREFIX + "Die Chatz Zensur wurde §cDeaktiviert!");
	}
}
