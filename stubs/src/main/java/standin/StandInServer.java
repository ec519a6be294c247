// Stand-in game server, not a real one: it loads the plug-in as a server does and fires the events typed on its console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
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
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Logger logger = Logger.getLogger("StandInServer");
    private JavaPlugin plugin;

    private record StandInEntity(World getWorld, EntityType getType) implements Player {
    }

    private record StandInBlock(World getWorld, Material getType) implements Block {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        StandInServer server = start(new File(System.getProperty("user.dir")));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            if (!line.isBlank()) {
                System.out.println(server.run(line));
            }
        }
        server.stop();
    }

    /**
     * Loads the plug-in that plugin.yml names as a server does: its data folder is plugins/NAME under
     * root, then onLoad and onEnable are called.
     */
    public static StandInServer start(File root) throws IOException, ReflectiveOperationException {
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        PluginDescriptionFile description;
        // Unlike a real server, which reads plugin.yml from each jar in its plugins folder, this
        // reads the single plugin.yml on the class path, so exactly one plug-in is loaded.
        try (InputStream pluginYml = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(pluginYml);
        }
        File plugins = new File(root, "plugins");
        plugins.mkdir();
        // The class comes from this class path, not from a separate class loader per plug-in as on
        // a real server.
        server.plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        server.plugin.init(description, new File(plugins, description.getName()));
        server.plugin.onLoad();
        server.plugin.onEnable();
        return server;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public void stop() {
        // Only onDisable is called: the plug-in's handlers stay registered, whereas a real server
        // removes them when it disables a plug-in.
        plugin.onDisable();
    }

    /** Fires the event that one console line names and tells whether the plug-in cancelled it. */
    public String run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            Event event = event(words);
            pluginManager.callEvent(event);
            return String.join(" ", words) + ": " + (event.isCancelled() ? "cancelled" : "allowed");
        } catch (IllegalArgumentException exception) {
            return exception.getMessage();
        }
    }

    private static Event event(String[] words) {
        return switch (words[0]) {
            case "changeblock" -> new EntityChangeBlockEvent(entity(words, name(EntityType.class, words, 2)));
            case "breakdoor" -> new EntityBreakDoorEvent(entity(words, name(EntityType.class, words, 2)));
            case "entityinteract" -> new EntityInteractEvent(entity(words, name(EntityType.class, words, 2)),
                    new StandInBlock(world(words), name(Material.class, words, 3)));
            case "playerinteract" -> new PlayerInteractEvent(entity(words, EntityType.PLAYER), name(Action.class, words, 2),
                    words.length > 3 ? new StandInBlock(world(words), name(Material.class, words, 3)) : null);
            case "flow" -> new BlockFromToEvent(new StandInBlock(world(words), name(Material.class, words, 2)));
            case "leavesdecay" -> new LeavesDecayEvent(new StandInBlock(world(words), Material.OAK_LEAVES));
            case "portal" -> new PortalCreateEvent(world(words), name(PortalCreateEvent.CreateReason.class, words, 2));
            case "weather" -> new WeatherChangeEvent(world(words), state(words));
            case "thunder" -> new ThunderChangeEvent(world(words), state(words));
            case "lightning" -> new LightningStrikeEvent(world(words));
            default -> throw new IllegalArgumentException("Unknown command: " + words[0]);
        };
    }

    private static String argument(String[] words, int index) {
        if (index >= words.length) {
            throw new IllegalArgumentException(words[0] + ": argument " + words.length + " is missing (see the README)");
        }
        return words[index];
    }

    private static World world(String[] words) {
        String name = argument(words, 1);
        return () -> name;
    }

    private static Player entity(String[] words, EntityType type) {
        return new StandInEntity(world(words), type);
    }

    private static <E extends Enum<E>> E name(Class<E> type, String[] words, int index) {
        String name = argument(words, index);
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException exception) {
            throw new IllegalArgumentException("Unknown " + type.getSimpleName() + ": " + name);
        }
    }

    private static boolean state(String[] words) {
        String state = argument(words, 2);
        if (!state.equals("true") && !state.equals("false")) {
            throw new IllegalArgumentException(words[0] + ": " + state + " is neither true nor false");
        }
        return state.equals("true");
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public String getVersion() {
        // A fixed string, where a real server reports its own version.
        return "stand-in";
    }
}
