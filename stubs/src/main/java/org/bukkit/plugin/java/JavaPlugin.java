// Stand-in for Bukkit's JavaPlugin: a plugin's server, description, data folder and plugin.yml commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin, CommandExecutor
{
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    // What the server's plugin loader sets before the plugin is enabled.
    public final void init(Server server, PluginDescriptionFile description, File dataFolder)
    {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        // Only each command's usage is read from plugin.yml; aliases, permissions and descriptions
        // are ignored.
        description.getCommands().forEach((name, attributes) ->
                commands.put(name.toLowerCase(), new PluginCommand(name, attributes == null ? null : (String) attributes.get("usage"), this)));
    }

    public Server getServer()
    {
        return server;
    }

    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    public File getDataFolder()
    {
        return dataFolder;
    }

    public PluginCommand getCommand(String name)
    {
        return commands.get(name.toLowerCase());
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        return false;
    }
}
