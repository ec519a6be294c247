// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit.entity;

public enum EntityType {
    ENDERMAN, WITHER, SHEEP, ZOMBIE, PLAYER, COW
}
