// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    Material getType();

    World getWorld();
}
