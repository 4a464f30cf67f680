// Stand-in for Bukkit's FileConfiguration: flat keys with values and defaults, kept in a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration
{
    /**
     * Paths are flat keys here, while Bukkit splits a path at each dot into nested sections.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();

    public static class Options
    {
        private boolean copyDefaults;

        public Options copyDefaults(boolean value)
        {
            copyDefaults = value;
            return this;
        }
    }

    public Options options()
    {
        return options;
    }

    public void addDefault(String path, Object value)
    {
        defaults.put(path, value);
    }

    public void set(String path, Object value)
    {
        if (value == null)
            values.remove(path);
        else
            values.put(path, value);
    }

    public Object get(String path)
    {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public String getString(String path)
    {
        final Object value = get(path);
        return value == null ? null : value.toString();
    }

    public double getDouble(String path)
    {
        final Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String path)
    {
        return isBoolean(path) && (Boolean) get(path);
    }

    public boolean isBoolean(String path)
    {
        return get(path) instanceof Boolean;
    }

    public List<String> getStringList(String path)
    {
        final List<String> list = new ArrayList<>();
        if (get(path) instanceof List)
            for (Object item : (List<?>) get(path))
                if (item != null)
                    list.add(item.toString());
        return list;
    }

    // The keys in file order; with copyDefaults, the defaults' keys come first, as they are saved.
    public Set<String> getKeys(boolean deep)
    {
        // deep is ignored, since there are no nested sections.
        return saved().keySet();
    }

    protected Map<String, Object> saved()
    {
        final Map<String, Object> all = new LinkedHashMap<>();
        if (options.copyDefaults)
            all.putAll(defaults);
        all.putAll(values);
        return all;
    }

    public void save(File file) throws IOException
    {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), saveToString());
    }

    public void load(File file) throws IOException, InvalidConfigurationException
    {
        loadFromString(Files.readString(file.toPath()));
    }

    public abstract String saveToString();

    public abstract void loadFromString(String contents) throws InvalidConfigurationException;
}
