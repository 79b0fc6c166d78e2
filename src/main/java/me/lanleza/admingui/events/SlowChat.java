/*
 * Throttles chat while switched on. toggle flips the shared static flag and announces it, and
 * onChat lets each player without AdminGui.* send one message per DELAY_MILLIS, cancelling faster
 * ones with a warning.
 */
package me.lanleza.admingui.events;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.lanleza.admingui.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class SlowChat implements Listener {

    private static final long DELAY_MILLIS = 3000;

    // Only while the server runs; a restart switches it off.
    private static boolean active;
    // Time of each player's last message that went through; written from the async chat threads.
    private static final Map<String, Long> lastMessage = new ConcurrentHashMap<>();

    public static void toggle(Player player){
        active = !active;
        Bukkit.broadcastMessage(Main.instance.PREFIX + "Slow Chat wurde von §e" + player.getName() + (active ? " §aaktiviert§7!" : " §cdeaktiviert§7!"));
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        Player player = e.getPlayer();
        // Messages another listener has already cancelled are skipped, so they neither count nor
        // restart the player's timer.
        if(!active || e.isCancelled() || player.hasPermission("AdminGui.*")) return;
        Long last = lastMessage.get(player.getName());
        // With DELAY_MILLIS 3000, a message 2500 ms after the last accepted one is held back,
        // while one 3000 ms after goes through; a held-back message never updates the map, so the
        // wait is always measured from the last accepted message.
        if(last != null && System.currentTimeMillis() - last < DELAY_MILLIS){
            e.setCancelled(true);
            player.sendMessage(Main.instance.PREFIX + "Bitte warte kurz, bevor du wieder schreibst!");
            return;
        }
        lastMessage.put(player.getName(), System.currentTimeMillis());
    }

}
