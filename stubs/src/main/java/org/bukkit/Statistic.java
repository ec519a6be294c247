// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit;

public enum Statistic {
    DEATHS, JUMP, MOB_KILLS
}
