/*
 * Handles /admin for players holding AdminGui.*. It builds a fresh 27-slot manager titled with the
 * prefix plus "Home", records it under the player's name and as the shared current manager, and
 * places three buttons. It saves the resulting layout as homeScreen and then opens the inventory.
 * ClickEvent navigates from these static fields afterwards.
 */
package me.lanleza.admingui.command;

import me.lanleza.admingui.Main;
import me.lanleza.admingui.utils.InventarItems;
import me.lanleza.admingui.utils.InventoryManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class OpenAdminGui implements CommandExecutor {

    /**
     * Each player's GUI, by name: ClickEvent sets inventory to the clicker's before it acts. The
     * home screen's items are the same for every player.
     */
    public static Map<String, InventoryManager> inventories = new HashMap<>();
    /**
     * Shared by all players; it points at whichever manager was created or looked up last.
     */
    public static InventoryManager inventory;
    /**
     * Overwritten by every /admin run, by any player.
     */
    public static ItemStack[] homeScreen;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)){
            sender.sendMessage(Main.instance.NOCONSOLE);
            return true;
        }
        if (!sender.hasPermission("AdminGui.*")) {
            sender.sendMessage(Main.instance.NOPERMS);
            return true;
        }
        Player player = (Player) sender;

        inventory = new InventoryManager(player, 27, Main.instance.PREFIX + "Home");
        // Running /admin again replaces this player's earlier manager.
        inventories.put(player.getName(), inventory);

        InventarItems invItems = new InventarItems();
        inventory.setItem(11, invItems.GAMEMODE);
        inventory.setCenteredItem(invItems.UPDATE);
        inventory.setItem(15, invItems.CHAT);

        // Taken after the buttons are placed, so the Home button can restore exactly this layout
        // later.
        homeScreen = inventory.getInventoryItems();
        inventory.create();

        return true;
    }

}
