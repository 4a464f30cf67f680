// Stand-in for WorldGuard's RegionManager: a world's regions by lowercase id, kept in memory.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.storage.StorageException;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RegionManager
{
    private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

    public void addRegion(ProtectedRegion region)
    {
        regions.put(region.getId(), region);
    }

    /**
     * Returns nothing here, while WorldGuard's removeRegion returns the set of removed regions and
     * also deals with the region's child regions.
     */
    public void removeRegion(String id)
    {
        regions.remove(id.toLowerCase());
    }

    public ProtectedRegion getRegion(String id)
    {
        return regions.get(id.toLowerCase());
    }

    public Map<String, ProtectedRegion> getRegions()
    {
        return Collections.unmodifiableMap(regions);
    }

    /**
     * Tests every region with its own contains, in insertion order, without the spatial index,
     * priorities or parent regions that WorldGuard uses.
     */
    public ApplicableRegionSet getApplicableRegions(BlockVector3 position)
    {
        final List<ProtectedRegion> applicable = new ArrayList<>();
        for (ProtectedRegion region : regions.values())
            if (region.contains(position))
                applicable.add(region);
        return new ApplicableRegionSet(applicable);
    }

    // The regions stay in memory: there is no storage to write to.
    public void save() throws StorageException
    {
    }
}
