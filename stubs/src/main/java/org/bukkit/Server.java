// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {

    Inventory createInventory(InventoryHolder owner, int size, String title);

    int broadcastMessage(String message);

    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();
}
