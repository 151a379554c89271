package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * material3's ListItem under the name the tunnel list's auto-proxy row (ComposeLambda kind 26) calls it by: the
 * headline, the supporting text and the trailing content (its switch).
 */
object ValueFactory {
    @JvmStatic
    @Composable
    fun render(
        headline: Function2<Composer, Int, Any?>, modifier: Modifier?, supporting: Function2<Composer, Int, Any?>?,
        overline: Function2<Composer, Int, Any?>?, trailing: Function2<Composer, Int, Any?>?, colors: Any? = null,
    ) {
        ListItem(
            headlineContent = { headline(currentComposer, 0) }, modifier = modifier ?: Modifier,
            overlineContent = if (overline != null) ({ overline(currentComposer, 0) }) else null,
            supportingContent = if (supporting != null) ({ supporting(currentComposer, 0) }) else null,
            trailingContent = if (trailing != null) ({ trailing(currentComposer, 0) }) else null,
        )
    }
}

/** The tunnel list's parts (SettingsScreenContent3 variant 2): the auto-proxy row's texts, its divider and a tunnel's row. */
object TunnelListParts {
    @JvmField val autoProxyTitle: @Composable () -> Unit = { Text("Auto-proxy guests") }
    @JvmField val autoProxySummary: @Composable () -> Unit = { Text("Send the desktop guests' traffic through a connected tunnel's SOCKS5 port") }

    @JvmStatic
    @Composable
    fun emptyPlaceholder(modifier: Modifier) {
        Text("No tunnels", modifier)
    }

    @JvmStatic
    @Composable
    fun divider(modifier: Modifier? = null, thickness: Float = 1f, color: Long = 0L) {
        HorizontalDivider(modifier ?: Modifier, thickness.dp, if (color == 0L) androidx.compose.material3.DividerDefaults.color else Color(color.toULong()))
    }

    /**
     * One tunnel (Spacer.HostRow): its label, kind and state (connecting, or up with its SOCKS5 port), its port
     * forwards, its underlay tunnel or network, and the buttons its actions give (null: not shown).
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun hostRow(
        config: TunnelConfig, connected: Boolean, connecting: Boolean, port: Int?, forwards: Int, underlay: String?,
        network: NetworkType, onConnect: ValueProducer?, onDisconnect: ValueProducer?, onReconnect: ValueProducer?,
        onEdit: ValueProducer?, onForwards: ValueProducer?, onDelete: ValueProducer,
    ) {
        val state = when {
            connecting -> "Connecting"
            connected -> if (port != null) "Connected, SOCKS5 port $port" else "Connected"
            else -> "Disconnected"
        }
        val details = listOfNotNull(
            FilledIconCache.tunnelType(config).name, state,
            if (forwards > 0) "$forwards port forwards" else null,
            underlay?.let { stringResource(R.string.tunnel_route_via, it) },
            if (network != NetworkType.DEFAULT) network.label else null,
        ).joinToString(" · ")
        Column {
            ListItem(headlineContent = { Text(config.label) }, supportingContent = { Text(details) })
            FlowRow(Modifier) {
                onConnect?.let { TextButton(onClick = { it.produce() }) { Text("Connect") } }
                onDisconnect?.let { TextButton(onClick = { it.produce() }) { Text("Disconnect") } }
                onReconnect?.let { TextButton(onClick = { it.produce() }) { Text("Reconnect") } }
                onEdit?.let { TextButton(onClick = { it.produce() }) { Text("Edit") } }
                onForwards?.let { TextButton(onClick = { it.produce() }) { Text("Port forwards") } }
                TextButton(onClick = { onDelete.produce() }) { Text("Delete") }
            }
        }
    }
}
