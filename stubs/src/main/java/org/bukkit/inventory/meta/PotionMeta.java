// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionEffect;

public interface PotionMeta extends ItemMeta {

    boolean addCustomEffect(PotionEffect effect, boolean overwrite);
}
