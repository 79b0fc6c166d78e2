// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.inventory;

import host.HostMeta;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private short durability;
    private HostMeta meta = new HostMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : meta.clone();
    }

    /**
     * Null throws here; Bukkit clears the meta. Never returns false.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = ((HostMeta) itemMeta).clone();
        return true;
    }
}
