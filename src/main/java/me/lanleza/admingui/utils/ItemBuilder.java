package me.lanleza.admingui.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Builds one ItemStack. The meta is kept here while building and put on the item by build().
 */
public class ItemBuilder {
	
	private ItemStack item;
	private ItemMeta meta;
	
	public ItemBuilder(Material material) {
		this.item = new ItemStack(material);
		this.meta = item.getItemMeta();
	}
	
	public ItemBuilder setName(String name) {
		meta.setDisplayName(name);
		return this;
	}
	
	/**
	 * A single space, so the item shows no name at all.
	 */
	public ItemBuilder setName() {
		return setName(" ");
	}
	
	public ItemBuilder setLore(List<String> lore) {
		meta.setLore(lore);
		return this;
	}
	
	public ItemBuilder setData(int data) {
		item.setDurability((short) data);
		return this;
	}
	
	public ItemBuilder setSkullOwner(String owner) {
		((SkullMeta) meta).setOwner(owner);
		return this;
	}
	
	public ItemBuilder setPotionType(PotionEffectType type) {
		((PotionMeta) meta).addCustomEffect(new PotionEffect(type, 20 * 60, 0), true);
		return this;
	}
	
	/**
	 * The enchantment only makes the item glow; its line is hidden.
	 */
	public ItemBuilder setGlowing() {
		meta.addEnchant(Enchantment.DURABILITY, 1, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		return this;
	}
	
	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
	
	public ItemStack setDeco(int data) {
		return setData(data).setName().build();
	}
	
}
