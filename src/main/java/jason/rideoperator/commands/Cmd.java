/*
 * Handles one command for ride operation and dispatches on the number of arguments. With none, it
 * opens the menu of the ride whose region the player stands in, or falls back to a ride list or a
 * message. With three, it creates a ride config; with two, it teleports to a ride, removes it,
 * moves its stored position or sets one of two flags; with one, it prints a block of text lines
 * that includes the plugin version. Every permission node, subcommand word, config key and message
 * comes from a static text table that is decoded once at class load, using one of three decoders
 * per entry. Ride state lives in RideOp and in per-ride files from RideOpFileManager, and WG
 * supplies the regions at a location.
 */
package jason.rideoperator.commands;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import jason.rideoperator.Main;
import jason.rideoperator.listeners.RideOp;
import jason.rideoperator.utils.FileManager;
import jason.rideoperator.utils.MessageUtil;
import jason.rideoperator.utils.RideOpFileManager;
import jason.rideoperator.utils.WG;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Keeps no instance fields, so one instance can serve any number of calls; all text it uses is
 * read from the static string table.
 */
public class Cmd implements CommandExecutor {
    /**
     * Filled by initConstants so that constants[i] equals i for i from 0 to 74; for example,
     * constants[3] is 3, which is why the three-argument branch tests args.length against it.
     */
    private static int[] constants;
    /**
     * Holds 74 texts, at indexes 0 to 73, sized by constants[74]. An entry is null when its
     * cipher-based decoder caught an exception; a null at index 0 makes equalsIgnoreCase return
     * false, so onCommand would decline every call.
     */
    private static String[] strings;
    
    // Decodes a Base64 payload with a key derived from the digest of the given key text.
    private static String decryptCipher(final String data, final String key) {
        try {
            // Hashes the UTF-8 bytes of the key text and uses the whole digest as key material, so
            // the key length equals the digest length of the chosen algorithm.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // Mode value 2 is Cipher.DECRYPT_MODE, read through the index table, where
            // constants[2] is 2.
            instance.init(Cmd.constants[2], secretKeySpec);
            // Base64 is undone first, then the cipher output bytes are read back as UTF-8 text.
            return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, from algorithm lookup to bad padding, is printed and becomes a null
            // table entry instead of stopping class loading.
            ex.printStackTrace();
            return null;
        }
    }
    
    static {
        // initConstants must run first, because initStrings sizes and indexes the text table
        // through constants and the decoders read the cipher mode and key length from it. In the
        // other order, the static initializer would throw a NullPointerException.
        initConstants();
        initStrings();
    }
    
