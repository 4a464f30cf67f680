// Stand-in for WorldGuard's ProtectedRegion: a lowercase id, owners, members and the blocks it covers.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.domains.DefaultDomain;

public abstract class ProtectedRegion
{
    private final String id;
    private final DefaultDomain owners = new DefaultDomain();
    private final DefaultDomain members = new DefaultDomain();

    protected ProtectedRegion(String id)
    {
        // Any id is accepted here; WorldGuard rejects an invalid id with IllegalArgumentException.
        this.id = id.toLowerCase();
    }

    public String getId()
    {
        return id;
    }

    public DefaultDomain getOwners()
    {
        return owners;
    }

    public DefaultDomain getMembers()
    {
        return members;
    }

    public abstract boolean contains(BlockVector3 position);
}
