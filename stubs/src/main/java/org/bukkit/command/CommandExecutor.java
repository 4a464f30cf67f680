// Stand-in for Bukkit's CommandExecutor: what runs a command; false asks for the usage message.
package org.bukkit.command;

public interface CommandExecutor
{
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
