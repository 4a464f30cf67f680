// Stand-in for Bukkit's SkullMeta: the player whose head a skull shows.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta
{
    private String owner;

    public String getOwner()
    {
        return owner;
    }

    public boolean setOwner(String owner)
    {
        this.owner = owner;
        return true;
    }
}
