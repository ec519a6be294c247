package es.sydavex.environment;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.EntityType;

/**
 * Looks up enum constants by name through reflection, so a name missing from the running server's
 * enum is skipped rather than failing.
 */
public class ProtectEnvironmentEnum {
    /**
     * Returns an enum value, trying multiple candidates of names.
     *
     * @param <T> the type
     * @param enumClass the enumeration class in which to find a field.
     * @param names the different names (or containing wrapper)
     * @return a value, or {@code null} if nothing found
     */
    public <T extends Enum> T valueOf(Class<T> enumClass, String... names) {
        // Names are tried in order and the first constant found wins, so list the preferred name
        // first.
        for (String name : names) {
            try {
                Field field = enumClass.getDeclaredField(name);
                // getDeclaredField also finds ordinary fields of the enum class; only real
                // constants are accepted.
                if (!field.isEnumConstant()){
                    continue; // Not an enum constant.
                }
                // Enum constants are static, so no instance is needed; the cast is unchecked.
                return (T) field.get(null);
            } catch (NoSuchFieldException | IllegalAccessException ex) {
                // Probably the field didn't exist.
            }
        }
        // Returned when no name matches, including when names is empty.
        return null;
    }
    
    /**
     * Return a set of enum values, trying multiple candidates of names.
     *
     * @param <T> the type
     * @param enumClass the enumeration class in which to find a field.
     * @param names the different names (or containing wrapper)
     * @return the values found, empty if nothing found
     */
    public <T extends Enum> Set<T> getAllMatching(Class<T> enumClass, String... names) {
        // Collects every name that matches; duplicates collapse, and an empty names array gives an
        // empty set.
        Set<T> result = new HashSet<>();
        for (String name : names) {
            try {
                Field field = enumClass.getDeclaredField(name);
                if (!field.isEnumConstant()){
                    continue; // Not an enum constant.
                }
                result.add((T) field.get(null));
            } catch (NoSuchFieldException | IllegalAccessException ex) {
                // Probably the field didn't exist.
            }
        }
        return result;
    }
    
    /**
     * See {@link #valueOf(Class, String...)}.
     *
     * @param names the different names.
     * @return an instance local to this server version from the list of given names
     */
    public Material getMaterial(String... names) {
        return valueOf(Material.class, names);
    }
    
    /**
     * See {@link #valueOf(Class, String...)}.
     *
     * @param names the different names.
     * @return an instance local to this server version from the list of given names
     */
    public Statistic getStatistic(String... names) {
        return valueOf(Statistic.class, names);
    }
    
    /**
     * See {@link #valueOf(Class, String...)}.
     *
     * @param names the different names.
     * @return an instance local to this server version from the list of given names
     */
    public EntityType getEntityType(String... names) {
        return valueOf(EntityType.class, names);
    }
    
}
