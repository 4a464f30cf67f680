// Stand-in for WorldGuard's RegionContainer: one region manager a world.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;

public class RegionContainer
{
    private final Map<World, RegionManager> managers = new HashMap<>();

    public RegionManager get(World world)
    {
        return managers.computeIfAbsent(world, w -> new RegionManager());
    }
}
