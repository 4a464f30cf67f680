/*
 * Gives each ride name one cached YamlConfiguration, read from rides/<ride>.yml under the plugin's
 * data folder when that file exists and empty otherwise. Callers share the cached object, so a
 * change is seen at once by everyone holding it, but it reaches disk only through save. delete
 * removes both the file and the cache entry. removeConfigs empties the whole cache, so the next
 * getRideConfig reads each file again. Load and save failures are logged and not thrown, which
 * leaves an empty or unsaved config.
 */
package jason.rideoperator.utils;

import jason.rideoperator.Main;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

// One ride's settings, kept in rides/<ride>.yml in the plugin's data folder.
public class RideOpFileManager extends YamlConfiguration
{
    /**
     * Keyed by the exact ride name, so names that differ only in case get separate objects and
     * separate files.
     */
    private static final Map<String, RideOpFileManager> configs = new HashMap<>();

    private final File file;

    private RideOpFileManager(String ride)
    {
        file = new File(new File(Main.getPlugin().getDataFolder(), "rides"), ride + ".yml");
        // With no file yet, the config starts empty; the file is first created by save.
        if (file.exists())
        {
            try
            {
                load(file);
            }
            catch (IOException | InvalidConfigurationException e)
            {
                // On a load failure the config keeps whatever the failed load left, and the caller
                // is not told.
                Bukkit.getLogger().severe("Could not load " + file + ": " + e);
            }
        }
    }

    public static RideOpFileManager getRideConfig(String ride)
    {
        return configs.computeIfAbsent(ride, RideOpFileManager::new);
    }

    public static void removeConfigs()
    {
        configs.clear();
    }

    // Writes the settings to the ride's file, making the folder when it is missing.
    public void save()
    {
        try
        {
            save(file);
        }
        catch (IOException e)
        {
            Bukkit.getLogger().severe("Could not save " + file + ": " + e);
        }
    }

    public void delete()
    {
        file.delete();
        // Removes the map entry whose value is this object, so the next getRideConfig for this
        // ride builds a fresh, empty config.
        configs.values().remove(this);
    }
}
