// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit.event.weather;

import org.bukkit.World;

public class WeatherChangeEvent extends WeatherEvent {
    private final boolean to;

    public WeatherChangeEvent(World world, boolean to) {
        super(world);
        this.to = to;
    }

    /** True when it starts to rain, false when it clears. */
    public boolean toWeatherState() {
        return to;
    }
}
