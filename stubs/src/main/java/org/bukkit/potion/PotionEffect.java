// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.potion;

import java.util.Arrays;
import java.util.List;

public class PotionEffect {

    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /**
     * Bukkit's equality also checks the ambient flag; here only these three.
     */
    private List<Object> state() {
        return Arrays.asList(type, duration, amplifier);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PotionEffect && state().equals(((PotionEffect) other).state());
    }

    @Override
    public int hashCode() {
        return state().hashCode();
    }
}
