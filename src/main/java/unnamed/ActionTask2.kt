package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Partial: kind 4, the proxy section's Cloudflare Access Test (see produce). Kind 24, a macro preset picked from the preset menu (ScreenContent2): its label and its
 * send text (control characters escaped, ExtraKeys.escapeControlChars) go into the editor's two
 * states and the menu closes. Kind 27, the Keys screen's add-sheet row that pastes a TOTP secret: the sheet closes,
 * the clipboard's text is read, and an otpauth:// URI or a bare Base32 secret is kept as a TOTP
 * secret (TotpImportTask; the first commit's AppBackgroundJob kind 29, which waits); empty text
 * shows [third], anything else a fixed error, in the view model's failure state. Kinds 25 and 29,
 * the keys screen's copy taps (KeyScreensKt): an age identity's recipient, and a TOTP row's current
 * code (a State), go to the ui's clipboard [first] and a toast shows the given text. Kind 28, the
 * key removal dialog's confirm: the selected keys are deleted. The waiting
 * ActionTask2.java holds the class's other kinds; they join this one when they come in.
 */
class ActionTask2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Byte,
) : ValueProducer {
    init {
        require(kind.toInt() in setOf(4, 24, 25, 26, 27, 28, 29)) { "ActionTask2 kind $kind is not in the build" }
    }

    override fun produce(): Any {
        if (kind.toInt() == 4) {
            // Kind 4, the proxy section's Cloudflare Access Test (ProxySettingsContent2): the hostname
            // (without a scheme or trailing slashes), the Access token and the jump destination, each
            // trimmed; a blank hostname posts a failure and starts no test, otherwise an earlier
            // status is cleared and the Cloudflare Tunnel test runs in the view model's scope.
            val viewModel = first as VpnProfileEditor
            val host = ((second as State<*>).value as String).trim()
            val id = ((third as State<*>).value as String).trim()
            val secret = ((fourth as State<*>).value as String).trim()
            val hostname = host.removePrefix("https://").removePrefix("http://").trimEnd('/')
            val results = viewModel.errorFlow
            if (hostname.isEmpty()) {
                results.value = TunnelTestFailure("Hostname required to test the Cloudflare Tunnel connection")
            } else {
                results.value = null
                viewModel.viewModelScope.launch(block = cloudflareTunnelTest(hostname, id, viewModel, secret))
            }
            return Unit
        }
        if (kind.toInt() == 28) {
            // Kind 28, the key removal dialog's confirm: both states (the dialog's and the
            // selection's) are cleared before each selected key is deleted (KeyActionContinuation
            // variant 2).
            val viewModel = first as KeyManagerViewModel
            val selection = second as Set<*>
            (third as MutableState<Any?>).value = null
            (fourth as MutableState<Any?>).value = null
            viewModel.viewModelScope.launch { for (id in selection) KeyActionContinuation(viewModel, id as String, null, 2).invoke() }
            return Unit
        }
        if (kind.toInt() == 25) {
            val sink = first as androidx.compose.ui.platform.ClipboardManager
            val identity = second as AgeIdentity
            val context = third as Context
            val toastText = fourth as String
            sink.setText(AnnotatedString(identity.publicKey))
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
            return Unit
        }
        if (kind.toInt() == 29) {
            val sink = first as androidx.compose.ui.platform.ClipboardManager
            val context = second as Context
            val toastText = third as String
            val textState = fourth as State<*>
            sink.setText(AnnotatedString(textState.value as String))
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
            return Unit
        }
        if (kind.toInt() == 26) {
            // Kind 26, a key sort menu item's tap (KeyScreensKt.BuildOptionRow): picking the current
            // candidate again passes its resolve() result instead of the candidate itself.
            val onPick = first as ResultCallback3
            val current = second as OrderMode
            val picked = third as OrderMode
            @Suppress("UNCHECKED_CAST")
            val expandedState = fourth as MutableState<Any?>
            val chosen = if (current == picked) current.resolve() else picked
            onPick.invoke(chosen)
            expandedState.value = false
            return Unit
        }
        if (kind.toInt() == 24) {
            val preset = first as MacroPreset
            @Suppress("UNCHECKED_CAST")
            (second as MutableState<Any?>).value = preset.label
            @Suppress("UNCHECKED_CAST")
            (third as MutableState<Any?>).value = ExtraKeys.escapeControlChars(preset.send)
            @Suppress("UNCHECKED_CAST")
            (fourth as MutableState<Any?>).value = false
            return Unit
        }
        val context = first as Context
        val viewModel = second as KeyManagerViewModel
        val messages = viewModel.selectedState
        val emptyMessage = third as String
        @Suppress("UNCHECKED_CAST")
        (fourth as MutableState<Boolean>).value = false
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
        // Blank or missing clipboard text posts the caller's empty message. Text that does not
        // parse posts a fixed error, and only a parsed secret starts a job.
        if (text == null || text.isBlank()) {
            messages.updateState(null, emptyMessage)
            return Unit
        }
        val config = parseOtpConfig(text)
        if (config == null) {
            messages.updateState(null, "Not a valid otpauth:// URI or base32 secret")
        } else {
            viewModel.viewModelScope.launch { TotpImportTask(viewModel, config).run() }
        }
        return Unit
    }

    companion object {
        /**
         * An otpauth://totp URI's secret (StyledTextToken.parseTotp), or text that is a Base32 secret
         * alone (spaces allowed), kept with TOTP's usual SHA1, 6 digits and 30 s under the name "TOTP";
         * null for anything else.
         */
        @JvmStatic
        fun parseOtpConfig(text: String): TotpEntry? {
            val trimmed = text.trim()
            if (trimmed.startsWith("otpauth://", ignoreCase = true)) return StyledTextToken.parseTotp(trimmed)
            val secret = trimmed.replace(" ", "")
            val valid = secret.isNotEmpty() && try {
                HavenUtils.decodeBase32(secret).isNotEmpty()
            } catch (e: IllegalArgumentException) {
                false
            }
            if (!valid) return null
            return TotpEntry(UUID.randomUUID().toString(), "TOTP", secret, null, null, HashAlgorithm.SHA1.name, 6, 30,
                System.currentTimeMillis())
        }
    }
}
