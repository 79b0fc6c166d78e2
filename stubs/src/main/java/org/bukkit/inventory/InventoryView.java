// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.inventory;

public abstract class InventoryView {
}
