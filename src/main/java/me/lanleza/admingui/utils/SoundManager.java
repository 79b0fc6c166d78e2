/*
 * Plays the Bukkit sound of one SoundType to one player, at his location, with volume and pitch 1.
 */
package me.lanleza.admingui.utils;

import me.lanleza.admingui.enums.SoundType;

import org.bukkit.entity.Player;

public class SoundManager {
	
	private Player player;
	private SoundType type;
	
	public SoundManager(Player player, SoundType type) {
		this.player = player;
		this.type = type;
	}
	
	public void play() {
		player.playSound(player.getLocation(), type.getSound(), 1, 1);
	}
	
}
