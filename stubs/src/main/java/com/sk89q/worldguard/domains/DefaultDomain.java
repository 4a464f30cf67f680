// Stand-in for WorldGuard's DefaultDomain: a region's owners or members, as player UUIDs.
package com.sk89q.worldguard.domains;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class DefaultDomain
{
    private final Set<UUID> players = new LinkedHashSet<>();

    public void addPlayer(UUID uniqueId)
    {
        players.add(uniqueId);
    }

    public void removePlayer(UUID uniqueId)
    {
        players.remove(uniqueId);
    }

    public boolean contains(UUID uniqueId)
    {
        return players.contains(uniqueId);
    }

    public Set<UUID> getUniqueIds()
    {
        return Set.copyOf(players);
    }
}
