/*
 * Event handlers that cancel world changes such as mob block edits, trampling, fluid flow, leaf
 * decay, fire portals and weather. Each handler applies only when its boolean toggle in the config
 * is true and the event's world name is in the "enabledWorld" string list. Settings are read
 * through getCfg on every event, so values reloaded from disk apply to later events. All handlers
 * except the leaf-decay one run at HIGHEST priority and skip events that are already cancelled.
 */
package es.sydavex.environment;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntityBreakDoorEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.event.world.PortalCreateEvent;

public class ProtectEnvironmentListener implements Listener {

    // Instance of the main class
    private ProtectEnvironment plugin;

    /**
     * Enlisting events.
     *
     * @param instance
     */
    public ProtectEnvironmentListener(final ProtectEnvironment instance) {
        // This is the instance passed in from onEnable. getCfg is called on it for every event.
        plugin = instance;
    }

    /**
     * Returns plugin instance
     *
     * @return ProtectEnvironment
     */
    private ProtectEnvironment getPlugin() {
        return plugin;
    }

    /**
     * Targets to cancel Enderman block picks, Wither block replacing and sheep eating grass.
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEntityChangeBlock(EntityChangeBlockEvent event) {
        // The handler returns here because the entity types checked below are different, so no
        // later check could match an enderman.
        if (getPlugin().getCfg().getBoolean("protect.prevent.endermanPickup")
                && event.getEntityType() == EntityType.ENDERMAN
                && getPlugin().getCfg().getStringList("enabledWorld").contains(event.getEntity().getWorld().getName())) {
            event.setCancelled(true);
            return;
        }

        // There is no return after this check, but the entity type is WITHER, so the sheep check
        // below cannot also match.
        if (getPlugin().getCfg().getBoolean("protect.prevent.witherBlockReplace")
                && event.getEntityType() == EntityType.WITHER
                && getPlugin().getCfg().getStringList("enabledWorld").contains(event.getEntity().getWorld().getName())) {
            event.setCancelled(true);
        }

        // This blocks the block change that sheep cause on grass, in enabled worlds only.
        if (getPlugin().getCfg().getBoolean("protect.prevent.sheepEatGrass")
                && event.getEntityType() == EntityType.SHEEP
                && getPlugin().getCfg().getStringList("enabledWorld").contains(event.getEntity().getWorld().getName())) {
            event.setCancelled(true);
        }
    }

    /**
     * Targets to cancel Zombie door breaking.
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onDoorBreak(EntityBreakDoorEvent event) {
        // Only entities whose type is exactly ZOMBIE are matched.
        if (getPlugin().getCfg().getBoolean("protect.prevent.zombieDoorBreak")
                && event.getEntityType() == EntityType.ZOMBIE
                && getPlugin().getCfg().getStringList("enabledWorld").contains(event.getEntity().getWorld().getName())) {
            event.setCancelled(true);
        }
    }

    /**
     * Targets to cancel farmland trampling.
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEntityInteract(EntityInteractEvent event) {
        // A new helper is built for each event, which resolves the farmland material names by
        // reflection each time.
        ProtectEnvironmentContain contain = new ProtectEnvironmentContain(getPlugin());

        Block block = event.getBlock();
        // Some interactions have no block, so the handler stops here to avoid calling getType on
        // null.
        if (block == null) {
            return;
        }

        // Players are excluded here because their trampling arrives as PlayerInteractEvent and is
        // handled in onPlayerInteract.
        if (getPlugin().getCfg().getBoolean("protect.farmland")
                && event.getEntityType() != EntityType.PLAYER
                && contain.isFarmland(block.getType())
                && getPlugin().getCfg().getStringList("enabledWorld").contains(event.getEntity().getWorld().getName())) {
            event.setCancelled(true);
        }
    }

    /**
     * Targets to cancel farmland trampling from players.
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPlayerInteract(PlayerInteractEvent event) {
        ProtectEnvironmentContain contain = new ProtectEnvironmentContain(getPlugin());

        Player player = event.getPlayer();

        // Clicks on air have no clicked block, so the handler stops before calling getType.
        Block block = event.getClickedBlock();
        if (block == null) {
            return;
        }

        // Action.PHYSICAL is the stepping or trampling case, so right-click and left-click uses of
        // farmland are not cancelled.
        if (getPlugin().getCfg().getBoolean("protect.farmland")
                && event.getAction() == Action.PHYSICAL
                && contain.isFarmland(block.getType())
                && getPlugin().getCfg().getStringList("enabledWorld").contains(player.getWorld().getName())) {
            event.setCancelled(true);
        }
    }

    /**
     * Targets to cancel flow events.
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onBlockFromTo(BlockFromToEvent event) {
        ProtectEnvironmentContain contain = new ProtectEnvironmentContain(getPlugin());

        Block block = event.getBlock();

        // The world check comes first, so no flow toggle has any effect outside the enabled
        // worlds.
        if (!getPlugin().getCfg().getStringList("enabledWorld").contains(event.getBlock().getWorld().getName())) {
            return;
        }

        // The else-if chain cancels on the first toggle that matches, checking lava, then water,
        // then an AIR source.
        if (getPlugin().getCfg().getBoolean("protect.prevent.lavaFlow")
                && contain.isLavaFlow(block.getType())) {
            event.setCancelled(true);
            return;
        } else if (getPlugin().getCfg().getBoolean("protect.prevent.waterFlow")
                && contain.isWaterFlow(block.getType())) {
            event.setCancelled(true);
            return;
        } else if (getPlugin().getCfg().getBoolean("protect.prevent.waterBucketFlow")
                && block.getType() == Material.AIR) {
            event.setCancelled(true);
            return;
        }
    }

    /**
     * Targets leave decay.
     *
     * @param event
     */
    @EventHandler
    public void onLeavesDecayEvent(LeavesDecayEvent event) {
        // This handler uses the default priority and does not set ignoreCancelled, so it also sees
        // decay events that another listener already cancelled.
        if (getPlugin().getCfg().getBoolean("protect.leavesDecay")
                && getPlugin().getCfg().getStringList("enabledWorld").contains(event.getBlock().getWorld().getName())) {
            event.setCancelled(true);
        }
    }