    // Index table used to address the string table.
    private static void initConstants() {
        (constants = new int[75])[0] = 0;
        // Each slot holds its own index, so the table adds no mapping. A new text needs a new slot
        // here and in initStrings, and slot 74 serves only as the size of the text table.
        Cmd.constants[1] = 1;
        Cmd.constants[2] = 2;
        Cmd.constants[3] = 3;
        Cmd.constants[4] = 4;
        Cmd.constants[5] = 5;
        Cmd.constants[6] = 6;
        Cmd.constants[7] = 7;
        Cmd.constants[8] = 8;
        Cmd.constants[9] = 9;
        Cmd.constants[10] = 10;
        Cmd.constants[11] = 11;
        Cmd.constants[12] = 12;
        Cmd.constants[13] = 13;
        Cmd.constants[14] = 14;
        Cmd.constants[15] = 15;
        Cmd.constants[16] = 16;
        Cmd.constants[17] = 17;
        Cmd.constants[18] = 18;
        Cmd.constants[19] = 19;
        Cmd.constants[20] = 20;
        Cmd.constants[21] = 21;
        Cmd.constants[22] = 22;
        Cmd.constants[23] = 23;
        Cmd.constants[24] = 24;
        Cmd.constants[25] = 25;
        Cmd.constants[26] = 26;
        Cmd.constants[27] = 27;
        Cmd.constants[28] = 28;
        Cmd.constants[29] = 29;
        Cmd.constants[30] = 30;
        Cmd.constants[31] = 31;
        Cmd.constants[32] = 32;
        Cmd.constants[33] = 33;
        Cmd.constants[34] = 34;
        Cmd.constants[35] = 35;
        Cmd.constants[36] = 36;
        Cmd.constants[37] = 37;
        Cmd.constants[38] = 38;
        Cmd.constants[39] = 39;
        Cmd.constants[40] = 40;
        Cmd.constants[41] = 41;
        Cmd.constants[42] = 42;
        Cmd.constants[43] = 43;
        Cmd.constants[44] = 44;
        Cmd.constants[45] = 45;
        Cmd.constants[46] = 46;
        Cmd.constants[47] = 47;
        Cmd.constants[48] = 48;
        Cmd.constants[49] = 49;
        Cmd.constants[50] = 50;
        Cmd.constants[51] = 51;
        Cmd.constants[52] = 52;
        Cmd.constants[53] = 53;
        Cmd.constants[54] = 54;
        Cmd.constants[55] = 55;
        Cmd.constants[56] = 56;
        Cmd.constants[57] = 57;
        Cmd.constants[58] = 58;
        Cmd.constants[59] = 59;
        Cmd.constants[60] = 60;
        Cmd.constants[61] = 61;
        Cmd.constants[62] = 62;
        Cmd.constants[63] = 63;
        Cmd.constants[64] = 64;
        Cmd.constants[65] = 65;
        Cmd.constants[66] = 66;
        Cmd.constants[67] = 67;
        Cmd.constants[68] = 68;
        Cmd.constants[69] = 69;
        Cmd.constants[70] = 70;
        Cmd.constants[71] = 71;
        Cmd.constants[72] = 72;
        Cmd.constants[73] = 73;
        Cmd.constants[74] = 74;
    }
    
