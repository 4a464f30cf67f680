// Stand-in for the Bukkit server: its worlds, plugin manager, console, log and the plugins' commands.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
    private final Map<String, World> worlds = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final Logger logger = Logger.getAnonymousLogger();
    private final ConsoleCommandSender console = new ConsoleCommandSender()
    {
        public void sendMessage(String message)
        {
            logger.info(message);
        }

        public boolean hasPermission(String permission)
        {
            return true;
        }
    };

    public Server()
    {
        // Every log line goes to standard output, with the stack trace of a failure.
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler()
        {
            public void publish(LogRecord record)
            {
                System.out.println("[" + record.getLevel() + "] " + record.getMessage());
                if (record.getThrown() != null)
                    record.getThrown().printStackTrace(System.out);
            }

            public void flush()
            {
            }

            public void close()
            {
            }
        });
    }

    public World createWorld(String name)
    {
        // Bukkit's createWorld takes a WorldCreator; here a name is enough, and a world that
        // exists is returned.
        return worlds.computeIfAbsent(name, World::new);
    }

    public World getWorld(String name)
    {
        return worlds.get(name);
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender()
    {
        return console;
    }

    public Logger getLogger()
    {
        return logger;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine)
    {
        final String[] words = commandLine.trim().split("\\s+");
        // Commands are found by name alone, in plugin order; Bukkit's command map also matches
        // aliases and plugin-name prefixes.
        for (JavaPlugin plugin : pluginManager.getPlugins())
        {
            final PluginCommand command = plugin.getCommand(words[0]);
            if (command != null)
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        sender.sendMessage("Unknown command.");
        return false;
    }
}
