/*
 * Plugin entry point. onEnable first stores the running plugin in the static instance, so command
 * and listener classes can reach the shared message strings and the updater. It then prints a
 * console banner with the update check between its lines, binds three commands to their executors,
 * registers four listeners, and finally writes config defaults.
 */
package me.lanleza.admingui;

import me.lanleza.admingui.command.AddCommand;
import me.lanleza.admingui.command.OpenAdminGui;
import me.lanleza.admingui.command.RemoveCommand;
import me.lanleza.admingui.events.ClickEvent;
import me.lanleza.admingui.events.GlobalMute;
import me.lanleza.admingui.events.SlowChat;
import me.lanleza.admingui.events.ZensurEvent;
import me.lanleza.admingui.utils.Updater;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Holds null until onEnable runs; every other class reads prefixes, messages and the updater
     * through it.
     */
    public static Main instance;

    /**
     * GUI titles are built as this prefix plus a page name, and ClickEvent.INV_NAME holds the same
     * text to recognise them, so the two must stay equal.
     */
    public final String PREFIX = "§6•§e● Admin§7-§6§lGUI §7» ";
    public final String NOPERMS = "§4•§c● Admin§7-§c§lGUI §7» Dafür hast du keine Berechtigung!";
    public final String NOCONSOLE = "§7[§cAdmin§7-§c§lGUI§7] Du musst ein Spieler sein um dies nutzen zu können!";
    public final String CONSOLE = "§7[§eAdmin§7-§6§lGUI§7] ";
    public final String HEADER = "§7§m---------§r§7» §eAdmin§7-§eGUI §7«§7§m---------";
    public final String FOOTER = "§7§m-------------------------------";

    public Updater updater;

    public void onEnable(){
        instance = this;
        updater = new Updater("AdminGUI", "https://www.spigotmc.org/resources/admingui-1-8-1-13.66383/", getDescription().getVersion());

        Bukkit.getConsoleSender().sendMessage(HEADER.replace("»", ">").replace("«", "<"));
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage(CONSOLE + "§aAdmin Gui Geladen...");
        updater.updateFound();
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage(FOOTER);

        // Each of these names must be declared in the plugin's description; otherwise getCommand
        // returns null and enabling fails on this line.
        getCommand("admin").setExecutor(new OpenAdminGui());
        getCommand("add").setExecutor(new AddCommand());
        getCommand("remove").setExecutor(new RemoveCommand());

        Bukkit.getPluginManager().registerEvents(new ClickEvent(), this);
        Bukkit.getPluginManager().registerEvents(new GlobalMute(), this);
        Bukkit.getPluginManager().registerEvents(new SlowChat(), this);
        Bukkit.getPluginManager().registerEvents(new ZensurEvent(), this);

        // copyDefaults(true) merges the default values into the loaded config, and saveConfig then
        // writes the result to disk, which ZensurEvent later reads.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public void onDisable(){

    }

}