    // DES variant: the key is the digest of the key text cut to 8 bytes.
    private static String decryptDes(final String data, final String key) {
        try {
            // Arrays.copyOf with constants[8], which is 8, keeps the first 8 digest bytes, the key
            // length DES takes; a 32-byte digest, for example, loses its last 24 bytes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), Cmd.constants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // Decrypts in mode 2, Cipher.DECRYPT_MODE, just as decryptCipher does.
            instance.init(Cmd.constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // As in decryptCipher, a failure leaves a null entry and a printed stack trace.
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * These small predicates take int flags. onCommand turns each boolean test into 1 or 0 before
     * passing it here, so isZero(x ? 1 : 0) reads as not x.
     */
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Loop bound test for decryptXor, a plain strict less-than.
     */
    private static boolean isLess(final int n, final int limit) {
        return n < limit;
    }
    
    /**
     * isNonZero(x ? 1 : 0) is simply x.
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    // Base64-decodes the data, then XORs it with the repeating key.
    private static String decryptXor(String data, final String key) {
        // Unlike the other two decoders, this one turns the Base64 bytes into text before the XOR,
        // so the key is applied per UTF-16 char, not per byte. It has no catch, so malformed
        // Base64 throws IllegalArgumentException, which surfaces from the static initializer as
        // ExceptionInInitializerError.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // keyIndex moves in step with i, and the modulo below wraps it so that a short key
        // repeats; with a 3-char key, for example, data index 4 uses key char 1.
        int keyIndex = Cmd.constants[0];
        final char[] dataChars = data.toCharArray();
        for (int length = dataChars.length, i = Cmd.constants[0]; isLess(i, length); ++i) {
            final char c = dataChars[i];
            // XOR is its own inverse: data char 0x41 with key char 0x03 gives 0x42, and 0x42 XOR
            // 0x03 gives back 0x41.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
    
    /**
     * Fills each slot from 0 to 73 once, at class load, choosing one of the three decoders per
     * entry. No other code in the class writes the private table, so onCommand only reads it.
     */
    private static void initStrings() {
        (strings = new String[Cmd.constants[74]])[Cmd.constants[0]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[1]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[2]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[3]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[4]] = decryptDes("", "");
        // The XOR decoder builds its result with String.valueOf on a StringBuilder, so entries it
        // fills are never null, unlike entries from the two cipher decoders.
        Cmd.strings[Cmd.constants[5]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[6]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[7]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[8]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[9]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[10]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[11]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[12]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[13]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[14]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[15]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[16]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[17]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[18]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[19]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[20]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[21]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[22]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[23]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[24]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[25]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[26]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[27]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[28]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[29]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[30]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[31]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[32]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[33]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[34]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[35]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[36]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[37]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[38]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[39]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[40]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[41]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[42]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[43]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[44]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[45]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[46]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[47]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[48]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[49]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[50]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[51]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[52]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[53]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[54]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[55]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[56]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[57]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[58]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[59]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[60]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[61]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[62]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[63]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[64]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[65]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[66]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[67]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[68]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[69]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[70]] = decryptDes("", "");
        Cmd.strings[Cmd.constants[71]] = decryptCipher("", "");
        Cmd.strings[Cmd.constants[72]] = decryptXor("", "");
        Cmd.strings[Cmd.constants[73]] = decryptCipher("", "");
    }
    
    /**
     * Compares args.length with entries of the index table; for example, isEqual(args.length,
     * constants[3]) is true for exactly three arguments.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    /**
     * Returns false only when the command name does not match strings[0], and Bukkit answers that
     * with the command's usage text. Every other path returns true, including unknown subcommands,
     * which end with no message. Dispatch is on args.length in the order 0, 3, 2, 1, and any other
     * count gets message 73.
     */
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (isNonZero(command.getName().equalsIgnoreCase(Cmd.strings[Cmd.constants[0]]) ? 1 : 0)) {
            if (isZero(args.length)) {
                // Checks run in this order: permission, then sender type, then RideOp.checkList().
                // A console sender with the permission gets message 3, and one without it gets
                // message 2.
                if (isZero(sender.hasPermission(Cmd.strings[Cmd.constants[1]]) ? 1 : 0)) {
                    sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(MessageUtil.Colorize(Cmd.strings[Cmd.constants[2]]))));
                    return Cmd.constants[1] != 0;
                }
                if (isZero(sender instanceof Player ? 1 : 0)) {
                    sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(MessageUtil.Colorize(Cmd.strings[Cmd.constants[3]]))));
                    return Cmd.constants[1] != 0;
                }
                // A true result from RideOp.checkList() stops the command with message 4 before
                // any region lookup.
                if (isNonZero(RideOp.checkList() ? 1 : 0)) {
                    sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(MessageUtil.Colorize(Cmd.strings[Cmd.constants[4]]))));
                    return Cmd.constants[1] != 0;
                }
                final Player player = (Player)sender;
                // WG.getRegionsIn gives the regions at the player's position. Each region id is
                // matched case-insensitively against the value that each ride config stores under
                // key 5.
                final List<ProtectedRegion> regionsIn = WG.getRegionsIn(player.getLocation());
                // found is an int flag, 0 or 1, because the loop conditions go through isZero. It
                // ends the outer loop once a menu opens, while the inner break leaves only the
                // ride loop.
                int found = Cmd.constants[0];
                final Iterator<ProtectedRegion> iterator = regionsIn.iterator();
                while (isNonZero(iterator.hasNext() ? 1 : 0) && isZero(found)) {
                    final String id = iterator.next().getId();
                    // Rides are scanned in RideOp.rides order for each region, so if a region fits
                    // several rides the first wins; if the player stands in several ride regions,
                    // the order of regions from WG decides.
                    final Iterator<String> rideIterator = RideOp.rides.iterator();
                    while (isNonZero(rideIterator.hasNext() ? 1 : 0)) {
                        final String ride = rideIterator.next();
                        if (isNonZero(id.equalsIgnoreCase(RideOpFileManager.getRideConfig(ride).getString(Cmd.strings[Cmd.constants[5]])) ? 1 : 0)) {
                            found = Cmd.constants[1];
                            // At most one menu opens per call, even if later regions would also
                            // match.
                            RideOp.openMenu(player, ride);
                            break;
                        }
                    }
                }
                if (isZero(found)) {
                    // FileManager.reloadConfig runs before the flag at key 6 is read, so the
                    // choice between listing all rides and sending message 7 uses the freshly
                    // reloaded config.
                    FileManager.getInstance().reloadConfig();
                    if (isNonZero(FileManager.getInstance().getConfig().getBoolean(Cmd.strings[Cmd.constants[6]]) ? 1 : 0)) {
                        RideOp.listRide(player);
                    }
                    else {
                        sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(MessageUtil.Colorize(Cmd.strings[Cmd.constants[7]]))));
                    }
                }
            }
            else if (isEqual(args.length, Cmd.constants[3])) {
                // With three arguments, args[0] is the subcommand, and args[1] and args[2] go into
                // the new ride config. The permission at index 8 is checked before the subcommand
                // word, so a caller without it gets message 9 whatever they typed.
                if (isZero(sender.hasPermission(Cmd.strings[Cmd.constants[8]]) ? 1 : 0)) {
                    sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(MessageUtil.Colorize(Cmd.strings[Cmd.constants[9]]))));
                    return Cmd.constants[1] != 0;
                }
                if (isNonZero(args[Cmd.constants[0]].equalsIgnoreCase(Cmd.strings[Cmd.constants[10]]) ? 1 : 0)) {
                    // Creation is refused with message 11 when RideOp.checkRide(args[2]) is true,
                    // while the two-argument actions refuse when it is false, so the same check
                    // gates the two branches in opposite directions.
                    if (isNonZero(RideOp.checkRide(args[Cmd.constants[2]]) ? 1 : 0)) {
                        sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(MessageUtil.Colorize(Cmd.strings[Cmd.constants[11]]))));
                        return Cmd.constants[1] != 0;
                    }
                    // Reuses message 3, the same text the no-argument branch sends to a console.
                    if (isZero(sender instanceof Player ? 1 : 0)) {
                        sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(MessageUtil.Colorize(Cmd.strings[Cmd.constants[3]]))));
                        return Cmd.constants[1] != 0;
                    }
                    final Player player = (Player)sender;
                    final RideOpFileManager rideConfig = RideOpFileManager.getRideConfig(args[Cmd.constants[2]]);
                    // Defaults go in as follows: args[2] at key 12 and args[1] at key 13, the
                    // player's x, y and z at keys 14 to 16, true at keys 17 and 18, table texts at
                    // keys 19, 21, 23 and 26, and false at keys 25 and 28.
                    rideConfig.addDefault(Cmd.strings[Cmd.constants[12]], args[Cmd.constants[2]]);
                    rideConfig.addDefault(Cmd.strings[Cmd.constants[13]], args[Cmd.constants[1]]);
                    // Only coordinates are stored; the world for later teleports comes from key 36
                    // of the main config, not from the ride file.
                    rideConfig.addDefault(Cmd.strings[Cmd.constants[14]], player.getLocation().getX());
                    rideConfig.addDefault(Cmd.strings[Cmd.constants[15]], player.getLocation().getY());
                    rideConfig.addDefault(Cmd.strings[Cmd.constants[16]], player.getLocation().getZ());
                    rideConfig.addDefault(Cmd.strings[Cmd.constants[17]], Cmd.constants[1] != 0);
                    rideConfig.addDefault(Cmd.strings[Cmd.constants[18]], Cmd.constants[1] != 0);
                    rideConfig.addDefault(Cmd.strings[Cmd.constants[19]], Cmd.strings[Cmd.constants[20]]);
                    rideConfig.addDefault(Cmd.strings[Cmd.constants[21]], Cmd.strings[Cmd.constants[22]]);
                    rideConfig.addDefault(Cmd.strings[Cmd.constants[23]], Cmd.strings[Cmd.constants[24]]);
                    rideConfig.addDefault(Cmd.strings[Cmd.constants[25]], Cmd.constants[0] != 0);
                    rideConfig.addDefault(Cmd.strings[Cmd.constants[26]], Cmd.strings[Cmd.constants[27]]);
                    rideConfig.addDefault(Cmd.strings[Cmd.constants[28]], Cmd.constants[0] != 0);
                    rideConfig.options().copyDefaults(Cmd.constants[1] != 0);
                    rideConfig.save();
                    // RideOp.addRide runs only after the file is saved, with the same name,
                    // args[2], that was used for the file lookup.
                    RideOp.addRide(args[Cmd.constants[2]]);
                    // This success message is not passed through MessageUtil.Colorize, unlike the
                    // error messages, so the table text is sent as it is.
                    sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(Cmd.strings[Cmd.constants[29]]).append(args[Cmd.constants[2]]).append(Cmd.strings[Cmd.constants[30]])));
                }
            }
            else if (isEqual(args.length, Cmd.constants[2])) {
                // The ride config for args[1] is fetched before any check, so the fetch happens
                // even when the permission or checkRide test below refuses.
                final RideOpFileManager rideConfig = RideOpFileManager.getRideConfig(args[Cmd.constants[1]]);
                // The word at index 31 is tested before the permission at index 37 and the
                // checkRide test, so neither of those gates this branch. A console sender gets
                // message 32.
                if (isNonZero(args[Cmd.constants[0]].equalsIgnoreCase(Cmd.strings[Cmd.constants[31]]) ? 1 : 0)) {
                    if (isZero(sender instanceof Player ? 1 : 0)) {
                        sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(MessageUtil.Colorize(Cmd.strings[Cmd.constants[32]]))));
                        return Cmd.constants[1] != 0;
                    }
                    final Player player = (Player)sender;
                    // The world name comes from key 36 of the main config, and
                    // Objects.requireNonNull throws NullPointerException if that key is unset. The
                    // x, y and z come from keys 33 to 35 of the ride file.
                    final Location location = new Location(Bukkit.getServer().getWorld(Objects.requireNonNull(FileManager.getInstance().getConfig().getString(Cmd.strings[Cmd.constants[36]]))), rideConfig.getDouble(Cmd.strings[Cmd.constants[33]]), rideConfig.getDouble(Cmd.strings[Cmd.constants[34]]), rideConfig.getDouble(Cmd.strings[Cmd.constants[35]]));
                    // The Location constructor without angles sets yaw and pitch to 0. Copying the
                    // yaw keeps the player's facing direction, while pitch stays 0.
                    location.setYaw(player.getLocation().getYaw());
                    player.teleport(location);
                    return Cmd.constants[1] != 0;
                }
                else if (isZero(sender.hasPermission(Cmd.strings[Cmd.constants[37]]) ? 1 : 0)) {
                    sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(MessageUtil.Colorize(Cmd.strings[Cmd.constants[38]]))));
                    return Cmd.constants[1] != 0;
                }
                else if (isZero(RideOp.checkRide(args[Cmd.constants[1]]) ? 1 : 0)) {
                    sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(MessageUtil.Colorize(Cmd.strings[Cmd.constants[39]]))));
                    return Cmd.constants[1] != 0;
                }
                else if (isNonZero(args[Cmd.constants[0]].equalsIgnoreCase(Cmd.strings[Cmd.constants[40]]) ? 1 : 0)) {
                    // Removal goes through RideOp.removeRide; the config fetched above is not
                    // touched on this path.
                    RideOp.removeRide(args[Cmd.constants[1]]);
                    sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(Cmd.strings[Cmd.constants[41]]).append(args[Cmd.constants[1]]).append(Cmd.strings[Cmd.constants[42]])));
                }
                else if (isNonZero(args[Cmd.constants[0]].equalsIgnoreCase(Cmd.strings[Cmd.constants[43]]) ? 1 : 0)) {
                    // Moving the stored position needs a player; a console sender gets message 44.
                    if (isZero(sender instanceof Player ? 1 : 0)) {
                        sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(MessageUtil.Colorize(Cmd.strings[Cmd.constants[44]]))));
                        return Cmd.constants[1] != 0;
                    }
                    final Player player = (Player)sender;
                    // Overwrites the coordinates with the player's current position at keys 45 to
                    // 47, then saves; the message ends with args[1].
                    rideConfig.set(Cmd.strings[Cmd.constants[45]], player.getLocation().getX());
                    rideConfig.set(Cmd.strings[Cmd.constants[46]], player.getLocation().getY());
                    rideConfig.set(Cmd.strings[Cmd.constants[47]], player.getLocation().getZ());
                    rideConfig.save();
                    sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(Cmd.strings[Cmd.constants[48]]).append(args[Cmd.constants[1]])));
                }
                else if (isNonZero(args[Cmd.constants[0]].equalsIgnoreCase(Cmd.strings[Cmd.constants[49]]) ? 1 : 0)) {
                    rideConfig.set(Cmd.strings[Cmd.constants[50]], Cmd.constants[1] != 0);
                    rideConfig.save();
                    sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(Cmd.strings[Cmd.constants[51]]).append(args[Cmd.constants[1]]).append(Cmd.strings[Cmd.constants[52]])));
                }
                else if (isNonZero(args[Cmd.constants[0]].equalsIgnoreCase(Cmd.strings[Cmd.constants[53]]) ? 1 : 0)) {
                    // Both flag branches write true, at keys 50 and 54, and save at once. A word
                    // matching none of the subcommands falls through and returns true without a
                    // message.
                    rideConfig.set(Cmd.strings[Cmd.constants[54]], Cmd.constants[1] != 0);
                    rideConfig.save();
                    sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(Cmd.strings[Cmd.constants[55]]).append(args[Cmd.constants[1]]).append(Cmd.strings[Cmd.constants[56]])));
                }
            }
            else if (isEqual(args.length, Cmd.constants[1])) {
                // With one argument, the permission at index 57 is checked first. Only the word at
                // index 59 produces output, and any other word ends with no message.
                if (isZero(sender.hasPermission(Cmd.strings[Cmd.constants[57]]) ? 1 : 0)) {
                    sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(MessageUtil.Colorize(Cmd.strings[Cmd.constants[58]]))));
                    return Cmd.constants[1] != 0;
                }
                if (isNonZero(args[Cmd.constants[0]].equalsIgnoreCase(Cmd.strings[Cmd.constants[59]]) ? 1 : 0)) {
                    final PluginDescriptionFile description = Main.getPlugin().getDescription();
                    sender.sendMessage(MessageUtil.Colorize(Cmd.strings[Cmd.constants[60]]));
                    sender.sendMessage(MessageUtil.Colorize(Cmd.strings[Cmd.constants[61]]));
                    sender.sendMessage(MessageUtil.Colorize(String.valueOf(new StringBuilder().append(Cmd.strings[Cmd.constants[62]]).append(description.getVersion()))));
                    sender.sendMessage(MessageUtil.Colorize(Cmd.strings[Cmd.constants[63]]));
                    sender.sendMessage(MessageUtil.Colorize(Cmd.strings[Cmd.constants[64]]));
                    sender.sendMessage(MessageUtil.Colorize(Cmd.strings[Cmd.constants[65]]));
                    sender.sendMessage(MessageUtil.Colorize(Cmd.strings[Cmd.constants[66]]));
                    sender.sendMessage(MessageUtil.Colorize(Cmd.strings[Cmd.constants[67]]));
                    sender.sendMessage(MessageUtil.Colorize(Cmd.strings[Cmd.constants[68]]));
                    sender.sendMessage(MessageUtil.Colorize(Cmd.strings[Cmd.constants[69]]));
                    sender.sendMessage(MessageUtil.Colorize(Cmd.strings[Cmd.constants[70]]));
                    sender.sendMessage(MessageUtil.Colorize(Cmd.strings[Cmd.constants[71]]));
                    sender.sendMessage(MessageUtil.Colorize(Cmd.strings[Cmd.constants[72]]));
                }
            }
            else {
                // Four or more arguments end up here and get message 73, with the prefix.
                sender.sendMessage(String.valueOf(new StringBuilder().append(Main.prefix).append(MessageUtil.Colorize(Cmd.strings[Cmd.constants[73]]))));
            }
            // Every matched command reports true, so Bukkit never prints its usage text for this
            // command.
            return Cmd.constants[1] != 0;
        }
        // False only for other command names.
        return Cmd.constants[0] != 0;
    }
}
