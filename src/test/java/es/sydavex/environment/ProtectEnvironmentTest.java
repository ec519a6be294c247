/*
 * Checks the plug-in end to end. Each test gets a fresh temporary folder and starts StandInServer
 * there, which loads the plug-in and has it write its config. The test then sends console lines to
 * the server and compares the outcome the server reports. The helpers build on one another: edit
 * rewrites the config text, cfg reaches the plug-in's config wrapper, and fires checks each line's
 * outcome. guards combines them to show that a flag stops cancelling once the config is reloaded,
 * so it relies on the default config having that flag set to true.
 */
package es.sydavex.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Set;

import org.bukkit.Material;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/** Starts the plug-in on the stand-in server in a new folder and fires events through it. */
public class ProtectEnvironmentTest {
    /**
     * Each test gets a fresh folder, so every start begins without a config file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private Path config;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(folder.getRoot());
        // The server puts the data folder under plugins/ with the name from plugin.yml, so this
        // path assumes that name is ProtectEnvironment.
        config = new File(folder.getRoot(), "plugins/ProtectEnvironment/config.yml").toPath();
    }

    private ProtectEnvironmentConfig cfg() {
        return ((ProtectEnvironment) server.getPlugin()).getCfg();
    }

    private void edit(String from, String to) throws Exception {
        // replace changes every occurrence and does nothing when from is absent; a flag spelled
        // unlike the config leaves the file unchanged, and the later allowed checks then fail.
        Files.writeString(config, Files.readString(config).replace(from, to));
    }

    private void fires(String outcome, String... lines) {
        for (String line : lines) {
            // run echoes the words joined by single spaces, so a line such as "flow world LAVA"
            // must be written single-spaced to equal "flow world LAVA: cancelled".
            assertEquals(line + ": " + outcome, server.run(line));
        }
    }

    /** The lines are cancelled while the flag is true, and pass once it is false. */
    private void guards(String flag, String... lines) throws Exception {
        // Runs while the default config still has the flag true, which the edit below relies on.
        fires("cancelled", lines);
        edit(flag + ": true", flag + ": false");
        // Without this reload the wrapper keeps the values it read before, as stopRereadsTheConfig
        // shows, and the allowed checks would fail.
        cfg().reloadConfig();
        fires("allowed", lines);
    }

    @Test
    public void startWritesTheDefaultConfigAndKeepsAnEditedOne() throws Exception {
        try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
            // The first start copies the bundled resource byte for byte.
            assertEquals(new String(bundled.readAllBytes()), Files.readString(config));
        }
        edit("endermanPickup: true", "endermanPickup: false");
        // A second start on the same folder must keep the edited file rather than copy the bundled
        // one again; run now goes through the new server's handlers only.
        server = StandInServer.start(folder.getRoot());
        assertTrue(Files.readString(config).contains("endermanPickup: false"));
        fires("allowed", "changeblock world ENDERMAN");
    }

    @Test
    public void stopRereadsTheConfig() throws Exception {
        edit("thunder: true", "thunder: false");
        // The edit alone is not seen: the wrapper still holds the value read at start until
        // onDisable runs.
        assertTrue(cfg().getBoolean("protect.disable.weather.thunder"));
        server.stop();
        assertFalse(cfg().getBoolean("protect.disable.weather.thunder"));
    }

    @Test
    public void mobsChangingBlocksAndBreakingDoors() throws Exception {
        // COW is tied to no flag, so its lines pass even with the defaults.
        fires("allowed", "changeblock world COW", "breakdoor world COW");
        // Each guards call sets only its own flag to false, so the later flags are still true when
        // their lines first run.
        guards("endermanPickup", "changeblock world ENDERMAN");
        guards("witherBlockReplace", "changeblock world WITHER");
        guards("sheepEatGrass", "changeblock world SHEEP");
        guards("zombieDoorBreak", "breakdoor world ZOMBIE");
    }

    @Test
    public void farmlandTrampling() throws Exception {
        // A player on farmland, a cow on stone, a right click and a PHYSICAL action with no block
        // (the clicked block is null) all pass; only physical contact with farmland is guarded.
        fires("allowed", "entityinteract world PLAYER FARMLAND", "entityinteract world COW STONE",
                "playerinteract world RIGHT_CLICK_BLOCK FARMLAND", "playerinteract world PHYSICAL");
        guards("farmland", "entityinteract world COW FARMLAND", "playerinteract world PHYSICAL FARMLAND");
    }

    @Test
    public void flows() throws Exception {
        fires("allowed", "flow world STONE");
        guards("lavaFlow", "flow world LAVA");
        guards("waterFlow", "flow world WATER");
        // A flow from an AIR block is the case tied to waterBucketFlow.
        guards("waterBucketFlow", "flow world AIR");
    }

    @Test
    public void leavesDecayAndFirePortals() throws Exception {
        // Only portals created by FIRE are guarded; NETHER_PAIR passes.
        fires("allowed", "portal world NETHER_PAIR");
        guards("leavesDecay", "leavesdecay world");
        guards("portalCreate", "portal world FIRE");
    }

    @Test
    public void weather() throws Exception {
        // Clearing weather and stopping thunder pass even while storm and thunder are true; only
        // the true states are guarded.
        fires("allowed", "weather world false", "thunder world false");
        guards("storm", "weather world true");
        guards("lightning", "lightning world");
        guards("thunder", "thunder world true");
    }

    @Test
    public void worldsNotListedAreLeftAlone() {
        // The same lines that are cancelled in world pass in nether under the default config.
        fires("allowed", "changeblock nether ENDERMAN", "flow nether LAVA", "weather nether true");
    }

    @Test
    public void configWrapperTranslatesColoursAndDefaultsMissingKeys() throws Exception {
        Files.writeString(config, "motd: '&6Hi &z&L!'\n", StandardOpenOption.APPEND);
        cfg().reloadConfig();
        // &6 becomes §6, &z stays as it is because z is no colour code, and &L becomes §l in lower
        // case.
        assertEquals("\u00A76Hi &z\u00A7l!", cfg().getString("motd"));
        // Missing paths give false, 0 and an empty list rather than null.
        assertFalse(cfg().getBoolean("protect.missing"));
        assertEquals(0, cfg().getInt("protect.missing"));
        assertTrue(cfg().getStringList("missing").isEmpty());
    }

    @Test
    public void enumLookupTakesTheFirstNameThatExists() {
        ProtectEnvironmentEnum names = new ProtectEnvironmentEnum();
        // SOIL is not in Material, so the first existing name, FARMLAND, is returned, and WATER
        // after it is not taken.
        assertEquals(Material.FARMLAND, names.getMaterial("SOIL", "FARMLAND", "WATER"));
        assertEquals(Set.of(Material.WATER, Material.LAVA),
                names.getAllMatching(Material.class, "STATIONARY_WATER", "WATER", "STATIONARY_LAVA", "LAVA"));
        // With no existing name, getMaterial gives null and getAllMatching gives an empty set.
        assertNull(names.getMaterial("SOIL"));
        assertTrue(names.getAllMatching(Material.class, "STATIONARY_WATER").isEmpty());
    }
}
