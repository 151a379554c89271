package unnamed;

import java.util.List;

/**
 * The theme setting: follow the system, light or dark. HavenApp and ClearStateCoroutine2 map the
 * ordinals to night modes -1, 1 and 2; the setting is stored by name(); name is the label the
 * settings screen shows.
 */
public enum ItemUpdate {
    SYSTEM("System"),
    LIGHT("Light"),
    DARK("Dark");

    public static final List<ItemUpdate> entries = List.of(values());

    public final String name;

    ItemUpdate(String name) {
        this.name = name;
    }
}
