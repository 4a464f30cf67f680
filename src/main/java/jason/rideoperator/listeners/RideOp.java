/*
 * Keeps the ride names in a static list that loadList and saveList copy from and to the plugin
 * config key "rides", and builds two menus from it: the ride list and one panel for each ride,
 * whose items come from the boolean keys of that ride's RideOpFileManager config. onInventoryClick
 * tells the menus apart only by the view title, which is either LIST_TITLE or a ride name found in
 * the list. A click in either menu is cancelled. A click on a filled slot then opens that ride's
 * panel, or flips that setting, saves the ride file and reopens the panel. Each slot index is the
 * index in the rides list or in the switches list. The click handler relies on both lists being
 * rebuilt in the same order as when the menu was drawn.
 */
package jason.rideoperator.listeners;

import jason.rideoperator.utils.FileManager;
import jason.rideoperator.utils.ItemBuilder;
import jason.rideoperator.utils.RideOpFileManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

// The list of rides, a ride's operator panel, the ride list menu and the clicks in them.
public class RideOp implements Listener
{
    /**
     * The list menu is recognised only by this title, so clicks in any open inventory titled
     * "Rides" are cancelled and treated as list clicks.
     */
    private static final String LIST_TITLE = "Rides";

    /**
     * Public, static and shared by every caller; addRide does no duplicate check, so a name added
     * twice appears twice in the menu, and remove drops only the first copy.
     */
    public static List<String> rides = new ArrayList<>();

    public static void loadList()
    {
        // Wrapping the config's list in a new ArrayList gives a list that addRide and removeRide
        // can change, whatever list type the config hands back.
        rides = new ArrayList<>(FileManager.getInstance().getConfig().getStringList("rides"));
    }

    public static void saveList()
    {
        // Writes the whole current list over the "rides" key, so rides added or removed since
        // loadList reach the file only when this runs.
        FileManager.getInstance().getConfig().set("rides", rides);
        FileManager.getInstance().saveConfig();
    }

    // True when there is no ride.
    public static boolean checkList()
    {
        return rides.isEmpty();
    }

    public static boolean checkRide(String ride)
    {
        return rides.contains(ride);
    }

    public static void addRide(String ride)
    {
        rides.add(ride);
    }

    public static void removeRide(String ride)
    {
        rides.remove(ride);
        // delete removes the ride's YAML file and its cached config, so a ride added again later
        // starts with no settings.
        RideOpFileManager.getRideConfig(ride).delete();
    }

    // The panel: one item a switch (a boolean setting) of the ride, lime when on, red when off.
    public static void openMenu(Player player, String ride)
    {
        final RideOpFileManager config = RideOpFileManager.getRideConfig(ride);
        final List<String> switches = switches(config);
        // The ride name is the title, which is how onInventoryClick later finds the ride; for
        // example, 3 switches give slots(3) = 9, a single row.
        final Inventory inventory = Bukkit.createInventory(null, slots(switches.size()), ride);
        for (int slot = 0; slot < switches.size(); slot++)
        {
            final boolean on = config.getBoolean(switches.get(slot));
            // The item's slot equals the key's index in switches, which the click handler uses to
            // map a slot back to a key.
            ItemBuilder.createArmor(switches.get(slot), on ? "On" : "Off", "Click to switch", on ? Color.LIME : Color.RED, inventory, slot);
        }
        player.openInventory(inventory);
    }

    public static void listRide(Player player)
    {
        final Inventory inventory = Bukkit.createInventory(null, slots(rides.size()), LIST_TITLE);
        for (int slot = 0; slot < rides.size(); slot++)
            ItemBuilder.create(rides.get(slot), "Ride", "Click to open its panel", Material.MINECART, inventory, slot);
        player.openInventory(inventory);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event)
    {
        final String title = event.getView().getTitle();
        final Player player = (Player) event.getWhoClicked();
        // The raw slot counts the top menu first, so clicks in the player's own inventory get
        // numbers at or above the menu size and fail the bounds checks below.
        final int slot = event.getRawSlot();
        if (title.equals(LIST_TITLE))
        {
            // Cancelled before the bounds check, so clicks on empty slots or in the player's
            // inventory are blocked too.
            event.setCancelled(true);
            if (slot >= 0 && slot < rides.size())
                openMenu(player, rides.get(slot));
        }
        else if (checkRide(title))
        {
            event.setCancelled(true);
            final RideOpFileManager config = RideOpFileManager.getRideConfig(title);
            // Rebuilt from the same cached config in key order, so the index matches the panel
            // that was drawn, as long as the keys have not changed since.
            final List<String> switches = switches(config);
            if (slot >= 0 && slot < switches.size())
            {
                // Flips the stored value, writes it to the file, then reopens the panel so the
                // item colour shows the new state.
                config.set(switches.get(slot), !config.getBoolean(switches.get(slot)));
                config.save();
                openMenu(player, title);
            }
        }
    }

    // The ride's boolean settings, in file order.
    private static List<String> switches(RideOpFileManager config)
    {
        final List<String> switches = new ArrayList<>();
        // getKeys(false) gives only top-level keys, so booleans inside nested sections never
        // become switches, and non-boolean keys such as a region name are skipped.
        for (String key : config.getKeys(false))
            if (config.isBoolean(key))
                switches.add(key);
        return switches;
    }

    // Whole rows of nine slots, enough for the items.
    private static int slots(int items)
    {
        // Integer division always adds a row: 0 items give 9 slots, 8 give 9, 9 give 18, and 17
        // give 18.
        return (items / 9 + 1) * 9;
    }
}
