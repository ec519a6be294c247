// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    Logger getLogger();

    String getVersion();
}
