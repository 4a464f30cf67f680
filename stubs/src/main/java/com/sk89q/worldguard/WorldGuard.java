// Stand-in for WorldGuard's main object: its platform.
package com.sk89q.worldguard;

import com.sk89q.worldguard.internal.platform.WorldGuardPlatform;

public class WorldGuard
{
    private static final WorldGuard instance = new WorldGuard();
    /**
     * The platform exists from the start here, while WorldGuard's own getPlatform throws until the
     * plugin has set a platform while enabling.
     */
    private final WorldGuardPlatform platform = new WorldGuardPlatform();

    public static WorldGuard getInstance()
    {
        return instance;
    }

    public WorldGuardPlatform getPlatform()
    {
        return platform;
    }
}
