package unnamed

import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import sh.haven.app.MainActivity

/** The main window's lock screen: asks for the device's biometric or credential, then unlocks. */
object LayoutHelpers {
    @JvmStatic
    @Composable
    fun renderBiometricGate(authenticator: BiometricAuthenticator, onUnlocked: ValueProducer) {
        val activity = LocalContext.current as? FragmentActivity
        val ask = {
            if (activity != null) {
                val callback = object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        onUnlocked.invoke()
                    }
                }
                // 33023 = BIOMETRIC_WEAK | DEVICE_CREDENTIAL, as BiometricAuthenticator checks.
                BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
                    .authenticate(authenticator.createPromptInfo(33023, "Unlock", null))
            }
        }
        LaunchedEffect(Unit) { ask() }
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Locked")
            Button(onClick = ask) { Text("Unlock") }
        }
    }
}

/**
 * The agent consent prompt: the first pending prompt of the window's consent manager, allowed or
 * denied through the consent view model ([InjectionLauncher]); an egress prompt also offers
 * allowing it for the session.
 */
object ConsentSheets {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun renderConsentSheet(modifier: Any?) {
        val activity = MainActivity.activityRef?.get() ?: return
        val manager = activity.agentConsentManager ?: return
        val prompts by manager.prompts.collectAsState()
        val prompt = prompts.firstOrNull() ?: return
        val launcher = viewModel { InjectionLauncher(manager, activity.touchInjector) }
        val egress = prompt.egressRequest
        if (egress != null) {
            // An egress prompt: Deny, Allow session and Allow once, as its notification offers
            // them, each the first commit's DecisionSetter (variants 0, 1 and 2), which records the
            // answered id and hands the decision to the consent view model.
            val answeredId = remember { mutableStateOf<Long?>(null) }
            val request = ConsentRequest(prompt.id, prompt.toolName, prompt.clientId, prompt.message, false, egress, 0)
            val deny = DecisionSetter(request, launcher, answeredId, 0)
            AlertDialog(
                onDismissRequest = { deny.produce() },
                title = { Text(prompt.toolName) },
                text = { Text(prompt.message) },
                confirmButton = {
                    Row {
                        TextButton(onClick = { DecisionSetter(request, launcher, answeredId, 1).produce() }) { Text("Allow session") }
                        TextButton(onClick = { DecisionSetter(request, launcher, answeredId, 2).produce() }) { Text("Allow once") }
                    }
                },
                dismissButton = { TextButton(onClick = { deny.produce() }) { Text("Deny") } },
            )
            return
        }
        val answer = { allow: Boolean ->
            // Mask 16: nothing remembered, no timed grant, the client not blocked.
            InjectionLauncher.launchInjection(launcher, prompt.id, if (allow) ConsentDecision.ALLOW else ConsentDecision.DENY, false, null, 16)
        }
        AlertDialog(
            onDismissRequest = { answer(false) },
            title = { Text(prompt.toolName) },
            text = { Text(prompt.message) },
            confirmButton = { TextButton(onClick = { answer(true) }) { Text("Allow") } },
            dismissButton = { TextButton(onClick = { answer(false) }) { Text("Deny") } },
        )
    }
}

/**
 * Composables the main content calls after its screen with only a null argument: nothing in the
 * first commit shows what they draw, so they draw nothing.
 */
object OverlayHosts {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderPlaceholder(arg: Any?, composer: Composer, changed: Int) {}
}

/** See [OverlayHosts]. */
object AppUtils {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showViewModelState(arg: Any?, composer: Composer, changed: Int) {}
}

/** The main content's previews of the window's [ClientInfo] (Objects2 hands on to these). */
object ClientPreviews {
    @JvmStatic
    @Composable
    fun text(content: String) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) { Text(content) }
    }

    @JvmStatic
    @Composable
    fun connection(holder: StateHolder4) {
        val loading by holder.isLoading.collectAsState()
        val error by holder.error.collectAsState()
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(error?.toString() ?: if (loading == true) "Connecting" else "Connected")
        }
    }
}
