// Stand-in for the server API (org.bukkit), not the real one.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/** A liquid flows from the given block. */
public class BlockFromToEvent extends BlockEvent {
    public BlockFromToEvent(Block block) {
        super(block);
    }
}
