/*
 * Handles /remove. It rejects console senders and players with neither AdminGui.Remove nor
 * AdminGui.*, then passes exactly one argument to ZensurManager.removeWord; any other count gets
 * the usage line.
 */
package me.lanleza.admingui.command;

import me.lanleza.admingui.Main;
import me.lanleza.admingui.utils.ZensurManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RemoveCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)){
            sender.sendMessage(Main.instance.NOCONSOLE);
            return true;
        }
        if(!(sender.hasPermission("AdminGui.Remove") || sender.hasPermission("AdminGui.*"))){
            sender.sendMessage(Main.instance.NOPERMS);
            return true;
        }
        Player player = (Player) sender;
        if(args.length == 1){
            ZensurManager.removeWord(player, args[0]);
        } else {
            player.sendMessage(Main.instance.PREFIX + "Nuztze §e/remove <wort>");
        }
        // Returning true on every path keeps Bukkit from also printing the command's usage text.
        return true;
    }

}
