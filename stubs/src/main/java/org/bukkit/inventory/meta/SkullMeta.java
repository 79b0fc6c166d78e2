// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {

    boolean setOwner(String owner);
}
