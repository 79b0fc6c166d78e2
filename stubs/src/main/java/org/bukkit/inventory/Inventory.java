// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

    String getName();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    ItemStack[] getContents();

    void setContents(ItemStack[] items);

    void clear(int index);

    void clear();
}
