// Stand-in for a Bukkit player: a named op with a location, who prints what a client would show.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements HumanEntity, OfflinePlayer, CommandSender
{
    private final String name;
    private final UUID uniqueId;
    private Location location;
    private InventoryView openInventory;

    public Player(String name, Location location)
    {
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    public UUID getUniqueId()
    {
        return uniqueId;
    }

    public Location getLocation()
    {
        // The stored Location itself is returned, so setYaw on it turns the player; Bukkit returns
        // a fresh copy.
        return location;
    }

    public World getWorld()
    {
        return location.getWorld();
    }

    public boolean teleport(Location location)
    {
        // The location is simply replaced and true returned; Bukkit fires a PlayerTeleportEvent,
        // which can cancel the move.
        this.location = location;
        return true;
    }

    // The host's player is an op, and an op holds every permission.
    public boolean hasPermission(String permission)
    {
        return true;
    }

    public void sendMessage(String message)
    {
        System.out.println("[" + name + "] " + message);
    }

    public InventoryView openInventory(Inventory inventory)
    {
        openInventory = new InventoryView(inventory, this);
        System.out.println("[" + name + "] opens inventory: " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++)
        {
            final ItemStack item = inventory.getItem(slot);
            if (item != null)
                System.out.println("  slot " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
        }
        return openInventory;
    }

    public InventoryView getOpenInventory()
    {
        return openInventory;
    }
}
