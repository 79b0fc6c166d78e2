// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Called by the host before onEnable, with the plug-in's data folder. */
    public void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        this.configFile = new File(dataFolder, "config.yml");
        for (String name : description.getCommands().keySet()) {
            commands.put(name, new PluginCommand());
        }
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            // Prints to standard error; Bukkit logs the failure through the plug-in's logger.
            e.printStackTrace();
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
