// Stand-in for the WorldEdit plugin as the server loads it.
package com.sk89q.worldedit.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin
{
}
