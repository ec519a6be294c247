// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit.entity;

import org.bukkit.World;

public interface Entity {
    World getWorld();

    EntityType getType();
}
