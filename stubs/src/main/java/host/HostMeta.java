// Stand-in for the server's item meta: one kind of meta for every item, held in memory.
package host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;

public class HostMeta implements SkullMeta, PotionMeta {

    private String name;
    private String owner;
    private List<String> lore;
    private final Map<Enchantment, Integer> enchants = new HashMap<>();
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private final List<PotionEffect> effects = new ArrayList<>();

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public void setDisplayName(String name) {
        this.name = name;
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public boolean setOwner(String owner) {
        this.owner = owner;
        // Always true here; Bukkit returns false for an owner name over 16 characters.
        return true;
    }

    @Override
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        return !Integer.valueOf(level).equals(enchants.put(ench, level));
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(Arrays.asList(itemFlags));
    }

    @Override
    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        // Ignores overwrite and appends even a type already present; Bukkit replaces that effect
        // when overwrite is true and otherwise returns false.
        return effects.add(effect);
    }

    @Override
    public HostMeta clone() {
        HostMeta copy = new HostMeta();
        copy.name = name;
        copy.owner = owner;
        copy.setLore(lore);
        copy.enchants.putAll(enchants);
        copy.flags.addAll(flags);
        copy.effects.addAll(effects);
        return copy;
    }

    private List<Object> state() {
        return Arrays.asList(name, owner, lore, enchants, flags, effects);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HostMeta && state().equals(((HostMeta) other).state());
    }

    @Override
    public int hashCode() {
        return state().hashCode();
    }
}
