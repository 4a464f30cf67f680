// Stand-in for the Bukkit API's static entry point: hands out the server that the host set.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit
{
    private static Server server;

    public static void setServer(Server server)
    {
        Bukkit.server = server;
    }

    public static Server getServer()
    {
        return server;
    }

    public static ConsoleCommandSender getConsoleSender()
    {
        return server.getConsoleSender();
    }

    public static Logger getLogger()
    {
        return server.getLogger();
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title)
    {
        return new Inventory(size, title);
    }
}
