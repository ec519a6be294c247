package es.sydavex.environment;

import java.util.Set;

import org.bukkit.Material;

/**
 * Material sets are built by name, so both the older and newer Material names are covered. Names
 * absent on the running server are simply left out.
 */
public class ProtectEnvironmentContain {
    
    // Instance of the main class
    private ProtectEnvironment plugin;
    
    /**
     * Must stay declared above the sets below, because field initializers run in textual order.
     */
    private ProtectEnvironmentEnum enumHelper = new ProtectEnvironmentEnum();

    public ProtectEnvironmentContain(ProtectEnvironment instance) {
        plugin = instance;
    }

    /**
     * Returns plugin instance
     * @return ProtectEnvironment
     */
    private ProtectEnvironment getPlugin() {
        return plugin;
    }
    
    /**
     * Each set holds only the names that exist on this server and may be empty.
     */
    private Set<Material> FARMLAND = enumHelper.getAllMatching(Material.class, "SOIL", "FARMLAND");
    
    private Set<Material> WATER_TYPES = enumHelper.getAllMatching(Material.class, "WATER", "STATIONARY_WATER");
    
    private Set<Material> LAVA_TYPES = enumHelper.getAllMatching(Material.class, "LAVA", "STATIONARY_LAVA");
    
    /**
    * ProtectEnvironment.ProtectEnvironmentContain.isFarmland
    * Returns true or false if material is on farmland material list
    * 
    * @param Material
    * @return Boolean
    */
    public boolean isFarmland(Material material) {
       return FARMLAND.contains(material);
    }
    
    /**
    * ProtectEnvironment.ProtectEnvironmentContain.isWaterFlow
    * Returns true or false if material is on water type material list
    * 
    * @param Material
    * @return Boolean
    */
    public boolean isWaterFlow(Material material) {
       // Checks the water set.
       return WATER_TYPES.contains(material);
    }
    
    /**
    * ProtectEnvironment.ProtectEnvironmentContain.isLavaFlow
    * Returns true or false if material is on lava type material list
    * 
    * @param Material
    * @return Boolean
    */
    public boolean isLavaFlow(Material material) {
       return LAVA_TYPES.contains(material);
    }
    
}
