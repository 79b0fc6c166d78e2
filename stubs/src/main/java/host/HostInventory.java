// Stand-in for the server's chest inventory: a title and its slots, held in memory.
package host;

import java.util.Arrays;
import java.util.HashMap;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class HostInventory implements Inventory {

    private final String title;
    private final ItemStack[] slots;

    public HostInventory(int size, String title) {
        this.title = title;
        this.slots = new ItemStack[size];
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            // Each item goes whole into the first empty slot; unlike Bukkit, nothing is merged
            // into a partial stack of a similar item.
            int free = Arrays.asList(slots).indexOf(null);
            if (free < 0) {
                left.put(i, items[i]);
            } else {
                slots[free] = items[i];
            }
        }
        return left;
    }

    @Override
    public ItemStack[] getContents() {
        return slots.clone();
    }

    @Override
    public void setContents(ItemStack[] items) {
        if (items.length > slots.length) {
            throw new IllegalArgumentException("Invalid inventory size; expected " + slots.length + " or less");
        }
        clear();
        System.arraycopy(items, 0, slots, 0, items.length);
    }

    @Override
    public void clear(int index) {
        slots[index] = null;
    }

    @Override
    public void clear() {
        Arrays.fill(slots, null);
    }
}
