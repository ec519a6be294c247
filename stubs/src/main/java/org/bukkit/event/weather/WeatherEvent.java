// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;

public abstract class WeatherEvent extends Event {
    private final World world;

    protected WeatherEvent(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
