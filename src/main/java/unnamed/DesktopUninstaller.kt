package unnamed

// Stops the desktop, uninstalls it, then resets the proot desktop state.
internal suspend fun DesktopViewModel.uninstall(desktop: DesktopEntry) {
    sessionManager.desktopManager.stopDesktop(desktop)
    sessionManager.prootManager.uninstallDesktop(desktop)
    // Reset the desktop state once the uninstall has finished.
    sessionManager.prootManager.resetDesktopState()
}

/**
 * Clears only the stored settings for this id; the desktop is left installed.
 */
internal suspend fun DesktopViewModel.clearSettings(desktop: DesktopEntry) {
    settings.clearDesktopSettings(desktop.id)
}
