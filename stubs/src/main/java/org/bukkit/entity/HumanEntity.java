// Stand-in for Bukkit's HumanEntity: someone who can have an inventory open.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity
{
    InventoryView openInventory(Inventory inventory);

    InventoryView getOpenInventory();
}
