package unnamed

/** The theme mode SettingsViewModel reads (follow the system, light or dark): the theme setting's ItemUpdate. */
typealias ThemeMode = ItemUpdate

/** When the app lock engages, as SettingsViewModel reads it: the lock timeout's ImageMode. */
typealias LockTiming = ImageMode

/**
 * The settings SettingsViewModel reads as choices, each stored by its name in AppSettingsStore;
 * each offers the choice its reader starts from.
 */
enum class ToolbarLayout {
    DEFAULT;

    /** The layout as the toolbar layout config setting holds it (until a config is stored). */
    fun toConfigString(): String = name
}

enum class LayoutWidth { NARROW }

enum class OverlayStyle { NONE }

enum class TextAlignment { ALIGNED }

enum class Side { LEFT }

enum class TabSide { LEFT }

enum class OverwritePolicy { ASK }

enum class PreviewMode { SHOW }
