/*
 * Static helpers that build a display item and put it straight into a given inventory slot, each
 * with a gold name, a two-line lore and hidden enchantments. At class load, the static block fills
 * an integer table first and then a string table. Every method reads its array sizes and indexes
 * from the integer table. The string table supplies lore prefixes, a name prefix and the values
 * that the string flag arguments are compared against. The variants differ in item type (leather
 * chestplate, legacy skull, or any material), in lore styling, and in whether unbreakable,
 * durability or damage are set.
 */
package jason.rideoperator.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder
{
    /**
     * Filled once by initInts and never changed afterwards; the string decoding and every create
     * method index through it, so it must be filled before anything else runs.
     */
    private static int[] intConstants;
    /**
     * Holds five decoded strings used as lore prefixes, a name prefix and the flag values that
     * decide unbreakability in createa and createDamage.
     */
    private static String[] stringConstants;
    static
    {
        // The order is required: initStrings sizes and indexes its array from intConstants, and
        // decodeXor starts its loop at intConstants[1], so reversing these calls would fail during
        // class initialization.
        initInts();
        initStrings();
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    // Decrypts a Base64 DES ciphertext with a key derived from the digest of the password
    private static String decryptDes(final String value, final String password) {
        try {
            // Arrays.copyOf cuts the digest to intConstants[6] bytes, or pads it with zeros, to
            // build the DES key.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), ItemBuilder.intConstants[6]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // intConstants[0] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ItemBuilder.intConstants[0], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // On any failure the slot gets null; a later equals against it is simply false, and
            // string concatenation prints it as "null".
            e.printStackTrace();
            return null;
        }
    }
    
    private static void initStrings() {
        // Five of the slots are filled below, addressed through intConstants[0] to [4].
        ItemBuilder.stringConstants = new String[ItemBuilder.intConstants[5]];
        ItemBuilder.stringConstants[ItemBuilder.intConstants[1]] = decodeXor("", "");
        ItemBuilder.stringConstants[ItemBuilder.intConstants[2]] = decodeXor("", "");
        // This is the only slot filled through DES; createa compares its flag argument against it.
        ItemBuilder.stringConstants[ItemBuilder.intConstants[0]] = decryptDes("", "");
        ItemBuilder.stringConstants[ItemBuilder.intConstants[3]] = decodeXor("", "");
        ItemBuilder.stringConstants[ItemBuilder.intConstants[4]] = decodeXor("", "");
    }
    
    /**
     * Lore lines are prefixed with stored strings: the first is gray then gray italic, the second
     * is reset then gray. A null unbreakableFlag throws NullPointerException at the equals call.
     */
    public static void createa(final String displayName, final String firstLine, final String secondLine, final Material material, final Inventory inventory, final int slot, final String unbreakableFlag) {
        final ItemStack itemStack = new ItemStack(material);
        final ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(ChatColor.GOLD + displayName);
        final String[] lore = new String[ItemBuilder.intConstants[0]];
        lore[ItemBuilder.intConstants[1]] = ChatColor.GRAY + ItemBuilder.stringConstants[ItemBuilder.intConstants[1]] + ChatColor.GRAY + ChatColor.ITALIC + firstLine;
        lore[ItemBuilder.intConstants[2]] = ChatColor.RESET + ItemBuilder.stringConstants[ItemBuilder.intConstants[2]] + ChatColor.RESET + ChatColor.GRAY + secondLine;
        itemMeta.setLore(Arrays.asList(lore));
        itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        // The match is exact and case-sensitive; the boolean is turned into 1 or 0 before the
        // nonzero test.
        if (isNonZero(unbreakableFlag.equals(ItemBuilder.stringConstants[ItemBuilder.intConstants[0]]) ? 1 : 0)) {
            // intConstants[2] is 1, so this always passes true.
            itemMeta.setUnbreakable(ItemBuilder.intConstants[2] != 0);
        }
        itemStack.setItemMeta(itemMeta);
        inventory.setItem(slot, itemStack);
    }
    
    /**
     * Dyes a leather chestplate with the given color and adds stringConstants[intConstants[4]]
     * before the name. The lore lines are used exactly as given, and the item is always made
     * unbreakable.
     */
    public static void createArmor(final String displayName, final String firstLine, final String secondLine, final Color color, final Inventory inventory, final int slot) {
        final ItemStack itemStack = new ItemStack(Material.LEATHER_CHESTPLATE);
        // The cast holds because a leather chestplate's meta is a LeatherArmorMeta.
        final LeatherArmorMeta leatherArmorMeta = (LeatherArmorMeta)itemStack.getItemMeta();
        leatherArmorMeta.setColor(color);
        leatherArmorMeta.setDisplayName(ChatColor.GOLD + ItemBuilder.stringConstants[ItemBuilder.intConstants[4]] + displayName);
        final String[] lore = new String[ItemBuilder.intConstants[0]];
        lore[ItemBuilder.intConstants[1]] = firstLine;
        lore[ItemBuilder.intConstants[2]] = secondLine;
        leatherArmorMeta.setLore(Arrays.asList(lore));
        leatherArmorMeta.setUnbreakable(ItemBuilder.intConstants[2] != 0);
        leatherArmorMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        itemStack.setItemMeta(leatherArmorMeta);
        inventory.setItem(slot, itemStack);
    }
    
    // Small integer constants: 2, 0, 1, 3, 4, 5, 8
    private static void initInts() {
        // Seven entries, indexes 0 to 6; every expression below is a fixed value worked out when
        // the class loads.
        ItemBuilder.intConstants = new int[7];
        ItemBuilder.intConstants[0] = "  ".length();
        ItemBuilder.intConstants[1] = (0xe7 ^ 0xa2) & ~(0xe2 ^ 0xa7);
        ItemBuilder.intConstants[2] = " ".length();
        ItemBuilder.intConstants[3] = "   ".length();
        ItemBuilder.intConstants[4] = 0x77 ^ 0x73;
        ItemBuilder.intConstants[5] = 168 + 56 - 60 + 8 ^ 44 + 126 - 82 + 81;
        ItemBuilder.intConstants[6] = 0x45 ^ 0x4d;
    }
    
    /**
     * Sets durability through the legacy ItemStack setter rather than through the meta, then
     * always marks the item unbreakable.
     */
    public static void createDurability(final String displayName, final String firstLine, final String secondLine, final Material type, final short durability, final Inventory inventory, final int slot) {
        final ItemStack itemStack = new ItemStack(type);
        itemStack.setDurability(durability);
        final ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(ChatColor.GOLD + displayName);
        final String[] lore = new String[ItemBuilder.intConstants[0]];
        lore[ItemBuilder.intConstants[1]] = ChatColor.GRAY + firstLine;
        lore[ItemBuilder.intConstants[2]] = ChatColor.GRAY + secondLine;
        itemMeta.setLore(Arrays.asList(lore));
        itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        itemMeta.setUnbreakable(ItemBuilder.intConstants[2] != 0);
        itemStack.setItemMeta(itemMeta);
        inventory.setItem(slot, itemStack);
    }
    
    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXor(String encoded, final String key) {
        // The input is Base64-decoded and read as UTF-8 text before the XOR. Each char is XORed
        // with the key char at keyIndex modulo the key length, so the key repeats: a 5-char input
        // with a 2-char key uses key chars 0,1,0,1,0.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // keyIndex and j both start at intConstants[1] (0) and rise together, so they stay equal.
        int keyIndex = ItemBuilder.intConstants[1];
        final char[] encodedChars = encoded.toCharArray();
        for (int length = encodedChars.length, j = ItemBuilder.intConstants[1]; isLessThan(j, length); ++j) {
            sb.append((char)(encodedChars[j] ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            "".length();
            if (-(0xC4 ^ 0xC0) > 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    /**
     * The plainest variant: gray lore, and the unbreakable state is left as it is.
     */
    public static void create(final String displayName, final String firstLine, final String secondLine, final Material type, final Inventory inventory, final int slot) {
        final ItemStack itemStack = new ItemStack(type);
        final ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(ChatColor.GOLD + displayName);
        final String[] lore = new String[ItemBuilder.intConstants[0]];
        lore[ItemBuilder.intConstants[1]] = ChatColor.GRAY + firstLine;
        lore[ItemBuilder.intConstants[2]] = ChatColor.GRAY + secondLine;
        itemMeta.setLore(Arrays.asList(lore));
        itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        itemStack.setItemMeta(itemMeta);
        inventory.setItem(slot, itemStack);
    }
    
    /**
     * Amount intConstants[2] (1) and the PLAYER ordinal as damage value select a player head in
     * the legacy item form; the owner name picks the skin.
     */
    public static void createSkull(final String displayName, final String firstLine, final String secondLine, final String owner, final Inventory inventory, final int slot) {
        final ItemStack itemStack = new ItemStack(Material.LEGACY_SKULL_ITEM, ItemBuilder.intConstants[2], (short)SkullType.PLAYER.ordinal());
        final SkullMeta skullMeta = (SkullMeta)itemStack.getItemMeta();
        skullMeta.setOwner(owner);
        skullMeta.setDisplayName(ChatColor.GOLD + displayName);
        final String[] lore = new String[ItemBuilder.intConstants[0]];
        lore[ItemBuilder.intConstants[1]] = ChatColor.GRAY + firstLine;
        lore[ItemBuilder.intConstants[2]] = ChatColor.GRAY + secondLine;
        skullMeta.setLore(Arrays.asList(lore));
        skullMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        itemStack.setItemMeta(skullMeta);
        inventory.setItem(slot, itemStack);
    }
    
    /**
     * Works like createa but with plain gray lore, and compares its flag against
     * stringConstants[intConstants[3]]. Casting the meta to Damageable throws ClassCastException
     * for item types whose meta lacks it.
     */
    public static void createDamage(final String displayName, final String firstLine, final String secondLine, final Material type, final Inventory inventory, final int slot, final int damage, final String unbreakableFlag) {
        final ItemStack itemStack = new ItemStack(type);
        final ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(ChatColor.GOLD + displayName);
        final String[] lore = new String[ItemBuilder.intConstants[0]];
        lore[ItemBuilder.intConstants[1]] = ChatColor.GRAY + firstLine;
        lore[ItemBuilder.intConstants[2]] = ChatColor.GRAY + secondLine;
        itemMeta.setLore(Arrays.asList(lore));
        itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        if (isNonZero(unbreakableFlag.equals(ItemBuilder.stringConstants[ItemBuilder.intConstants[3]]) ? 1 : 0)) {
            itemMeta.setUnbreakable(ItemBuilder.intConstants[2] != 0);
        }
        ((Damageable)itemMeta).setDamage(damage);
        // The damage was set on the meta copy, so it only reaches the stack once the meta is
        // written back here.
        itemStack.setItemMeta(itemMeta);
        inventory.setItem(slot, itemStack);
    }
    
    /**
     * Serves as the loop condition in decodeXor.
     */
    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
}
