package jason.rideoperator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class StartTest
{
    // Enabling stops at the hidden config file name, after the data folder is made; the failures are logged, not thrown.
    @Test
    void hostLoadsMainFromPluginYmlEnablesAndStopsIt(@TempDir File plugins) throws Exception
    {
        final Host host = new Host(plugins);
        assertTrue(host.plugin instanceof Main);
        assertSame(host.plugin, Main.getPlugin());
        assertEquals(new File(plugins, "RideOperator"), host.plugin.getDataFolder());
        assertTrue(host.plugin.getDataFolder().isDirectory());
        host.stop();
    }
}
