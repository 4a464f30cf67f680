// Stand-in for Bukkit's ItemFlag: what an item's tooltip may hide.
package org.bukkit.inventory;

public enum ItemFlag
{
    HIDE_ENCHANTS
}
