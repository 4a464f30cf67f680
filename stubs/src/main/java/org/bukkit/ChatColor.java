// Stand-in for Bukkit's ChatColor: the colour and format codes the plugin uses, as section-sign codes.
package org.bukkit;

public enum ChatColor
{
    GREEN('a'), RED('c'), GOLD('6'), GRAY('7'), BOLD('l'), ITALIC('o'), RESET('r');

    public static final char COLOR_CHAR = '\u00A7';
    private static final String CODES = "0123456789abcdefklmnor";

    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "" + COLOR_CHAR + code;
    }

    // Turns each altColorChar that stands before a colour or format code into the section sign.
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate)
    {
        final char[] text = textToTranslate.toCharArray();
        for (int i = 0; i + 1 < text.length; i++)
        {
            final char code = Character.toLowerCase(text[i + 1]);
            if (text[i] == altColorChar && CODES.indexOf(code) >= 0)
            {
                text[i] = COLOR_CHAR;
                text[i + 1] = code;
            }
        }
        return new String(text);
    }
}
