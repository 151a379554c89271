package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The macro presets the preset menu (ScreenContent2) lists. The first commit builds no
 * MacroPreset anywhere and names no preset, so the list is empty and the menu shows no rows.
 */
public final class MacroPresets {
    public static final List<MacroPreset> ALL = Collections.emptyList();

    private MacroPresets() {
    }
}
