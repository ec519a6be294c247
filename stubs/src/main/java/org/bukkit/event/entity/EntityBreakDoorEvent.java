// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityBreakDoorEvent extends EntityEvent {
    public EntityBreakDoorEvent(Entity entity) {
        super(entity);
    }
}
