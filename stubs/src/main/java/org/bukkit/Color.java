// Stand-in for Bukkit's Color: the RGB colours the plugin uses for leather armour.
package org.bukkit;

public final class Color
{
    public static final Color LIME = new Color(0x00FF00);
    public static final Color RED = new Color(0xFF0000);

    private final int rgb;

    private Color(int rgb)
    {
        this.rgb = rgb;
    }

    public int asRGB()
    {
        return rgb;
    }
}
