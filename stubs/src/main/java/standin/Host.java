// Stand-in for a Minecraft server running this one plugin: it loads the plugin from plugin.yml on the
// classpath, enables it, and lets one op player, "Player" in world "world", type commands from standard
// input ("/" optional) or "click N" for slot N of the inventory the player has open. At end of input
// it disables the plugin.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Host
{
    public final Server server = new Server();
    public final Player player;
    public final JavaPlugin plugin;

    public Host(File pluginsFolder) throws IOException, ReflectiveOperationException
    {
        Bukkit.setServer(server);
        player = new Player("Player", new Location(server.createWorld("world"), 0, 64, 0));
        final PluginDescriptionFile description;
        try (InputStream stream = Host.class.getClassLoader().getResourceAsStream("plugin.yml"))
        {
            description = new PluginDescriptionFile(stream);
        }
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        pluginsFolder.mkdirs();
        plugin.init(server, description, new File(pluginsFolder, description.getName()));
        server.getPluginManager().enablePlugin(plugin);
    }

    public void type(String line)
    {
        if (line.startsWith("click "))
        {
            if (player.getOpenInventory() == null)
                player.sendMessage("No inventory is open.");
            else
                server.getPluginManager().callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(line.substring(6).trim())));
        }
        else if (!line.isEmpty())
            server.dispatchCommand(player, line.startsWith("/") ? line.substring(1) : line);
    }

    public void stop()
    {
        server.getPluginManager().disablePlugin(plugin);
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException
    {
        final Host host = new Host(new File("plugins"));
        final BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine())
        {
            System.out.println("> " + line);
            try
            {
                host.type(line.trim());
            }
            catch (NumberFormatException e)
            {
                host.player.sendMessage("Not a slot: " + line);
            }
        }
        host.stop();
    }
}
