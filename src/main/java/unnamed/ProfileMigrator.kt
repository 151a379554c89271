package unnamed

import sh.haven.core.local.LocalSessionManager

/**
 * Binding 144 (over the local sessions, the desktop repository and the settings). Nothing in the
 * first commit calls a member of it, so it holds only what the start graph hands it.
 */
class ProfileMigrator(
    val localSessionManager: LocalSessionManager,
    val desktopRepository: DesktopRepository,
    val settings: AppSettingsStore,
)
