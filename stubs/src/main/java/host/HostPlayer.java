// Stand-in for a player on the server: what he would see is printed, each line marked with his name.
package host;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class HostPlayer implements Player {

    private final String name;
    private final Set<String> permissions;
    private final PrintStream out;
    Inventory open;

    HostPlayer(String name, PrintStream out, String... permissions) {
        this.name = name;
        this.out = out;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    void print(String line) {
        out.println("[" + name + "] " + line);
    }

    static String slot(int index, ItemStack item) {
        return "  " + index + " " + item.getType() + " " + (item.getItemMeta() == null ? "" : item.getItemMeta().getDisplayName());
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        print(message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only the exact names given on join count; unlike Bukkit, there are no operator defaults
        // and no child permissions.
        return permissions.contains(permission);
    }

    @Override
    public Location getLocation() {
        // A fresh location, not the place where the player stands as in Bukkit.
        return new Location();
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + sound);
    }

    @Override
    public void setGameMode(GameMode mode) {
        print("gamemode " + mode);
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        open = inventory;
        print("inventory " + inventory.getName());
        ItemStack[] items = inventory.getContents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                print(slot(i, items[i]));
            }
        }
        return new InventoryView() { };
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent component) {
                String url = component.getClickEvent() == null ? "" : " <" + component.getClickEvent().getValue() + ">";
                print(component.toPlainText() + url);
            }
        };
    }
}
