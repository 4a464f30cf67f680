/*
 * Turns alternate color codes in text into Minecraft formatting, using the code character kept in
 * a one-element table built at class load.
 */
package jason.rideoperator.utils;

import org.bukkit.ChatColor;

public class MessageUtil
{
    private static int[] colorCharCode;
    
    static {
        initColorCharCode();
    }
    
    // Alternate color code character '&'
    private static void initColorCharCode() {
        MessageUtil.colorCharCode = new int[" ".length()];
        MessageUtil.colorCharCode[0] = 0xf6 ^ 0xc3 ^ (0x82 ^ 0x91);
    }
    
    public static String Colorize(final String text) {
        return ChatColor.translateAlternateColorCodes((char)MessageUtil.colorCharCode[0], text);
    }
}
