/*
 * Wraps a single Bukkit inventory tied to one player. The fluent setters fill slots and return
 * this, so calls can be chained, and create() opens the current inventory for the player.
 * UpdateTitle and resetLastInventory replace the inventory with a freshly created object and
 * reopen it, so any Inventory reference taken earlier goes stale.
 */
package me.lanleza.admingui.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryManager {
	
	private Player player;
	private Inventory inventory;
	private Integer size;
	private String title;
	
	public InventoryManager(Player player, int size, String title) {
		this.player = player;
		this.size = size;
		// & colour codes in the title are turned into § codes here and again in isName, so callers
		// can write either form.
		this.title = ChatColor.translateAlternateColorCodes('&', title);
		this.inventory = Bukkit.createInventory(this.player, this.size, this.title);
	}
	

	/**
	 * The new inventory starts empty and takes the title exactly as given, with no & translation,
	 * while the stored title field keeps its old value for later resets.
	 */
	public InventoryManager UpdateTitle(String title) {
		inventory = Bukkit.createInventory(player, size, title);
		update();
		return this;
		
	}
	
	public ItemStack[] getInventoryItems() {
		return inventory.getContents();
	}
	
	/**
	 * Makes a new inventory with the stored size and title, copies the given items into it and
	 * opens it; the no-argument form reuses the current contents.
	 */
	public InventoryManager resetLastInventory(ItemStack[] items) {
		
		this.inventory = Bukkit.createInventory(player, size, title);
		this.inventory.setContents(items);
		create();
		
		return this;
	}
	
	public InventoryManager resetLastInventory() {
		
		return resetLastInventory(getInventoryItems());
	}
	

	
	public InventoryManager setCenteredItem(ItemStack item) {
		
		// Integer division: a size of 27 gives slot 13, the middle of three rows, and a size of 54
		// gives slot 27, the first slot of the fourth row.
		int slot = size / 2;
		
		setItem(slot, item);
		
		return this;
	}
	
	/**
	 * Mode 0 fills every slot with unnamed panes and mode 1 names each pane after its slot index;
	 * any other mode leaves the inventory unchanged.
	 */
	public InventoryManager setDebug(int mode) {
		switch (mode) {
		case 0:
			
			for (int i = 0; i < size; i++) {
				setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE).setData(12).setName().build());
			}
			
			break;
		case 1:
			
			for (int i = 0; i < size; i++) {
				setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE).setData(12).setName("Platz: " + i).build());
			}
			
			break;
		}
		
		return this;
		
	}
	
	public InventoryManager clear(int i) {
		
		inventory.clear(i);
		
		return this;
	}
	
	public InventoryManager clear() {
		
		inventory.clear();
		
		return this;
	}
	
	public InventoryManager setFull(ItemStack item) {
		
		
		for (int i = 0; i < size; i++) {
			inventory.setItem(i, item);
		}
		
		return this;
	}
	
	public InventoryManager setDecoItems(ItemStack item, int startSlot, int endSlot) {
		
		// endSlot is inclusive, so startSlot 0 and endSlot 8 fill nine slots, the whole first row.
		for (int i = startSlot; i < endSlot + 1; i++) {
			inventory.setItem(i, item);
		}
		
		return this;
	}
	
	public InventoryManager setItem(int slot, ItemStack item) {
			
		inventory.setItem(slot, item);
		
		return this;
	}
	
	public InventoryManager addItem(ItemStack item) {
		inventory.addItem(item);
		
		return this;
	}
	
	public String getName() {
		return inventory.getName();
	}
	
	public boolean isName(String name) {
		
		if (getName().equals(ChatColor.translateAlternateColorCodes('&', name))) {
			return true;
		}
		
		return false;
	}

	public Inventory create() {
		
		player.openInventory(inventory);
		
		return inventory;
	}
	
	public void update() {
		create();
	}
	
	
}
