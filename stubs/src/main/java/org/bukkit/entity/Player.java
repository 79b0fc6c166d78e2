// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {

    void playSound(Location location, Sound sound, float volume, float pitch);

    Spigot spigot();

    class Spigot {

        public void sendMessage(BaseComponent component) {
            throw new UnsupportedOperationException();
        }
    }
}
