/*
 * Round-trips a ride config through its file: defaults copied into it, a value set, then saved.
 * The cache is then cleared so the next lookup builds a new object that must read all three values
 * back from disk. Finally delete must remove the file and drop the cache entry.
 */
package jason.rideoperator.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class RideOpFileManagerTest
{
    @Test
    void savedSettingsAndCopiedDefaultsComeBackFromTheFileAndDeleteRemovesIt(@TempDir File plugins) throws Exception
    {
        final Host host = new Host(plugins);
        RideOpFileManager.removeConfigs();
        final RideOpFileManager config = RideOpFileManager.getRideConfig("Coaster");
        // The same name returns the same cached object until the cache is cleared.
        assertSame(config, RideOpFileManager.getRideConfig("Coaster"));
        config.addDefault("x", 12.5);
        config.addDefault("open", true);
        // With copyDefaults on, the defaults are saved to the file with the set value; the
        // reloaded config has no defaults of its own, so x and open must come from the file.
        config.options().copyDefaults(true);
        config.set("region", "station");
        config.save();

        final File file = new File(host.plugin.getDataFolder(), "rides/Coaster.yml");
        assertTrue(file.isFile());
        RideOpFileManager.removeConfigs();
        final RideOpFileManager loaded = RideOpFileManager.getRideConfig("Coaster");
        // A different object proves the values below were loaded from disk.
        assertNotSame(config, loaded);
        assertEquals(12.5, loaded.getDouble("x"));
        assertTrue(loaded.getBoolean("open"));
        assertEquals("station", loaded.getString("region"));

        loaded.delete();
        assertFalse(file.exists());
        // delete also removed the cache entry, so this lookup builds a new config.
        assertNotSame(loaded, RideOpFileManager.getRideConfig("Coaster"));
    }
}
