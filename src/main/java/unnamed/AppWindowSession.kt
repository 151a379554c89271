package unnamed

/** An app window registered as a desktop session: what the desktop tab shows it with. */
data class AppWindowSession(
    val sessionId: String,
    val profileId: String,
    val label: String,
    val autoFullscreen: Boolean,
    val scale: Float,
    val resolution: String,
)

/** Registers a started app window as a desktop session of this store. */
fun SessionStore.registerAppSession(
    sessionId: String,
    profileId: String,
    model: String,
    autoFullscreen: Boolean,
    scale: Float,
    resolution: String,
) {
    appSessions[sessionId] = AppWindowSession(sessionId, profileId, model, autoFullscreen, scale, resolution)
    registeredAppSessions.value = HashMap(appSessions)
}
