// Stand-in for Bukkit's ItemMeta: an item's name, lore, unbreakable mark, flags and damage.
package org.bukkit.inventory.meta;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Damageable
{
    private String displayName;
    private List<String> lore;
    private boolean unbreakable;
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private int damage;

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String name)
    {
        displayName = name;
    }

    public List<String> getLore()
    {
        // The lore list is kept and returned as given; Bukkit copies it both ways.
        return lore;
    }

    public void setLore(List<String> lore)
    {
        this.lore = lore;
    }

    public boolean isUnbreakable()
    {
        return unbreakable;
    }

    public void setUnbreakable(boolean unbreakable)
    {
        this.unbreakable = unbreakable;
    }

    public void addItemFlags(ItemFlag... itemFlags)
    {
        flags.addAll(Arrays.asList(itemFlags));
    }

    public int getDamage()
    {
        return damage;
    }

    public void setDamage(int damage)
    {
        this.damage = damage;
    }
}
