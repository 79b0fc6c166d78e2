/*
 * Builds the fixed set of item icons for the admin menus, each one a public final ItemStack made
 * once per instance through an ItemBuilder chain. Display names and lore use § colour and format
 * codes. The items fall into groups: navigation and decoration, gamemode choices, chat options and
 * the word-filter actions.
 */
package me.lanleza.admingui.utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

public class InventarItems {

	/**
	 * setDeco(0) already yields the ItemStack, so no build() call follows it, unlike every other
	 * field here.
	 */
	public final ItemStack DECO = new ItemBuilder(Material.STAINED_GLASS_PANE).setDeco(0);
	public final ItemStack HOME_BUTTON = new ItemBuilder(Material.REDSTONE_BLOCK).setName("§cZurück").build();
	public final ItemStack UPDATE = new ItemBuilder(Material.EMERALD).setName("§aSearch Update").setGlowing().build();

	/**
	 * The first lore row is a grey struck-through rule (§7§m) and the empty string below it adds a
	 * blank row before the listed modes.
	 */
	public final ItemStack GAMEMODE = new ItemBuilder(Material.PAPER).setName("§6§lGamemode")
			.setLore(Arrays.asList("§7§m-----------------------", "", "§7Switch dein Gamemode", "§eSurvival", "§eCreative", "§eSpectator", "§eAdventure"))
			.build();
	
	public final ItemStack CREATIVE = new ItemBuilder(Material.COMMAND).setName("§eCreative").build();
	public final ItemStack SPECTATOR = new ItemBuilder(Material.BARRIER).setName("§eSpectator").build();
	public final ItemStack SURVIVAL = new ItemBuilder(Material.GRASS).setName("§eSurvival").build();
	public final ItemStack ADVENTURE = new ItemBuilder(Material.STONE).setName("§eAdventure").build();
	
	/**
	 * Both skull items use the same material and data value and differ only in their skull owner
	 * and their name.
	 */
	public final ItemStack SPEZIALGAMEMODE = new ItemBuilder(Material.SKULL_ITEM).setData(3).setSkullOwner("MHF_ArrowLeft").setName("§6§lSpezial Gamemode").build();
	public final ItemStack NORMALGAMEMODE = new ItemBuilder(Material.SKULL_ITEM).setData(3).setSkullOwner("MHF_ArrowRight").setName("§6§lNormal Gamemode").build();
	
	/**
	 * The last entry is split across two lore strings, so "(ADD/REMOVE" and
	 * "RESET/AKTIVIEREN/DEAKTIVIEREN)" show as two separate rows.
	 */
	public final ItemStack CHAT = new ItemBuilder(Material.PAPER).setName("§6§lChat")
			.setLore(Arrays.asList("§7§m-----------------------", "", "§7Chat Optionen", "§eChat Clear", "§eSlow Chat", "§eGlobal Mute", "§eChat Zensur (ADD/REMOVE", "§eRESET/AKTIVIEREN/DEAKTIVIEREN)"))
			.build();
	
	public final ItemStack CHATCLEAR = new ItemBuilder(Material.BOOK).setName("§eChat Clear").build();
	/**
	 * The potion is tagged with the SLOW effect type only to change how the icon looks.
	 */
	public final ItemStack SLOWCHAT = new ItemBuilder(Material.POTION).setPotionType(PotionEffectType.SLOW).setName("§eSlow Chat").build();
	public final ItemStack GLOBALMUTE = new ItemBuilder(Material.BARRIER).setName("§eGlobal Mute").build();
	public final ItemStack CHATZENSUR = new ItemBuilder(Material.PAPER).setName("§eChat Zensur").setLore(Arrays.asList("§7§m-----------------------", "", "§eAdd Wort", "§eRemove Wort", "§eReset", "§eAktivieren", "§eDeaktivieren")).build();
	
	/**
	 * These five items match the five actions listed in the lore of CHATZENSUR.
	 */
	public final ItemStack CHATZENSUR_ADD = new ItemBuilder(Material.BOOK_AND_QUILL).setName("§eAdd").build();
	public final ItemStack CHATZENSUR_REMOVE = new ItemBuilder(Material.PAPER).setName("§eRemove").build();
	public final ItemStack CHATZENSUR_AKTIV = new ItemBuilder(Material.EMERALD).setName("§aAktivieren").build();
	public final ItemStack CHATZENSUR_DEAKTIV = new ItemBuilder(Material.REDSTONE).setName("§cDeaktivieren").build();
	public final ItemStack CHATZENSUR_RESET = new ItemBuilder(Material.REDSTONE_BLOCK).setName("§4§lReset").build();
}
