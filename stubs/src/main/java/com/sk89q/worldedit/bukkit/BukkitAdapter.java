// Stand-in for WorldEdit's BukkitAdapter: here WorldEdit works on the Bukkit player and world themselves.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.math.BlockVector3;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class BukkitAdapter
{
    public static Player adapt(Player player)
    {
        return player;
    }

    public static World adapt(World world)
    {
        return world;
    }

    public static BlockVector3 asBlockVector(Location location)
    {
        return BlockVector3.at(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }
}
