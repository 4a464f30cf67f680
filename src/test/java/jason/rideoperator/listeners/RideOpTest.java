/*
 * Exercises RideOp against the Host test server. Each test starts with an empty static ride list
 * and config cache and with a freshly registered listener. The tests open menus for host.player,
 * fire InventoryClickEvents through the plugin manager with click, and read the leather item
 * colours with colour. Together they cover the list rules, toggling a switch and persisting it to
 * the ride file, and moving from the list to a panel.
 */
package jason.rideoperator.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jason.rideoperator.utils.RideOpFileManager;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class RideOpTest
{
    private Host host;
    private Player player;

    @BeforeEach
    void start(@TempDir File plugins) throws Exception
    {
        host = new Host(plugins);
        player = host.player;
        RideOp.rides.clear();
        // Cached configs are static too, so a config from an earlier test could otherwise carry
        // its keys into this one.
        RideOpFileManager.removeConfigs();
        // Main.onEnable registers the listener after the point where the hidden strings stop it.
        host.server.getPluginManager().registerEvents(new RideOp(), host.plugin);
    }

    private InventoryClickEvent click(int slot)
    {
        // Built on the player's currently open view, so the event carries the title of whichever
        // menu was opened last and reaches the matching branch of onInventoryClick.
        final InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), slot);
        host.server.getPluginManager().callEvent(event);
        return event;
    }

    private Color colour(int slot)
    {
        return ((LeatherArmorMeta) player.getOpenInventory().getTopInventory().getItem(slot).getItemMeta()).getColor();
    }

    @Test
    void listRules()
    {
        assertTrue(RideOp.checkList());
        RideOp.addRide("Coaster");
        assertFalse(RideOp.checkList());
        assertTrue(RideOp.checkRide("Coaster"));
        assertFalse(RideOp.checkRide("Wheel"));

        // Saving creates rides/Coaster.yml, so the later check can see removeRide delete it.
        RideOpFileManager.getRideConfig("Coaster").save();
        final File file = new File(host.plugin.getDataFolder(), "rides/Coaster.yml");
        assertTrue(file.exists());
        RideOp.removeRide("Coaster");
        assertFalse(RideOp.checkRide("Coaster"));
        assertTrue(RideOp.checkList());
        assertFalse(file.exists());
    }

    @Test
    void panelShowsTheSwitchesAndAClickFlipsOneInTheFile()
    {
        RideOp.addRide("Coaster");
        final RideOpFileManager config = RideOpFileManager.getRideConfig("Coaster");
        // A string value, so switches skips it: only "open" (slot 0, lime) and "running" (slot 1,
        // red) become items, and slot 2 stays empty.
        config.set("region", "station");
        config.set("open", true);
        config.set("running", false);
        config.save();

        RideOp.openMenu(player, "Coaster");
        assertEquals("Coaster", player.getOpenInventory().getTitle());
        assertSame(Color.LIME, colour(0));
        assertSame(Color.RED, colour(1));
        assertNull(player.getOpenInventory().getTopInventory().getItem(2));

        // Slot 1 is "running", so the click flips it from false to true, saves it and reopens the
        // panel.
        assertTrue(click(1).isCancelled());
        // Clearing the cache makes the next getRideConfig read the file, so the assertion checks
        // what was written to disk, not the object in memory.
        RideOpFileManager.removeConfigs();
        assertTrue(RideOpFileManager.getRideConfig("Coaster").getBoolean("running"));
        // The reopened panel was drawn after the flip, so slot 1 is now lime.
        assertSame(Color.LIME, colour(1));
        // Slot 8 lies inside the nine-slot panel but past the two switches, so it is cancelled and
        // nothing is flipped.
        assertTrue(click(8).isCancelled());
    }

    @Test
    void rideListShowsEachRideAndAClickOpensItsPanel()
    {
        RideOp.addRide("Coaster");
        RideOp.addRide("Wheel");
        RideOp.listRide(player);
        final InventoryView list = player.getOpenInventory();
        assertEquals("Rides", list.getTitle());
        // ItemBuilder.create puts a gold colour code before the ride name.
        assertEquals(ChatColor.GOLD + "Coaster", list.getTopInventory().getItem(0).getItemMeta().getDisplayName());
        assertEquals(ChatColor.GOLD + "Wheel", list.getTopInventory().getItem(1).getItemMeta().getDisplayName());

        // Slot 1 maps to rides.get(1), "Wheel", so its panel opens with that title.
        assertTrue(click(1).isCancelled());
        assertEquals("Wheel", player.getOpenInventory().getTitle());
    }
}
