/*
 * Runs the plugin's lifecycle. The static initializer fills a numeric table and then a string
 * table, decrypting each string with one of three helpers, and then builds the chat prefix from
 * three of those strings. onEnable stores the plugin instance, sets up the shared FileManager
 * config with two defaults, loads the RideOp list, binds the command executor and registers
 * listeners. onDisable reloads and saves that config, removes the RideOp configs and saves the
 * RideOp list.
 */
package jason.rideoperator;

import jason.rideoperator.commands.Cmd;
import jason.rideoperator.listeners.RideOp;
import jason.rideoperator.utils.FileManager;
import jason.rideoperator.utils.RideOpFileManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	/**
	 * Built once in the static initializer and put in front of every console message sent from
	 * onEnable and onDisable.
	 */
	public static String prefix;
	/**
	 * Filled by initNumbers. Entries serve as the cipher mode, the DES key length, the XOR start
	 * index, the config flags and the size of the strings array.
	 */
	private static int[] numbers;
	/**
	 * Assigned only in onEnable, so getPlugin returns null before the server enables this plugin.
	 */
	public static Plugin pl;
	private static String[] strings;

	static {
		// The order matters: initStrings sizes its array from numbers[11], and every decrypt
		// helper reads numbers. The prefix then indexes strings, so it must come last.
		initNumbers();
		initStrings();
		prefix = strings[8] + ChatColor.RED + ChatColor.BOLD + strings[9] + ChatColor.RESET + ChatColor.GRAY + strings[10];
	}

	/**
	 * Hashes the key text, uses the whole digest as the key and opens the cipher in mode
	 * numbers[2]. It then Base64-decodes the input, decrypts it and reads the result as UTF-8. Any
	 * exception is printed and null is returned, so the caller's slot ends up null.
	 */
	private static String decryptWithCipher(final String encrypted, final String keyText) {
		try {
			final SecretKeySpec key = new SecretKeySpec(
					MessageDigest
							.getInstance("")
							.digest(keyText.getBytes(StandardCharsets.UTF_8)),
					""
			);
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(Main.numbers[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	// Base64-decodes the text and XORs it with the repeating key
	private static String decryptXor(final String encrypted, final String keyText) {
		String decoded = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] cArray = keyText.toCharArray();
		// The key index t starts at numbers[0] and advances once per character, taken modulo the
		// key length. With a three-character key, successive characters therefore use key
		// positions t%3, t+1%3 and so on, cycling through the key.
		int t = Main.numbers[0];
		for (final char k : decoded.toCharArray()) {
			sb.append((char) (k ^ cArray[t % cArray.length]));
			t++;
		}
		return String.valueOf(sb);
	}

	private static String decryptDes(final String encrypted, final String keyText) {
        try {
            final byte[] array;
            // Arrays.copyOf cuts the digest down to numbers[8] bytes, or pads it with zeros, to
            // give DES its fixed-length key.
            array = Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), Main.numbers[8]);
            final SecretKeySpec secretKeySpec = new SecretKeySpec(array, "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(Main.numbers[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            return null;
        }
	}

	public void onDisable() {
    	final ConsoleCommandSender console = Bukkit.getConsoleSender();
        console.sendMessage(Main.prefix + strings[6]);
        // Reloading from disk before saving means only what was read back from the file gets
        // written. In-memory config edits not saved earlier are dropped.
        FileManager.getInstance().reloadConfig();
        FileManager.getInstance().saveConfig();
        RideOpFileManager.removeConfigs();
        RideOp.saveList();
        console.sendMessage(Main.prefix + ChatColor.GREEN + strings[7]);
	}

	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getConsoleSender().sendMessage(Main.prefix + strings[0]);
		Main.pl = this;
		FileManager.getInstance().setup(this);
		// Adds two defaults: key strings[1] with value strings[2], and key strings[3] with the
		// boolean numbers[1] != 0. copyDefaults makes the saveConfig call below write any absent
		// default into the file.
		FileManager.getInstance().getConfig().addDefault(strings[1],strings[2]);
		FileManager.getInstance().getConfig().addDefault(strings[3],Main.numbers[1] != 0);
		FileManager.getInstance().getConfig().options().copyDefaults(Main.numbers[1] != 0);
		FileManager.getInstance().saveConfig();
		// Runs after FileManager.setup, so the config is loaded before RideOp reads its list.
		RideOp.loadList();
		// Bukkit's getCommand returns null for a command not declared in the plugin description.
		// requireNonNull turns that into an immediate NullPointerException during enable.
		Objects.requireNonNull(this.getCommand(Main.strings[4])).setExecutor(new Cmd());
		getServer().getPluginManager().registerEvents(new RideOp(), this);
		Bukkit.getConsoleSender().sendMessage(Main.prefix + ChatColor.GREEN + Main.strings[5]);
	}

	public static Plugin getPlugin() {
		return Main.pl;
	}

	/**
	 * Assigns only indices 0 to 10. Any slot whose decryption fails holds null and shows up as
	 * "null" when it is concatenated into a message.
	 */
	private static void initStrings() {
		strings = new String[numbers[11]];
        strings[0] = decryptDes("", "");
        strings[1] = decryptDes("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptXor("", "");
        strings[4] = decryptWithCipher("", "");
        strings[5] = decryptWithCipher("", "");
        strings[6] = decryptWithCipher("", "");
        strings[7] = decryptXor("", "");
        strings[8] = decryptWithCipher("", "");
        strings[9] = decryptXor("", "");
        strings[10] = decryptDes("", "");
	}

    private static void initNumbers() {
        (numbers = new int[12])[0] = (0x10 ^ 0x22) & ~(0x11 ^ 0x23);
        numbers[1] = " ".length();
        numbers[2] = "  ".length();
        numbers[3] = "   ".length();
        numbers[4] = 0x53 ^ 0x57;
        numbers[5] = 146 + 175 - 140 + 1 ^ 107 + 72 - 26 + 26;
        numbers[6] = 0x67 ^ 0x6d ^ (0x13 ^ 0x1f);
        numbers[7] = 0x13 ^ 0x7c ^ (0x27 ^ 0x4f);
        numbers[8] = 30 + 105 - 127 + 168 ^ 138 + 86 - 146 + 106;
        numbers[9] = 0x24 ^ 0x47 ^ (0xf0 ^ 0x9a);
        numbers[10] = 0xbc ^ 0xc1 ^ (0x25 ^ 0x52);
        numbers[11] = 0x7f ^ 0x25 ^ (0x61 ^ 0x30);
    }
}
