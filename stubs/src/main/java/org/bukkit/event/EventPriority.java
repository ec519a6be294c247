// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit.event;

/** Handlers run in this order, first to last. */
public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
