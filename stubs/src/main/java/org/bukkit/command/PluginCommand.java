// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.command;

public final class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Null until set; Bukkit falls back to the owning plug-in.
     */
    public CommandExecutor getExecutor() {
        return executor;
    }
}
