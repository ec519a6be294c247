// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit;

/** Only the type is needed: getStatistic looks its constants up by name, and no line names one. */
public enum Statistic {
}
