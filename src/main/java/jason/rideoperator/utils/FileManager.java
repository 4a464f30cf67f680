/*
 * Manages one YAML config file through a singleton created in the static initializer, after the
 * number and string tables are filled. setup creates the data folder and the file when they are
 * missing, then loads the YAML. getConfig, saveConfig and reloadConfig all act on that loaded
 * config and file, so setup must run first; until then config and cfile are null.
 */
package jason.rideoperator.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class FileManager
{
	Plugin plugin;
	FileConfiguration config;
	File cfile;
	/**
	 * Created once, after the tables it depends on. getInstance returns this same object on every
	 * call.
	 */
	static FileManager instance;
	private static int[] numbers;
    private static String[] strings;

	public PluginDescriptionFile getDesc() {
		return this.plugin.getDescription();
	}

	/**
	 * Uses the same scheme as the Blowfish helper, except the digest is cut to numbers[5] bytes
	 * for the fixed DES key size. On any exception it prints the trace and returns null.
	 */
	private static String decryptDes(String paramString, String paramString2)
	{
	    try
	      {
	        SecretKeySpec localSecretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(paramString2.getBytes(StandardCharsets.UTF_8)), numbers[5]), "DES");
	        Cipher localCipher = Cipher.getInstance("DES");
	        localCipher.init(numbers[2], localSecretKeySpec);
	        return new String(localCipher.doFinal(Base64.getDecoder().decode(paramString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	      }
	      catch (Exception localException)
	      {
	        localException.printStackTrace();
	      }
	    return null;
	  }
	/**
	 * Uses the full digest as the Blowfish key and decrypts in mode numbers[2]. Failures print a
	 * trace and yield null.
	 */
	private static String decryptBlowfish(String paramString, String paramString2)
	{
	    try
	      {
	        SecretKeySpec localSecretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(paramString2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
	        Cipher localCipher = Cipher.getInstance("Blowfish");
	        localCipher.init(numbers[2], localSecretKeySpec);
	        return new String(localCipher.doFinal(Base64.getDecoder().decode(paramString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	      }
	      catch (Exception localException)
	      {
	        localException.printStackTrace();
	      }
	    return null;
	  }

	public static FileManager getInstance()
	{
		return FileManager.instance;
	}

	public void setup(final Plugin p) {
		// A missing folder selects numbers[1], which is 1, so mkdir runs. mkdir creates only the
		// last path element, so the parent directory must already exist.
		if (p.getDataFolder().exists() ? (FileManager.numbers[0] != 0) : (FileManager.numbers[1] != 0)) {
			p.getDataFolder().mkdir();
		}
		this.cfile = new File(p.getDataFolder(), strings[0]);
		if (this.cfile.exists() ? (FileManager.numbers[0] != 0) : (FileManager.numbers[1] != 0)) {
			try {
				// If creation fails, the error is logged at severe level and setup continues.
				// loadConfiguration then yields an empty configuration for the missing file.
				this.cfile.createNewFile();
				Bukkit.getLogger().info(FileManager.strings[1]);
			}
			catch (IOException e) {
				Bukkit.getLogger().severe(FileManager.strings[2]);
			}
		}
		this.config = YamlConfiguration.loadConfiguration(this.cfile);
	}

	public FileConfiguration getConfig() {
		return this.config;
	}

	public void saveConfig() {
		try {
			this.config.save(this.cfile);
		}
		catch (IOException e) {
			// The save error is only logged in red and not rethrown, so callers cannot tell that
			// the save failed.
			Bukkit.getLogger().severe(new StringBuilder().append(ChatColor.RED).append(strings[3]).toString());
		}
	}

	public void reloadConfig() {
		// Replaces the in-memory config with the file's contents and discards unsaved changes.
		this.config = YamlConfiguration.loadConfiguration(this.cfile);
	}

	static {
		initNumbers();
		initStrings();
		FileManager.instance = new FileManager();
	}

	private static void initNumbers() {
		(FileManager.numbers = new int[6])[0] = (0x17 ^ 0x24 ^ (0x28 ^ 0x30)) & (77 + 175 - 150 + 89 ^ 114 + 100 - 134 + 68 ^ -" ".length());
		FileManager.numbers[1] = " ".length();
		FileManager.numbers[2] = "  ".length();
		FileManager.numbers[3] = "   ".length();
		FileManager.numbers[4] = 9 ^ 0x4e ^ (0x3c ^ 0x7f);
		FileManager.numbers[5] = 0x58 ^ 0x4a ^ (0x70 ^ 0x6a);
	}

	private static void initStrings() {
		// The array is sized by numbers[4], and its slots are addressed through numbers[0] to
		// numbers[3].
		strings = new String[FileManager.numbers[4]];
		FileManager.strings[FileManager.numbers[0]] = decryptBlowfish("", "");
		FileManager.strings[FileManager.numbers[1]] = decryptDes("", "");
		FileManager.strings[FileManager.numbers[2]] = decryptDes("", "");
		FileManager.strings[FileManager.numbers[3]] = decryptBlowfish("", "Iunac");
	}
}
