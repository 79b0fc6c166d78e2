/*
 * Lets a player switch a server-wide chat mute on and off. toggle flips the shared static flag and
 * broadcasts who did it, and onChat then cancels every chat message from a sender without
 * AdminGui.* and tells him the chat is muted.
 */
package me.lanleza.admingui.events;

import me.lanleza.admingui.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class GlobalMute implements Listener {

    // Only while the server runs; a restart unmutes the chat.
    private static boolean muted;

    public static void toggle(Player player){
        muted = !muted;
        Bukkit.broadcastMessage(Main.instance.PREFIX + "Der Chat wurde von §e" + player.getName() + (muted ? " §cgemutet§7!" : " §afreigegeben§7!"));
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        if(muted && !e.getPlayer().hasPermission("AdminGui.*")){
            e.setCancelled(true);
            e.getPlayer().sendMessage(Main.instance.PREFIX + "Der Chat ist gerade gemutet!");
        }
    }

}
