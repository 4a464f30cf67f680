// Stand-in for Bukkit's PluginDescriptionFile: a plugin's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
    private final String name;
    private final String version;
    private final String main;
    private final Map<String, Map<String, Object>> commands;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream)
    {
        final Map<String, Object> map = new Yaml().load(stream);
        // A missing key becomes the text "null"; Bukkit rejects a plugin.yml without name, version
        // or main.
        name = String.valueOf(map.get("name"));
        version = String.valueOf(map.get("version"));
        main = String.valueOf(map.get("main"));
        commands = map.containsKey("commands") ? (Map<String, Map<String, Object>>) map.get("commands") : Map.of();
    }

    public String getName()
    {
        return name;
    }

    public String getVersion()
    {
        return version;
    }

    public String getMain()
    {
        return main;
    }

    public Map<String, Map<String, Object>> getCommands()
    {
        return commands;
    }
}
