// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit;

public enum Material {
    AIR, STONE, FARMLAND, WATER, LAVA, OAK_LEAVES
}