    /**
     * Targets portal creation from fire.
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPortalCreate(PortalCreateEvent event) {
        if (getPlugin().getCfg().getBoolean("protect.prevent.portalCreate")
                && event.getReason() == PortalCreateEvent.CreateReason.FIRE
                && getPlugin().getCfg().getStringList("enabledWorld").contains(event.getWorld().getName())) {
            event.setCancelled(true);
        }
    }

    /**
     * Targets to cancel weather change to storm.
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onWeatherChange(WeatherChangeEvent event) {
        // toWeatherState() is true only when the world is turning stormy, so changes back to clear
        // weather still go through.
        if (getPlugin().getCfg().getBoolean("protect.disable.weather.storm") && event.toWeatherState()
                && getPlugin().getCfg().getStringList("enabledWorld").contains(event.getWorld().getName())) {
            event.setCancelled(true);
        }
    }

    /**
     * Targets to cancel lightning strikes.
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onLightningStrike(LightningStrikeEvent event) {
        // Every lightning strike in an enabled world is cancelled, whatever its cause.
        if (getPlugin().getCfg().getBoolean("protect.disable.weather.lightning")
                && getPlugin().getCfg().getStringList("enabledWorld").contains(event.getWorld().getName())) {
            event.setCancelled(true);
        }
    }

    /**
     * Targets to cancel thunder change.
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onThunderChange(ThunderChangeEvent event) {
        // Only changes into thunder are cancelled, so thunder that is already active can still
        // end.
        if (getPlugin().getCfg().getBoolean("protect.disable.weather.thunder") && event.toThunderState()
                && getPlugin().getCfg().getStringList("enabledWorld").contains(event.getWorld().getName())) {
            event.setCancelled(true);
        }
    }

}
