/*
 * Bukkit plugin entry point that loads the YAML configuration, registers the event listener and
 * logs a startup banner. onLoad stores the instance in plugin, and loadFiles, getCfg and the
 * listener all reach the config through that field, so onLoad must run before onEnable. onEnable
 * builds the config before it registers the listener, because every handler reads settings through
 * getCfg. onDisable reloads the config from disk.
 */
package es.sydavex.environment;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class ProtectEnvironment extends JavaPlugin{
    // Instance of the main class
    private ProtectEnvironment plugin;
    private ProtectEnvironmentConfig config;
    
    /**
     * Saves the plugin instance on load.
     */
    @Override
    public void onLoad(){
        // Every later use of plugin depends on this assignment: loadFiles, getCfg and listener
        // registration would throw NullPointerException if it were still null.
        plugin = this;
    }
    
    /**
     * The config must exist before the listener is registered, because each handler calls getCfg
     * as soon as events arrive.
     */
    @Override
    public void onEnable() {
        //Loading config files
        loadFiles();
        
        //Registering listener
        Bukkit.getServer().getPluginManager().registerEvents(new ProtectEnvironmentListener(plugin), plugin);
        
        //Logging for initialized
        logFormat("------------------------------------------------------",
        getDescription().getName()+" "+getDescription().getVersion()+" is loading...", "[server: "+getServer().getVersion()+"]",
        "instance by Example Author.", "Initializing module "+getVersion());
    }
    
    /**
     * This reads config.yml again, which replaces any in-memory values that were not written with
     * saveConfig.
     */
    @Override
    public void onDisable() {
        //Reloading config
        getCfg().reloadConfig();
    }
    
    /**
     * Returns formatted string from simple string.
     * 
     * @param string
     * @return String Formatted
    */
    public String format(String string) {
        // This turns '&' codes into Bukkit colour codes. For example, "&aReady" becomes a green
        // "Ready".
        return ChatColor.translateAlternateColorCodes('&', string);
    }
    
    /**
     * Returns config instance.
     * 
     * @return ProtectEnvironmentConfig
    */
    public ProtectEnvironmentConfig getCfg() {
        return plugin.config;
    }
    
    /**
     * Returns bukkit ver.
     * 
     * @return String
    */
    private String getVersion() {
        // The result is the last dot-separated segment of the server implementation's package
        // name. For example, a package "a.b.c" yields "c".
        final String packageName = Bukkit.getServer().getClass().getPackage().getName();
        return packageName.substring(packageName.lastIndexOf('.') + 1);
    }
    
    /**
     * Load config files.
    */
    private void loadFiles() {
        // Dir creation
        if (!plugin.getDataFolder().exists()){
            // mkdir creates only the last directory level, and its boolean result is ignored.
            plugin.getDataFolder().mkdir();
        }
        // The constructor copies the bundled config.yml into the data folder when it is missing,
        // then parses it.
        config = new ProtectEnvironmentConfig(plugin);
    }
    
    /**
     * Logs the lines between two header lines, centered on the header.
     * 
     * @param String, Object...
    */
    private void logFormat(final String header, final Object... array) {
        // The header is logged before and after the items, and only when it is not null.
        if (header != null) {
            Bukkit.getServer().getLogger().log(Level.INFO, "[ProtectEnvironment] " + header);
        }
        if (array.length == 0){
            // When there are no items, one prefix-only line is logged, with the current stack
            // trace passed as log parameters.
            Bukkit.getServer().getLogger().log(Level.INFO, "[ProtectEnvironment] ", new Throwable().getStackTrace());
        }
        for (final Object obj : array) {
            // A null item throws NullPointerException here.
            final String strobj = obj.toString();
            final int msgLen = strobj.length();
            String pad = "";
            // Items at least as long as the header, or any item when there is no header, are
            // logged without padding.
            if (header == null || header.length() <= msgLen){
                Bukkit.getServer().getLogger().log(Level.INFO, "[ProtectEnvironment] " + strobj, new Throwable().getStackTrace());
                continue;
            }
            // The padding is (header length - item length) / 2 spaces, rounded down. For example,
            // a 10-char header and a 4-char item give 3 spaces.
            for (int i = 1; i <= (header.length() - msgLen) / 2; ++i){
                pad = pad + " ";
            }
            Bukkit.getServer().getLogger().log(Level.INFO, "[ProtectEnvironment] " + pad + strobj, new Throwable().getStackTrace());
        }
        if (header != null){
            Bukkit.getServer().getLogger().log(Level.INFO, "[ProtectEnvironment] " + header);
        }
    }
    
}
