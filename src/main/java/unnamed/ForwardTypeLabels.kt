package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The port forward's type chips' labels (LOCAL, REMOTE, DYNAMIC), as the Java callers read them (MailScreensKt). */
@JvmField val localForwardLabel: @Composable () -> Unit = { Text("Local") }
@JvmField val remoteForwardLabel: @Composable () -> Unit = { Text("Remote") }
@JvmField val dynamicForwardLabel: @Composable () -> Unit = { Text("Dynamic") }
