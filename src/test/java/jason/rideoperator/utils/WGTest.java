/*
 * Tests the WG helpers on the stubbed WorldEdit and WorldGuard. regionFromSelection puts a
 * selection into the player's WorldEdit session and then asks WG.createRegion to turn it into a
 * named region. The first test builds a cuboid and a triangular polygon, then checks point lookups
 * at and just past their edges, lookups by name in any letter case, and removal. The second test
 * adds, checks, lists and removes an owner, then a member, on one region.
 */
package jason.rideoperator.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector2;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.regions.Polygonal2DRegion;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class WGTest
{
    private Player player;
    private World world;

    @BeforeEach
    void start(@TempDir File plugins) throws Exception
    {
        player = new Host(plugins).player;
        world = player.getWorld();
    }

    private ProtectedRegion regionFromSelection(Region selection, String name) throws Exception
    {
        // The session comes from the static WorldEdit instance, keyed by the player's UUID;
        // setting the selection here replaces any selection left from earlier.
        WorldEdit.getInstance().getSessionManager().get(BukkitAdapter.adapt(player)).setSelection(world, selection);
        return WG.createRegion(player, name);
    }

    @Test
    void regionsFromSelectionsAreFoundWhereTheyStandAndRemoved() throws Exception
    {
        // With a null selection the session throws IncompleteRegionException, and createRegion is
        // expected to give null.
        assertNull(regionFromSelection(null, "none"));
        // The corners are given highest first; CuboidRegion sorts them, so the region spans 0..10
        // on x and z and 60..70 on y.
        final ProtectedRegion station = regionFromSelection(new CuboidRegion(BlockVector3.at(10, 70, 10), BlockVector3.at(0, 60, 0)), "Station");
        final ProtectedRegion queue = regionFromSelection(new Polygonal2DRegion(List.of(BlockVector2.at(20, 0), BlockVector2.at(30, 0), BlockVector2.at(25, 10)), 60, 70), "Queue");

        // 10.5 and 10.9 fall in block (10, 70, 10), the top corner, which counts as inside.
        final Location corner = new Location(world, 10.5, 70, 10.9);
        assertEquals(List.of(station), WG.getRegionsIn(corner));
        // (25, 65, 3) is inside the triangle with corners (20,0), (30,0), (25,10) and inside the
        // height range 60..70.
        assertEquals(List.of(queue), WG.getRegionsIn(new Location(world, 25, 65, 3)));
        // Same column, but y 71 is above the polygon's top of 70.
        assertTrue(WG.getRegionsIn(new Location(world, 25, 71, 3)).isEmpty());
        // At z 9 the triangle spans only x 24.5 to 25.5, so x 21 lies outside.
        assertTrue(WG.getRegionsIn(new Location(world, 21, 65, 9)).isEmpty());
        // x 11 is just past the cuboid's edge at 10 and well short of the triangle.
        assertTrue(WG.getRegionsIn(new Location(world, 11, 65, 5)).isEmpty());

        // Names match in any letter case; getRegionfromString looks only at regions covering the
        // location, so "queue" is not found at the station corner, while
        // getRegionfromStringInWorld finds it anywhere in the world.
        assertSame(station, WG.getRegionfromString("STATION", corner));
        assertNull(WG.getRegionfromString("queue", corner));
        assertSame(queue, WG.getRegionfromStringInWorld("QUEUE", corner));
        assertNull(WG.getRegionfromStringInWorld("none", corner));

        assertTrue(WG.removeRegion(world, "station"));
        // Once the region is gone, a second removal returns false.
        assertFalse(WG.removeRegion(world, "station"));
        assertTrue(WG.getRegionsIn(corner).isEmpty());
    }

    @Test
    void ownersAndMembersAreAddedListedCheckedAndRemoved() throws Exception
    {
        final ProtectedRegion station = regionFromSelection(new CuboidRegion(BlockVector3.at(0, 60, 0), BlockVector3.at(10, 70, 10)), "Station");

        assertTrue(WG.addOwner(world, station, player));
        assertTrue(WG.isOwner(world, station, player));
        assertFalse(WG.isMember(world, station, player));
        // getOwners takes the player where the member and owner checks take a world.
        assertEquals(List.of(player.getUniqueId()), WG.getOwners(player, station));
        assertTrue(WG.removeOwner(world, station, player.getUniqueId()));
        assertFalse(WG.isOwner(world, station, player));

        assertTrue(WG.addMember(world, station, player));
        assertTrue(WG.isMember(world, station, player));
        assertEquals(List.of(player.getUniqueId()), WG.getMembers(world, station));
        assertTrue(WG.removeMember(world, station, player));
        // Removing the only member leaves the list empty.
        assertTrue(WG.getMembers(world, station).isEmpty());
    }
}
