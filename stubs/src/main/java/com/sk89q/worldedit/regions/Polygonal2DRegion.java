// Stand-in for WorldEdit's Polygonal2DRegion: a polygon of block columns between two heights.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.math.BlockVector2;
import com.sk89q.worldedit.math.BlockVector3;

import java.util.List;

public class Polygonal2DRegion implements Region
{
    private final List<BlockVector2> points;
    private final int minY;
    private final int maxY;

    /**
     * WorldEdit's Polygonal2DRegion constructors also take a world; this stub takes none, and its
     * regions have no contains check or block iteration.
     */
    public Polygonal2DRegion(List<BlockVector2> points, int minY, int maxY)
    {
        this.points = points;
        this.minY = Math.min(minY, maxY);
        this.maxY = Math.max(minY, maxY);
    }

    public List<BlockVector2> getPoints()
    {
        return points;
    }

    public int getMinimumY()
    {
        return minY;
    }

    public int getMaximumY()
    {
        return maxY;
    }

    public BlockVector3 getMinimumPoint()
    {
        return BlockVector3.at(points.stream().mapToInt(BlockVector2::getX).min().orElse(0), minY, points.stream().mapToInt(BlockVector2::getZ).min().orElse(0));
    }

    public BlockVector3 getMaximumPoint()
    {
        return BlockVector3.at(points.stream().mapToInt(BlockVector2::getX).max().orElse(0), maxY, points.stream().mapToInt(BlockVector2::getZ).max().orElse(0));
    }
}
