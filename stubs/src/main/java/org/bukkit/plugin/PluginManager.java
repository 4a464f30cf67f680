// Stand-in for Bukkit's plugin manager: enables and disables plugins, and hands events to listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    public List<JavaPlugin> getPlugins()
    {
        return plugins;
    }

    // As a server does, a plugin that fails to enable is logged and stays loaded.
    public void enablePlugin(JavaPlugin plugin)
    {
        plugins.add(plugin);
        Bukkit.getLogger().info("Enabling " + fullName(plugin));
        try
        {
            plugin.onEnable();
        }
        catch (Throwable e)
        {
            Bukkit.getLogger().log(Level.SEVERE, "Error occurred while enabling " + fullName(plugin), e);
        }
    }

    public void disablePlugin(JavaPlugin plugin)
    {
        Bukkit.getLogger().info("Disabling " + fullName(plugin));
        try
        {
            plugin.onDisable();
        }
        catch (Throwable e)
        {
            Bukkit.getLogger().log(Level.SEVERE, "Error occurred while disabling " + fullName(plugin), e);
        }
    }

    private static String fullName(Plugin plugin)
    {
        return plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion();
    }

    public void registerEvents(Listener listener, Plugin plugin)
    {
        // The plugin argument is ignored and listeners stay after their plugin is disabled; Bukkit
        // unregisters them on disable.
        listeners.add(listener);
    }

    // Hands the event to every @EventHandler method that takes its type.
    public void callEvent(Event event)
    {
        // Only public handler methods are found and priorities are ignored; Bukkit also calls
        // non-public handlers, in EventPriority order.
        for (Listener listener : new ArrayList<>(listeners))
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event))
                {
                    try
                    {
                        method.invoke(listener, event);
                    }
                    catch (InvocationTargetException | IllegalAccessException e)
                    {
                        Bukkit.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName(),
                                e instanceof InvocationTargetException ? e.getCause() : e);
                    }
                }
    }
}
