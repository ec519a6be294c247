// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit;

public interface World {
    String getName();
}
