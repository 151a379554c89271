package unnamed

/** The main window's screens as the saved state keeps them ([route]), one for each [PageKind]. */
enum class ScreenRoute(@JvmField val route: String) {
    Connections("connections"),
    Terminal("terminal"),
    Desktop("desktop"),
    Keys("keys"),
    Files("files"),
    Mail("mail"),
    Text("text"),
    Settings("settings");
}
