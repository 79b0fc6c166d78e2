/*
 * Drives the admin GUI on every inventory click. Empty slots and items without meta are ignored,
 * and clickers without AdminGui.* are stopped inside admin-titled inventories. The shared
 * OpenAdminGui.inventory is then pointed at the clicker's own manager. Clicks in any admin-titled
 * inventory are cancelled and the Home button is handled for every page. The exact title then
 * selects the page logic: Home opens the GM or Chat page by rewriting title and slots in place, GM
 * changes the game mode, and Chat runs the chat tools and the filter sub-page. Buttons are
 * recognised by comparing display names with those of a fresh InventarItems.
 */
package me.lanleza.admingui.events;

import me.lanleza.admingui.Main;
import me.lanleza.admingui.command.OpenAdminGui;
import me.lanleza.admingui.enums.SoundType;
import me.lanleza.admingui.utils.InventarItems;
import me.lanleza.admingui.utils.SoundManager;
import me.lanleza.admingui.utils.ZensurManager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickEvent implements Listener {

    /**
     * Must remain a final field with a literal initializer: that makes it a constant variable,
     * which the string case labels below require.
     */
    public final String INV_NAME = "§6•§e● Admin§7-§6§lGUI §7» ";

    @EventHandler
    public void onClick(InventoryClickEvent e){
        // Any exception, such as a non-player clicker failing the cast, is printed by the catch.
        try {
            Player player = (Player) e.getWhoClicked();
            // getCurrentItem is null when no item is under the cursor, so both checks must run
            // before any meta is read.
            if(e.getCurrentItem() == null) return;
            if(e.getCurrentItem().getItemMeta() == null) return;
            if(!player.hasPermission("AdminGui.*") && e.getInventory().getName().contains(INV_NAME)) {
                player.sendMessage(Main.instance.NOPERMS);
                return;
            }
            // If the clicker never ran /admin, the lookup yields null, and any later call on it
            // throws into the catch below.
            OpenAdminGui.inventory = OpenAdminGui.inventories.get(player.getName());
            // Matching is by display name, so two buttons sharing a name would trigger each
            // other's action.
            InventarItems invItems = new InventarItems();
            String itemName = e.getCurrentItem().getItemMeta().getDisplayName();
            // contains rather than equals, so every page and sub-page is covered by the cancel and
            // the Home button.
            if(e.getInventory().getName().contains(INV_NAME)) {
                e.setCancelled(true);
                if(itemName.equals(invItems.HOME_BUTTON.getItemMeta().getDisplayName())){
                    // Restores the layout saved by the latest /admin run.
                    OpenAdminGui.inventory.resetLastInventory(OpenAdminGui.homeScreen);
                    new SoundManager(player, SoundType.CLICK).play();
                }
            }
            // Switches on the exact title; an inventory whose title is none of these three does
            // nothing more here.
            switch (e.getInventory().getName()){
                case INV_NAME + "Home":
                    // DECO is compared by its whole meta, not just its name, and only plays a
                    // sound.
                    if(e.getCurrentItem().getItemMeta().equals(invItems.DECO.getItemMeta())) new SoundManager(player, SoundType.CLICK).play();
                    if(itemName.equals(invItems.UPDATE.getItemMeta().getDisplayName())) Main.instance.updater.updateFound(player);
                    if(itemName.equals(invItems.GAMEMODE.getItemMeta().getDisplayName())) {
                        new SoundManager(player, SoundType.ENTER).play();
                        // The title must change first, because it yields an empty inventory. The
                        // slots are filled next, and update() then shows them. In the 9-wide grid,
                        // slot 10 is row 1, column 1, and 26 is the bottom-right corner where Home
                        // sits.
                        OpenAdminGui.inventory.UpdateTitle(INV_NAME + "GM");
                        OpenAdminGui.inventory.setItem(0, invItems.DECO);
                        OpenAdminGui.inventory.setDecoItems(invItems.DECO, 3, 5);
                        OpenAdminGui.inventory.setItem(8, invItems.DECO);
                        OpenAdminGui.inventory.setItem(9, invItems.DECO);
                        OpenAdminGui.inventory.setItem(13, invItems.DECO);
                        OpenAdminGui.inventory.setItem(17, invItems.DECO);
                        OpenAdminGui.inventory.setItem(18, invItems.DECO);
                        OpenAdminGui.inventory.setDecoItems(invItems.DECO, 21, 23);
                        OpenAdminGui.inventory.setItem( 10, invItems.CREATIVE);
                        OpenAdminGui.inventory.setItem( 11, invItems.SPECTATOR);
                        OpenAdminGui.inventory.setItem( 12, invItems.SPEZIALGAMEMODE);
                        OpenAdminGui.inventory.setItem( 14, invItems.NORMALGAMEMODE);
                        OpenAdminGui.inventory.setItem( 15, invItems.SURVIVAL);
                        OpenAdminGui.inventory.setItem( 16, invItems.ADVENTURE);
                        OpenAdminGui.inventory.setItem( 26, invItems.HOME_BUTTON);
                        OpenAdminGui.inventory.update();
                    }
                    // Same frame as the GM page, but slots 12 and 14 stay empty, since only 10,
                    // 11, 15 and 16 get buttons.
                    if(itemName.equals(invItems.CHAT.getItemMeta().getDisplayName())) {
                        new SoundManager(player, SoundType.ENTER).play();
                        OpenAdminGui.inventory.UpdateTitle(INV_NAME + "Chat");
                        OpenAdminGui.inventory.setItem(0, invItems.DECO);
                        OpenAdminGui.inventory.setDecoItems(invItems.DECO, 3, 5);
                        OpenAdminGui.inventory.setItem(8, invItems.DECO);
                        OpenAdminGui.inventory.setItem(9, invItems.DECO);
                        OpenAdminGui.inventory.setItem(13, invItems.DECO);
                        OpenAdminGui.inventory.setItem(17, invItems.DECO);
                        OpenAdminGui.inventory.setItem(18, invItems.DECO);
                        OpenAdminGui.inventory.setDecoItems(invItems.DECO, 21, 23);
                        OpenAdminGui.inventory.setItem(10, invItems.CHATCLEAR);
                        OpenAdminGui.inventory.setItem(11, invItems.SLOWCHAT);
                        OpenAdminGui.inventory.setItem(15, invItems.GLOBALMUTE);
                        OpenAdminGui.inventory.setItem(16, invItems.CHATZENSUR);
                        OpenAdminGui.inventory.setItem(26, invItems.HOME_BUTTON);
                        OpenAdminGui.inventory.update();
                    }
                    break;
                case INV_NAME + "GM":
                    if(e.getCurrentItem().getItemMeta().equals(invItems.DECO.getItemMeta())) new SoundManager(player, SoundType.CLICK).play();
                    // An else-if chain, so at most one game mode is applied per click.
                    if(itemName.equals(invItems.CREATIVE.getItemMeta().getDisplayName())) player.setGameMode(GameMode.CREATIVE);
                    else if (itemName.equals(invItems.SPECTATOR.getItemMeta().getDisplayName())) player.setGameMode(GameMode.SPECTATOR);
                    else if(itemName.equals(invItems.ADVENTURE.getItemMeta().getDisplayName())) player.setGameMode(GameMode.ADVENTURE);
                    else if(itemName.equals(invItems.SURVIVAL.getItemMeta().getDisplayName())) player.setGameMode(GameMode.SURVIVAL);
                    break;
                case INV_NAME + "Chat":
                    if(e.getCurrentItem().getItemMeta().equals(invItems.DECO.getItemMeta())) new SoundManager(player, SoundType.CLICK).play();
                    // Broadcasting 1000 blank lines scrolls existing messages out of every
                    // player's chat view. The loop is the whole body of this if, so the else-if
                    // chain below still belongs to it.
                    if(itemName.equals(invItems.CHATCLEAR.getItemMeta().getDisplayName())) for(int i = 0; i < 1000; i++) Bukkit.broadcastMessage("");
                    else if (itemName.equals(invItems.GLOBALMUTE.getItemMeta().getDisplayName())) GlobalMute.toggle(player);
                    else if (itemName.equals(invItems.SLOWCHAT.getItemMeta().getDisplayName())) SlowChat.toggle(player);
                    else if (itemName.equals(invItems.CHATZENSUR.getItemMeta().getDisplayName())) {
                        // The title stays "Chat", so clicks on this sub-page still reach this
                        // case; that is why the CHATZENSUR_* branches sit here. UpdateTitle opens
                        // an empty inventory, so the slots not set here stay empty.
                        OpenAdminGui.inventory.UpdateTitle(INV_NAME + "Chat");
                        // Sub-page layout: buttons at 10, 11, 13, 15 and 16, DECO at 12 and 14
                        // between them, and Home at 26.
                        OpenAdminGui.inventory.setItem(0, invItems.DECO);
                        OpenAdminGui.inventory.setItem(1, invItems.DECO);
                        OpenAdminGui.inventory.setItem(7, invItems.DECO);
                        OpenAdminGui.inventory.setItem(8, invItems.DECO);
                        OpenAdminGui.inventory.setItem(9, invItems.DECO);
                        OpenAdminGui.inventory.setItem(12, invItems.DECO);
                        OpenAdminGui.inventory.setItem(14, invItems.DECO);
                        OpenAdminGui.inventory.setItem(17, invItems.DECO);
                        OpenAdminGui.inventory.setItem(18, invItems.DECO);
                        OpenAdminGui.inventory.setItem(19, invItems.DECO);
                        OpenAdminGui.inventory.setItem(25, invItems.DECO);
                        OpenAdminGui.inventory.setItem(10, invItems.CHATZENSUR_AKTIV);
                        OpenAdminGui.inventory.setItem(11, invItems.CHATZENSUR_ADD);
                        OpenAdminGui.inventory.setItem(13, invItems.CHATZENSUR_RESET);
                        OpenAdminGui.inventory.setItem(15, invItems.CHATZENSUR_REMOVE);
                        OpenAdminGui.inventory.setItem(16, invItems.CHATZENSUR_DEAKTIV);
                        OpenAdminGui.inventory.setItem(26, invItems.HOME_BUTTON);
                        OpenAdminGui.inventory.update();
                    } else if(itemName.equals(invItems.CHATZENSUR_ADD.getItemMeta().getDisplayName())) ZensurManager.add(player);
                    else if(itemName.equals(invItems.CHATZENSUR_REMOVE.getItemMeta().getDisplayName())) ZensurManager.remove(player);
                    else if(itemName.equals(invItems.CHATZENSUR_RESET.getItemMeta().getDisplayName())) ZensurManager.reset(player);
                    else if(itemName.equals(invItems.CHATZENSUR_AKTIV.getItemMeta().getDisplayName())) ZensurManager.aktiv(player);
                    else if(itemName.equals(invItems.CHATZENSUR_DEAKTIV.getItemMeta().getDisplayName())) ZensurManager.deaktiv(player);
                    break;
            }
        } catch (Exception ex){
            // The trace is printed and handling stops; a cancel set earlier in this click still
            // holds.
            ex.printStackTrace();
        }
    }

}
