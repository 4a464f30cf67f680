// Stand-in for Bukkit's PluginCommand: a plugin.yml command, run by its executor or else by its plugin.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command
{
    private final JavaPlugin owner;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, JavaPlugin owner)
    {
        super(name, usage);
        this.owner = owner;
    }

    public void setExecutor(CommandExecutor executor)
    {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args)
    {
        final boolean done = (executor != null ? executor : owner).onCommand(sender, this, label, args);
        if (!done)
            sender.sendMessage(getUsage().replace("<command>", label));
        return done;
    }
}
