// Stand-in for Bukkit's ItemMeta: an item's name, lore, unbreakable mark and damage.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Damageable
{
    private String displayName;
    private List<String> lore;
    private boolean unbreakable;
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

    // No flag is ever added to an item here.
    public boolean hasItemFlag(ItemFlag flag)
    {
        return false;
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
