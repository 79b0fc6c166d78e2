/*
 * Censors chat: when the config flag chatzensur is true, each entry of the zensur list found in a
 * message is replaced with a red mask. The config is read again for every message.
 */
package me.lanleza.admingui.events;

import me.lanleza.admingui.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ZensurEvent implements Listener {

    @EventHandler
    public void onZensur(AsyncPlayerChatEvent e){
        if(Main.instance.getConfig().getBoolean("chatzensur")){
            // Entries apply in list order and are case-sensitive, so an earlier replacement can
            // hide a later one. For example, with ["ab", "abc"], "abc" first becomes the mask
            // followed by "c", and "abc" no longer matches.
            for(String badword : Main.instance.getConfig().getStringList("zensur")){
                if(e.getMessage().contains(badword)){
                    // literal replacement, matching the literal contains() check
                    e.setMessage(e.getMessage().replace(badword, "§4****§r"));
                }
            }
        }
    }

}
