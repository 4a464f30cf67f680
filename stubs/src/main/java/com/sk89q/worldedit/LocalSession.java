// Stand-in for WorldEdit's LocalSession: the region a player has selected, and in which world.
package com.sk89q.worldedit;

import com.sk89q.worldedit.regions.Region;

import org.bukkit.World;

public class LocalSession
{
    private World selectionWorld;
    private Region selection;

    // What the player's selection wand does; a null region clears the selection.
    public void setSelection(World world, Region region)
    {
        selectionWorld = world;
        selection = region;
    }

    public World getSelectionWorld()
    {
        return selectionWorld;
    }

    public Region getSelection(World world) throws IncompleteRegionException
    {
        if (selection == null)
            throw new IncompleteRegionException();
        return selection;
    }
}
