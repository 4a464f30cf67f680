/*
 * Wraps WorldEdit and WorldGuard calls for the plugin. It keeps the two plugin handles given to
 * setWorldEdit and setWorldGuard, turns a player's WorldEdit selection into a saved WorldGuard
 * region, and reads or edits region owners and members. The owner and member methods look up the
 * world's RegionManager and fetch the region again by its id, so an edit lands on the manager's
 * current copy rather than on the object the caller passed. Boolean results come from the shared
 * flags array read through intToBoolean, and each successful edit saves the manager at once.
 */
package jason.rideoperator.utils;

import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.regions.Polygonal2DRegion;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.managers.storage.StorageException;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedPolygonalRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class WG
{
    /**
     * Set only by setWorldEdit; hasWorldEdit reports whether it is non-null.
     */
    public static WorldEditPlugin wep = null;
    /**
     * Set only by setWorldGuard; hasWorldGuard reports whether it is non-null.
     */
    public static WorldGuardPlugin wgp = null;

    // 0 = true, 1 = false
    private static int[] flags = null;

    static
    {
        // Runs once when the class loads, before any static method, so the intToBoolean reads of
        // flags never meet a null array.
        initFlags();
    }

    /**
     * flags[0] holds 1, which intToBoolean turns into true, and flags[1] holds 0, which turns into
     * false; every boolean this class returns is read from one of these two slots.
     */
    private static void initFlags()
    {
        flags = new int[2];
        flags[0] = 1;
        flags[1] = 0;

    }

    /**
     * Casts the given plugin, so a plugin of another type throws ClassCastException; otherwise it
     * returns true from flags[0].
     */
    public static boolean setWorldEdit(Plugin worldEdit)
    {
        wep = (WorldEditPlugin) worldEdit;
        return intToBoolean(flags[0]);
    }

    public static boolean hasWorldEdit()
    {
        // With wep null this picks flags[1], which is 0, and returns false; once a handle is set
        // it returns true.
        return intToBoolean(isNotNull(wep) ? flags[0] : flags[1]);
    }

    public static boolean setWorldGuard(Plugin worldGuard)
    {
        wgp = (WorldGuardPlugin) worldGuard;
        return intToBoolean(flags[0]);
    }

    public static boolean hasWorldGuard()
    {
        return intToBoolean(isNotNull(wgp) ? flags[0] : flags[1]);
    }

    /**
     * Builds a region from the player's current WorldEdit selection, replacing any region already
     * named regionName in the player's world, then saves. It returns null when the selection is
     * incomplete, and a save failure propagates as StorageException.
     */
    public static ProtectedRegion createRegion(Player player, String regionName) throws StorageException
    {
        LocalSession playerSession = WorldEdit.getInstance().getSessionManager().get(BukkitAdapter.adapt(player));
        Region region = null;
        try
        {
            // The selection is read from the session's selection world, while the region manager
            // below comes from the player's current world, so the two worlds can differ.
            region = playerSession.getSelection(playerSession.getSelectionWorld());
        }
        catch (IncompleteRegionException e)
        {
            return null;
        }

        RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(player.getWorld()));

        // Removing first lets a name be reused, so the new region replaces the old one instead of
        // clashing with it.
        regionManager.removeRegion(regionName);

        ProtectedRegion r = null;
        // A polygon selection keeps its outline and its vertical bounds; any other selection shape
        // is stored as the cuboid spanned by its minimum and maximum points.
        if (region instanceof Polygonal2DRegion)
        {
            final Polygonal2DRegion polygonal2DRegion = (Polygonal2DRegion) region;
            final int minimumVert = polygonal2DRegion.getMinimumY();
            final int maximumVert = polygonal2DRegion.getMaximumY();
            r = new ProtectedPolygonalRegion(regionName, polygonal2DRegion.getPoints(), minimumVert, maximumVert);
        }
        else
            r = new ProtectedCuboidRegion(regionName, region.getMinimumPoint(), region.getMaximumPoint());

        regionManager.addRegion(r);
        regionManager.save();
        return r;
    }

    /**
     * Checks the player's UUID against the members of the manager's copy of the region, found by
     * id.
     */
    public static boolean isMember(World world, ProtectedRegion region, OfflinePlayer player)
    {
        final RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world));

        final ProtectedRegion protectedRegion = regionManager.getRegion(region.getId());
        final DefaultDomain members = protectedRegion.getMembers();

        return members.contains(player.getUniqueId());
    }

    /**
     * Removes the player's UUID from the members and saves. It returns true after a successful
     * save and false only when saving throws StorageException, with the in-memory removal already
     * done.
     */
    public static boolean removeMember(World world, ProtectedRegion region, OfflinePlayer player)
    {
        try
        {
            final RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world));

            final ProtectedRegion protectedRegion = regionManager.getRegion(region.getId());
            final DefaultDomain members = protectedRegion.getMembers();

            members.removePlayer(player.getUniqueId());

            regionManager.save();
            return intToBoolean(flags[0]);
        }
        catch (StorageException e)
        {
            return intToBoolean(flags[1]);
        }
    }

    /**
     * Works like removeMember but on owners, and takes a UUID directly so no OfflinePlayer is
     * needed.
     */
    public static boolean removeOwner(World world, ProtectedRegion region, UUID uniqueId)
    {
        try
        {
            final RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world));

            final ProtectedRegion protectedRegion = regionManager.getRegion(region.getId());
            final DefaultDomain owners = protectedRegion.getOwners();

            owners.removePlayer(uniqueId);

            regionManager.save();
            return intToBoolean(flags[0]);
        }
        catch (StorageException e)
        {
            return intToBoolean(flags[1]);
        }
    }

    /**
     * Uses the player's current world for the lookup, so the region must exist in that world; the
     * owner UUIDs are copied into a new list.
     */
    public static ArrayList<UUID> getOwners(Player player, ProtectedRegion region)
    {
        final World world = player.getWorld();
        final RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world));

        final ProtectedRegion protectedRegion = regionManager.getRegion(region.getId());
        final DefaultDomain owners = protectedRegion.getOwners();

        final ArrayList<UUID> uuids = new ArrayList<>();

        for (UUID uuid : owners.getUniqueIds())
            uuids.add(uuid);

        return uuids;
    }

    /**
     * Copies the UUID entries of the member domain into a new list.
     */
    public static ArrayList<UUID> getMembers(World world, ProtectedRegion region)
    {
        final RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world));

        final ProtectedRegion protectedRegion = regionManager.getRegion(region.getId());
        final DefaultDomain members = protectedRegion.getMembers();

        final ArrayList<UUID> uuids = new ArrayList<>();

        for (final UUID member : members.getUniqueIds())
            uuids.add(member);

        return uuids;
    }

    /**
     * Collects every region that applies at the block position of the location, after
     * asBlockVector converts it.
     */
    public static ArrayList<ProtectedRegion> getRegionsIn(Location location)
    {
        final ArrayList<ProtectedRegion> regions = new ArrayList<>();

        final RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(location.getWorld()));

        for (final ProtectedRegion region : regionManager.getApplicableRegions(BukkitAdapter.asBlockVector(location)))
            regions.add(region);

        return regions;
    }

    /**
     * Checks the player's UUID against the owners of the manager's copy of the region, found by
     * id.
     */
    public static boolean isOwner(World world, ProtectedRegion region, OfflinePlayer player)
    {
        final RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world));

        final ProtectedRegion protectedRegion = regionManager.getRegion(region.getId());
        final DefaultDomain owners = protectedRegion.getOwners();

        return owners.contains(player.getUniqueId());
    }

    /**
     * Adds the player's UUID to the owners and saves; it returns true after the save and false if
     * saving throws.
     */
    public static boolean addOwner(World world, ProtectedRegion region, OfflinePlayer player)
    {
        try
        {
            final RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world));

            final ProtectedRegion protectedRegion = regionManager.getRegion(region.getId());
            final DefaultDomain owners = protectedRegion.getOwners();

            owners.addPlayer(player.getUniqueId());

            regionManager.save();
            return intToBoolean(flags[0]);
        }
        catch (StorageException e)
        {
            return intToBoolean(flags[1]);
        }
    }

    /**
     * Adds the player's UUID to the members and saves; it returns true after the save and false if
     * saving throws.
     */
    public static boolean addMember(World world, ProtectedRegion region, OfflinePlayer player)
    {
        try
        {
            final RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world));

            final ProtectedRegion protectedRegion = regionManager.getRegion(region.getId());
            final DefaultDomain members = protectedRegion.getMembers();

            members.addPlayer(player.getUniqueId());

            regionManager.save();
            return intToBoolean(flags[0]);
        }
        catch (StorageException e)
        {
            return intToBoolean(flags[1]);
        }
    }

    /**
     * Searches only the regions covering the location, compares ids without case and returns the
     * first match or null. For example, "Coaster" matches id "coaster" only while the location
     * lies inside that region.
     */
    public static ProtectedRegion getRegionfromString(String regionName, Location location)
    {
        final RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(location.getWorld()));

        final ApplicableRegionSet applicableRegionSet = regionManager.getApplicableRegions(BukkitAdapter.asBlockVector(location));
        Iterator<ProtectedRegion> iterator = applicableRegionSet.iterator();
        while (iterator.hasNext())
        {
            ProtectedRegion region = iterator.next();
            if (regionName.equalsIgnoreCase(region.getId()))
                return region;
        }
        return null;
    }

    /**
     * Looks the name up in the whole world's region map instead, ignoring the location's position.
     * The name is lowercased first, so "Coaster" is looked up under the key "coaster".
     */
    public static ProtectedRegion getRegionfromStringInWorld(String regionName, Location location)
    {
        final String lowercaseRegionName = regionName.toLowerCase();
        final RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(location.getWorld()));

        return regionManager.getRegions().get(lowercaseRegionName);
    }

    /**
     * Returns false without saving when no region has that id, true after removal and save, and
     * false if saving throws. The id is used as given, with no lowercasing here.
     */
    public static boolean removeRegion(World world, String lowercaseRegionName)
    {
        try
        {
            final RegionManager regionManager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world));
            final ProtectedRegion region = regionManager.getRegion(lowercaseRegionName);
            if (isNull(region))
                return intToBoolean(flags[1]);
            regionManager.removeRegion(lowercaseRegionName);
            regionManager.save();
            return intToBoolean(flags[0]);
        }
        catch (StorageException e)
        {
            return intToBoolean(flags[1]);
        }
    }

    /**
     * Any non-zero value maps to true, so flags[0] (1) gives true and flags[1] (0) gives false.
     */
    private static boolean intToBoolean(int value)
    {
        return value != 0;
    }

    private static boolean isNotNull(Object object)
    {
        return !isNull(object);
    }

    private static boolean isNull(Object object)
    {
        return object == null;
    }
}
