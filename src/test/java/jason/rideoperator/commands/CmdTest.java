/*
 * Checks that /rideop does nothing but send the usage line, both when the server dispatches it and
 * when the command is executed directly with a Cmd executor. An anonymous Player subclass records
 * every message it is sent, so the test can compare the full message list after each call. It also
 * confirms that the "a region ride" arguments leave the ride list empty.
 */
package jason.rideoperator.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jason.rideoperator.listeners.RideOp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class CmdTest
{
    // With the command name hidden, /rideop runs no subcommand: the player gets the usage line only.
    @Test
    void rideopIsHeldBackByTheHiddenCommandName(@TempDir File plugins) throws Exception
    {
        final Host host = new Host(plugins);
        // The ride list is static and outlives each test, so it is emptied first to make the final
        // checkList meaningful.
        RideOp.rides.clear();
        final List<String> messages = new ArrayList<>();
        final Player player = new Player("Tester", host.player.getLocation())
        {
            @Override
            public void sendMessage(String message)
            {
                messages.add(message);
            }
        };
        host.server.dispatchCommand(player, "rideop");
        assertEquals(List.of("/rideop"), messages);

        final PluginCommand command = host.plugin.getCommand("rideop");
        command.setExecutor(new Cmd());
        // Returning false makes Bukkit send the usage line again, which is why the message list
        // grows to two identical entries.
        assertFalse(command.execute(player, "rideop", new String[] { "a", "region", "ride" }));
        assertEquals(List.of("/rideop", "/rideop"), messages);
        // Still empty, so no ride was added by the three-argument call.
        assertTrue(RideOp.checkList());
    }
}
