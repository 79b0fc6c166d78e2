// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.potion;

public abstract class PotionEffectType {

    public static final PotionEffectType SLOW = new PotionEffectType() { };
}
