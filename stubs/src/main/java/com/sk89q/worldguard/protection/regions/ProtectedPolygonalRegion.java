// Stand-in for WorldGuard's ProtectedPolygonalRegion: the block columns inside a polygon, between two heights.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector2;
import com.sk89q.worldedit.math.BlockVector3;

import java.util.List;

public class ProtectedPolygonalRegion extends ProtectedRegion
{
    private final List<BlockVector2> points;
    private final int minY;
    private final int maxY;

    public ProtectedPolygonalRegion(String id, List<BlockVector2> points, int minY, int maxY)
    {
        super(id);
        this.points = points;
        this.minY = minY;
        this.maxY = maxY;
    }

    // Even-odd rule: a ray from the column crosses the polygon's edges an odd number of times.
    public boolean contains(BlockVector3 position)
    {
        if (position.getY() < minY || position.getY() > maxY)
            return false;
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++)
        {
            final BlockVector2 a = points.get(i);
            final BlockVector2 b = points.get(j);
            if ((a.getZ() > position.getZ()) != (b.getZ() > position.getZ())
                    && position.getX() < a.getX() + (double) (b.getX() - a.getX()) * (position.getZ() - a.getZ()) / (b.getZ() - a.getZ()))
                inside = !inside;
        }
        return inside;
    }
}
