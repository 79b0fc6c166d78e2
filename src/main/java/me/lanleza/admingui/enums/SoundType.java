/*
 * Ties each of two sound kinds to one Bukkit Sound, read through getSound.
 */
package me.lanleza.admingui.enums;

import org.bukkit.Sound;

public enum SoundType {

    CLICK(Sound.CLICK),
    ENTER(Sound.CHEST_OPEN);

    private final Sound sound;

    SoundType(Sound sound) {
        this.sound = sound;
    }

    public Sound getSound() {
        return sound;
    }

}
