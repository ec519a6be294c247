// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Event;

public class PortalCreateEvent extends Event {
    public enum CreateReason {
        /**
         * Bukkit also has END_PLATFORM, which this stub leaves out.
         */
        FIRE, NETHER_PAIR
    }

    private final World world;
    private final CreateReason reason;

    public PortalCreateEvent(World world, CreateReason reason) {
        this.world = world;
        this.reason = reason;
    }

    public World getWorld() {
        return world;
    }

    public CreateReason getReason() {
        return reason;
    }
}
