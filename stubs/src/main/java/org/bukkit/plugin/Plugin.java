// Stand-in for Bukkit's Plugin: what the server knows of a plugin.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin
{
    File getDataFolder();

    PluginDescriptionFile getDescription();

    void onEnable();

    void onDisable();
}
