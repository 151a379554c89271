package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The tunnel form's (ConfigFormLambda's) fields that no first-commit file draws: the type menu, the
 * config text areas, the underlay pickers, the AnyConnect fields, and material3's OutlinedTextField
 * in the shapes the form's field calls take (labels given as composable lambdas or strings).
 */
@OptIn(ExperimentalMaterial3Api::class)
object TunnelFormFields {
    /** The type menu inside ExposedDropdownMenuBox: the type in a read-only field, one item per VpnProtocol. */
    @JvmStatic
    @Composable
    fun typeMenu(scope: ExposedDropdownMenuBoxScope, enabled: Boolean, typeState: MutableState<Any?>, expandedState: MutableState<Any?>) {
        with(scope) {
            OutlinedTextField(
                value = (typeState.value as VpnProtocol).name,
                onValueChange = {},
                readOnly = true,
                enabled = enabled,
                label = { Text(stringResource(R.string.tunnel_form_type)) },
                modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, enabled),
                singleLine = true,
            )
            ExposedDropdownMenu(expanded = expandedState.value == true, onDismissRequest = { expandedState.value = false }) {
                VpnProtocol.values().forEach { type ->
                    DropdownMenuItem(text = { Text(type.name) }, onClick = {
                        typeState.value = type
                        expandedState.value = false
                    })
                }
            }
        }
    }

    /** A multi-line config text over [state] ([label] a string resource). */
    @JvmStatic
    @Composable
    fun configText(state: MutableState<Any?>, modifier: Modifier, label: Int) {
        OutlinedTextField(
            value = state.value as String,
            onValueChange = { state.value = it },
            modifier = modifier,
            label = { Text(stringResource(label)) },
            textStyle = TextStyle(fontFamily = FontSpecs.INPUT_FONT),
        )
    }

    /** The WireGuard config's underlay network (DEFAULT, WIFI, CELLULAR or ETHERNET). */
    @JvmStatic
    @Composable
    fun networkField(text: String, onChange: ResultCallback3, enabled: Boolean) {
        OutlinedTextField(
            value = text,
            onValueChange = { onChange.invoke(it) },
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.tunnel_form_underlay_network)) },
            singleLine = true,
        )
    }

    /** An underlay tunnel: none, or one of the saved tunnels [options] (TunnelConfig); [onSelect] gets its id. */
    @JvmStatic
    @Composable
    fun tunnelPicker(selection: String, options: List<*>, onSelect: ResultCallback3) {
        picker(selection, options) { onSelect.invoke(it) }
    }

    @Composable
    private fun picker(selection: String, options: List<*>, onSelect: (String) -> Unit) {
        var expanded by remember { mutableStateOf(false) }
        val tunnels = options.filterIsInstance<TunnelConfig>()
        val none = stringResource(R.string.tunnel_form_no_underlay)
        ExposedDropdownMenuBox(expanded, { expanded = it }, Modifier.fillMaxWidth()) {
            OutlinedTextField(
                value = tunnels.firstOrNull { it.id == selection }?.label ?: none,
                onValueChange = {},
                readOnly = true,
                label = { Text(stringResource(R.string.tunnel_form_underlay_tunnel)) },
                modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, true),
                singleLine = true,
            )
            ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                DropdownMenuItem(text = { Text(none) }, onClick = { onSelect(""); expanded = false })
                tunnels.forEach { tunnel ->
                    DropdownMenuItem(text = { Text(tunnel.label) }, onClick = { onSelect(tunnel.id); expanded = false })
                }
            }
        }
    }

    /** The AnyConnect fields over [params], in TextParams' order; a change hands on the whole new value. */
    @JvmStatic
    @Composable
    fun anyConnectFields(params: TextParams, options: List<*>, onChange: ResultCallback3, modifier: Modifier) {
        Column(modifier.verticalScroll(rememberScrollState())) {
            val field = @Composable { value: String, label: Int, change: (String) -> TextParams ->
                OutlinedTextField(
                    value = value,
                    onValueChange = { onChange.invoke(change(it)) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(label)) },
                    singleLine = true,
                )
            }
            val p = params
            field(p.server, R.string.tunnel_form_anyconnect_server) {
                TextParams(it, p.username, p.reconnect, p.domain, p.group, p.password, p.certificatePin, p.routeTemplate, p.underlay, p.underlayNetwork)
            }
            field(p.username, R.string.tunnel_form_username) {
                TextParams(p.server, it, p.reconnect, p.domain, p.group, p.password, p.certificatePin, p.routeTemplate, p.underlay, p.underlayNetwork)
            }
            field(p.reconnect, R.string.tunnel_form_password) {
                TextParams(p.server, p.username, it, p.domain, p.group, p.password, p.certificatePin, p.routeTemplate, p.underlay, p.underlayNetwork)
            }
            field(p.domain, R.string.tunnel_form_anyconnect_auth_group) {
                TextParams(p.server, p.username, p.reconnect, it, p.group, p.password, p.certificatePin, p.routeTemplate, p.underlay, p.underlayNetwork)
            }
            field(p.group, R.string.tunnel_form_anyconnect_otp_secret) {
                TextParams(p.server, p.username, p.reconnect, p.domain, it, p.password, p.certificatePin, p.routeTemplate, p.underlay, p.underlayNetwork)
            }
            field(p.password, R.string.tunnel_form_anyconnect_second_password) {
                TextParams(p.server, p.username, p.reconnect, p.domain, p.group, it, p.certificatePin, p.routeTemplate, p.underlay, p.underlayNetwork)
            }
            field(p.certificatePin, R.string.tunnel_form_anyconnect_certificate_pin) {
                TextParams(p.server, p.username, p.reconnect, p.domain, p.group, p.password, it, p.routeTemplate, p.underlay, p.underlayNetwork)
            }
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.tunnel_form_anyconnect_stay_connected), Modifier.weight(1f))
                Switch(p.routeTemplate, {
                    onChange.invoke(TextParams(p.server, p.username, p.reconnect, p.domain, p.group, p.password, p.certificatePin, it, p.underlay, p.underlayNetwork))
                })
            }
            picker(p.underlay, options) {
                onChange.invoke(TextParams(p.server, p.username, p.reconnect, p.domain, p.group, p.password, p.certificatePin, p.routeTemplate, it, p.underlayNetwork))
            }
            field(p.underlayNetwork, R.string.tunnel_form_underlay_network) {
                TextParams(p.server, p.username, p.reconnect, p.domain, p.group, p.password, p.certificatePin, p.routeTemplate, p.underlay, it)
            }
        }
    }

    @JvmStatic
    @Composable
    fun spacer(modifier: Modifier) {
        Spacer(modifier)
    }

    /** A text label from a string resource (the form's field and button labels). */
    @JvmStatic
    @Composable
    fun label(res: Int) {
        Text(stringResource(res))
    }

    /**
     * OutlinedTextField with the form's label, placeholder and supporting text (composable lambdas,
     * or null), single line or at least [minLines] lines.
     */
    @JvmStatic
    @Composable
    fun field(
        value: String, onChange: ResultCallback3, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
        label: Any?, placeholder: Any?, supporting: Any?, isError: Boolean, singleLine: Boolean, minLines: Int,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = { onChange.invoke(it) },
            modifier = modifier ?: Modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle ?: TextStyle.Default,
            label = slot(label),
            placeholder = slot(placeholder),
            supportingText = slot(supporting),
            isError = isError,
            singleLine = singleLine,
            minLines = if (singleLine) 1 else maxOf(minLines, 1),
        )
    }

    /** OutlinedTextField with a plain [label] and optional [placeholder] text. */
    @JvmStatic
    @Composable
    fun labeled(value: String, onChange: ResultCallback3, label: String, modifier: Modifier?, textStyle: TextStyle?, placeholder: String?) {
        OutlinedTextField(
            value = value,
            onValueChange = { onChange.invoke(it) },
            modifier = modifier ?: Modifier,
            textStyle = textStyle ?: TextStyle.Default,
            label = { Text(label) },
            placeholder = placeholder?.let { { Text(it) } },
            singleLine = true,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun slot(content: Any?): (@Composable () -> Unit)? =
        content?.let { { (it as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(currentComposer, 0) } }
}
