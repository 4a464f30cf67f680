// Stand-in for WorldEdit's SessionManager: one session a player, kept by UUID.
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.LocalSession;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class SessionManager
{
    private final Map<UUID, LocalSession> sessions = new HashMap<>();

    public LocalSession get(Player player)
    {
        return sessions.computeIfAbsent(player.getUniqueId(), uuid -> new LocalSession());
    }
}
