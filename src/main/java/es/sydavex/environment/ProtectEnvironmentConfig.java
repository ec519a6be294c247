package es.sydavex.environment;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Wraps config.yml in the plugin data folder. String getters translate '&' colour codes before
 * returning.
 */
public class ProtectEnvironmentConfig {

    // Instance of the main class
    private ProtectEnvironment plugin;

    /**
     * Returns plugin instance.
     *
     * @return ProtectEnvironment
     */
    private ProtectEnvironment getPlugin() {
        return plugin;
    }

    //Declaring config interaction elements
    private File configFile;
    private FileConfiguration config;

    /**
     * Loads config file.
     *
     * @param instance
     */
    public ProtectEnvironmentConfig(final ProtectEnvironment instance) {
        plugin = instance;

        // File content and default config
        configFile = new File(getPlugin().getDataFolder(), "config.yml");
        // The bundled default is copied only when the file is missing, so an existing file with
        // user edits is never overwritten.
        if (!configFile.exists()) {
            getPlugin().saveResource("config.yml", true);
        }
        config = YamlConfiguration.loadConfiguration(configFile);
    }

    /**
     * Reload config file.
     */
    public void reloadConfig() {
        // Replaces the object, so references taken earlier from getConfig keep the old contents.
        config = YamlConfiguration.loadConfiguration(configFile);
    }

    /**
     * Save config file.
     */
    public void saveConfig() {
        try {
            config.save(configFile);
        } catch (IOException exception) {
            // Save failures are printed and swallowed, so the caller cannot tell the save failed.
            System.out.print(exception);
        }
    }

    /**
     * Returns config instance.
     *
     * @return FileConfiguration
     */
    public FileConfiguration getConfig() {
        return config;
    }

    /**
     * Returns file instance.
     *
     * @return File
     */
    public File getFile() {
        return configFile;
    }

    /**
     * Returns plugin boolean value
     *
     * @param path
     * @return boolean
     */
    public boolean getBoolean(final String path) {
        // A missing path reads as false.
        return config.getBoolean(path);
    }

    /**
     * Returns plugin string value
     *
     * @param path
     * @return String
     */
    public String getString(final String path) {
        // A missing path gives null from getString, which is then passed to format.
        return getPlugin().format(config.getString(path));
    }

    /**
     * Returns plugin string list
     *
     * @param path
     * @return String List
     */
    public List<String> getStringList(final String path) {
        final ArrayList<String> lines = Lists.newArrayList();
        // A missing path gives an empty list. The result is a new list, so changing it does not
        // touch the config.
        for (final String line : config.getStringList(path)) {
            lines.add(getPlugin().format(line));
        }
        return lines;
    }

    /**
     * Returns plugin integer value.
     *
     * @param path
     * @return int
     */
    public int getInt(final String path) {
        // A missing path reads as 0.
        return config.getInt(path);
    }

}
