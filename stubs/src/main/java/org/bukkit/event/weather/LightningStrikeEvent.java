// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit.event.weather;

import org.bukkit.World;

public class LightningStrikeEvent extends WeatherEvent {
    public LightningStrikeEvent(World world) {
        super(world);
    }
}
