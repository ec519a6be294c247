// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class LeavesDecayEvent extends BlockEvent {
    public LeavesDecayEvent(Block block) {
        super(block);
    }
}
