// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS, REDSTONE, PAPER, BOOK, POTION, EMERALD, COMMAND, BARRIER, SKULL_ITEM, BOOK_AND_QUILL,
    REDSTONE_BLOCK, STAINED_GLASS_PANE
}
