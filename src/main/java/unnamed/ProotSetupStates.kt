package unnamed

/*
 * The states of the desktop setup card (ProotSetupScreen) besides PhaseError, its failure: the form, a download with
 * its progress, the desktop's start. `ReadyState` and `DownloadingState` name other classes here (a session's ready
 * state, the rootfs install's download percent), so the card's two go by these names.
 */

/** The setup card's form: nothing is being installed or started. */
object SetupReadyState : TextState()

/** A download the setup card shows: its [message] and [progress] as a fraction (null: not known, the bar runs on). */
class SetupDownloadingState(@JvmField val progress: Float?, @JvmField val message: String) : TextState()

/** The desktop being started once it is set up (the card's starting line). */
object StartingState : TextState()
