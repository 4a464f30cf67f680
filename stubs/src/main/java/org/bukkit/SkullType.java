// Stand-in for Bukkit's SkullType: the kind of head an old-style skull item shows.
package org.bukkit;

public enum SkullType
{
    PLAYER
}
