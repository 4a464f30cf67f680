/*
 * Puts one item from each ItemBuilder method into slots 0 to 5 of a nine-slot inventory, then
 * checks what every item shares: a gold-prefixed name ending in "Name" and two lore lines ending
 * in the given texts. It then checks what each kind adds: gray lore for create, colour and
 * unbreakable for the leather chestplate, durability, skull owner and damage value. The last
 * assertion checks colour-code translation in MessageUtil.Colorize.
 */
package jason.rideoperator.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

class ItemBuilderTest
{
    // Parts that come from hidden strings (some prefixes, the unbreakable flags of createa and createDamage) are not asserted.
    @Test
    void buildersPutTheirItemsInTheSlotAndColorizeTranslatesCodes()
    {
        final Inventory inventory = Bukkit.createInventory(null, 9, "Test");
        ItemBuilder.create("Name", "one", "two", Material.MINECART, inventory, 0);
        ItemBuilder.createa("Name", "one", "two", Material.MINECART, inventory, 1, "flag");
        ItemBuilder.createArmor("Name", "one", "two", Color.LIME, inventory, 2);
        ItemBuilder.createDurability("Name", "one", "two", Material.MINECART, (short) 7, inventory, 3);
        ItemBuilder.createSkull("Name", "one", "two", "Owner", inventory, 4);
        ItemBuilder.createDamage("Name", "one", "two", Material.MINECART, inventory, 5, 9, "flag");

        // startsWith and endsWith are used instead of equals because some builders put more text
        // between the colour code and the name or lore.
        for (int slot = 0; slot < 6; slot++)
        {
            final ItemMeta meta = inventory.getItem(slot).getItemMeta();
            assertTrue(meta.getDisplayName().startsWith(ChatColor.GOLD.toString()) && meta.getDisplayName().endsWith("Name"));
            assertEquals(2, meta.getLore().size());
            assertTrue(meta.getLore().get(0).endsWith("one") && meta.getLore().get(1).endsWith("two"));
        }
        final List<String> grayLore = List.of(ChatColor.GRAY + "one", ChatColor.GRAY + "two");
        assertEquals(ChatColor.GOLD + "Name", inventory.getItem(0).getItemMeta().getDisplayName());
        // create gives each lore line a gray colour code.
        assertEquals(grayLore, inventory.getItem(0).getItemMeta().getLore());

        final ItemStack armor = inventory.getItem(2);
        assertEquals(Material.LEATHER_CHESTPLATE, armor.getType());
        assertSame(Color.LIME, ((LeatherArmorMeta) armor.getItemMeta()).getColor());
        // Unlike create, the armour lore is expected with no colour code at all.
        assertEquals(List.of("one", "two"), armor.getItemMeta().getLore());
        assertTrue(armor.getItemMeta().isUnbreakable());

        // The short 7 passed to createDurability is read back as the item's durability, and the
        // item is also expected to be unbreakable.
        assertEquals(7, inventory.getItem(3).getDurability());
        assertTrue(inventory.getItem(3).getItemMeta().isUnbreakable());
        assertEquals(grayLore, inventory.getItem(3).getItemMeta().getLore());

        // createSkull is expected to use the legacy skull material with its owner set to the name
        // given.
        assertEquals(Material.LEGACY_SKULL_ITEM, inventory.getItem(4).getType());
        assertEquals("Owner", ((SkullMeta) inventory.getItem(4).getItemMeta()).getOwner());

        // The 9 passed to createDamage ends up as the Damageable meta's damage.
        assertEquals(9, ((Damageable) inventory.getItem(5).getItemMeta()).getDamage());

        // "&a" becomes green, the upper-case "&L" still becomes bold, and an "&" followed by a
        // space is kept as plain text.
        assertEquals(ChatColor.GREEN + "Go " + ChatColor.BOLD + "now & then", MessageUtil.Colorize("&aGo &Lnow & then"));
    }
}
