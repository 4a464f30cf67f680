// Stand-in for Bukkit's ItemStack: an item type, durability and a meta that fits the type.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack
{
    private final Material type;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type)
    {
        this(type, 1, (short) 0);
    }

    /**
     * amount is ignored here.
     */
    public ItemStack(Material type, int amount, short damage)
    {
        this.type = type;
        this.durability = damage;
    }

    public Material getType()
    {
        return type;
    }

    public short getDurability()
    {
        return durability;
    }

    public void setDurability(short durability)
    {
        this.durability = durability;
    }

    public ItemMeta getItemMeta()
    {
        // Gives the stored meta, not a copy as Bukkit does, so edits apply without setItemMeta.
        if (meta == null)
            meta = type == Material.LEATHER_CHESTPLATE ? new LeatherArmorMeta()
                    : type == Material.LEGACY_SKULL_ITEM ? new SkullMeta() : new ItemMeta();
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta)
    {
        this.meta = meta;
        return true;
    }
}
