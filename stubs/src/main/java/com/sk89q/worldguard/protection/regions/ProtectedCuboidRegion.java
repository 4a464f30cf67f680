// Stand-in for WorldGuard's ProtectedCuboidRegion: a box, its corners included.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;

public class ProtectedCuboidRegion extends ProtectedRegion
{
    private final BlockVector3 min;
    private final BlockVector3 max;

    /**
     * The corners are kept as given, so a min above max on any axis leaves the box empty;
     * WorldGuard's ProtectedCuboidRegion sorts the two points into minimum and maximum.
     */
    public ProtectedCuboidRegion(String id, BlockVector3 min, BlockVector3 max)
    {
        super(id);
        this.min = min;
        this.max = max;
    }

    public boolean contains(BlockVector3 position)
    {
        return position.getX() >= min.getX() && position.getX() <= max.getX()
                && position.getY() >= min.getY() && position.getY() <= max.getY()
                && position.getZ() >= min.getZ() && position.getZ() <= max.getZ();
    }
}
