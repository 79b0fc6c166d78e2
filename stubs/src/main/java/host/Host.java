// Stand-in for the server program: loads the plug-ins, then takes console lines (see the README).
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Host implements Server, PluginManager, ConsoleCommandSender {

    private final File folder;
    private final PrintStream out;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, HostPlayer> players = new LinkedHashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    /** Enables each plug-in of folder/plugins/*.jar and of the class path; all output goes to out. */
    public Host(File folder, PrintStream out) throws IOException {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
        File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, Host.class.getClassLoader());
            URL yml = loader.findResource("plugin.yml");
            if (yml != null) {
                enable(loader, yml);
            }
        }
        for (URL yml : Collections.list(Host.class.getClassLoader().getResources("plugin.yml"))) {
            enable(Host.class.getClassLoader(), yml);
        }
    }

    private void enable(ClassLoader loader, URL yml) {
        try (InputStream in = yml.openStream()) {
            PluginDescriptionFile description = new PluginDescriptionFile(in);
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
            plugin.init(description, new File(folder, "plugins/" + description.getName()));
            plugin.onEnable();
            plugins.add(plugin);
        } catch (Throwable e) {
            e.printStackTrace(out);
        }
    }

    /** Handles one console line; false once the line is stop. */
    public boolean line(String line) {
        String[] words = line.trim().split(" ");
        HostPlayer player = players.get(words[0]);
        try {
            if (words[0].equals("stop")) {
                return false;
            } else if (words[0].startsWith("/")) {
                command(this, words);
            } else if (words[0].equals("join") && words.length > 1) {
                players.put(words[1], new HostPlayer(words[1], out, Arrays.copyOfRange(words, 2, words.length)));
            } else if (player == null || words.length < 2) {
                out.println("Unknown line: " + line);
            } else if (words[1].startsWith("/")) {
                command(player, Arrays.copyOfRange(words, 1, words.length));
            } else if (words[1].equals("click")) {
                click(player, Integer.parseInt(words[2]));
            } else if (words[1].equals("chat")) {
                chat(player, line.trim().split(" ", 3)[2]);
            } else {
                out.println("Unknown line: " + line);
            }
        } catch (RuntimeException e) {
            e.printStackTrace(out);
        }
        return true;
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null) {
                // The boolean from onCommand is dropped and no permission check runs here; on a
                // Bukkit server the command's permission is tested first, and a false result sends
                // its usage text.
                command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command: /" + label);
    }

    private void click(HostPlayer player, int slot) {
        if (player.open == null) {
            player.print("has no inventory open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(player, player.open, slot);
        callEvent(event);
        if (!event.isCancelled() && event.getCurrentItem() != null) {
            player.print("took" + HostPlayer.slot(slot, event.getCurrentItem()));
            player.open.clear(slot);
        }
    }

    private void chat(HostPlayer player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        callEvent(event);
        if (!event.isCancelled()) {
            broadcastMessage("<" + player.getName() + "> " + event.getMessage());
        }
    }

    public HostPlayer getPlayer(String name) {
        return players.get(name);
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored, unlike Bukkit, where the inventory keeps it as its holder.
        return new HostInventory(size, title);
    }

    @Override
    public int broadcastMessage(String message) {
        // Goes to the console and every joined player with no permission check; Bukkit sends it
        // only to holders of bukkit.broadcast.user.
        out.println(message);
        for (HostPlayer player : players.values()) {
            player.sendMessage(message);
        }
        return players.size();
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // getMethods sees only public methods; Bukkit also registers non-public @EventHandler
        // methods declared on the listener's class.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new AbstractMap.SimpleEntry<>(listener, method));
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order and the annotation's priority and ignoreCancelled are
        // not read, whereas Bukkit orders them by EventPriority and skips ignoreCancelled handlers
        // for cancelled events.
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace(out);
                }
            }
        }
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Host host = new Host(new File("."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && host.line(line); line = in.readLine()) {
        }
        host.stop();
    }
}
