// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends InventoryHolder {

    InventoryView openInventory(Inventory inventory);

    void setGameMode(GameMode mode);

    Location getLocation();
}
