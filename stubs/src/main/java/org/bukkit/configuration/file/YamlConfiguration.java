// Stand-in for Bukkit's YamlConfiguration: a FileConfiguration written and read as YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration
{
    public String saveToString()
    {
        final DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(dumperOptions).dump(saved());
    }

    public void loadFromString(String contents) throws InvalidConfigurationException
    {
        try
        {
            final Map<?, ?> map = new Yaml().load(contents);
            // Only top-level keys become paths; a nested map stays a single value, where Bukkit
            // makes it a section.
            if (map != null)
                map.forEach((key, value) -> set(String.valueOf(key), value));
        }
        catch (YAMLException | ClassCastException e)
        {
            throw new InvalidConfigurationException(e);
        }
    }

    // A file that does not exist yet gives an empty configuration.
    public static YamlConfiguration loadConfiguration(File file)
    {
        final YamlConfiguration config = new YamlConfiguration();
        try
        {
            if (file.exists())
                config.load(file);
        }
        catch (IOException | InvalidConfigurationException e)
        {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, e);
        }
        return config;
    }
}
