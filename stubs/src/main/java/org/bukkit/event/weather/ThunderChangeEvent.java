// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit.event.weather;

import org.bukkit.World;

public class ThunderChangeEvent extends WeatherEvent {
    private final boolean to;

    public ThunderChangeEvent(World world, boolean to) {
        super(world);
        this.to = to;
    }

    /** True when thunder starts, false when it stops. */
    public boolean toThunderState() {
        return to;
    }
}
