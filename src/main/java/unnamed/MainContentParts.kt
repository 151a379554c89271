package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
    /** Inside the scaffold's padding. */
    @JvmStatic
    fun padding(modifier: Modifier, paddingValues: androidx.compose.foundation.layout.PaddingValues): Modifier = modifier.padding(paddingValues)

    /** Horizontal and vertical padding; bit 1 of [defaults] leaves the horizontal at 0, bit 2 the vertical. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    /** Start, top, end and bottom padding; bits 1, 2, 4 and 8 of [defaults] leave that side at 0. */
    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp)

    /** The inset step of a form: [insets] (a modifier, such as [DEFAULT_INSETS]) after [modifier]. */
    @JvmStatic
    fun insetsPadding(modifier: Modifier, insets: Modifier): Modifier = modifier.then(insets)

    /** The same padding on all four sides. */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** foundation-layout's PaddingValues(all) as a call with its default mask (bit 0: 0 dp). */
    @JvmStatic
    fun contentPadding(defaults: Int): androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(0.dp)

    /** The message draft form's sender dropdown (MailDraftParts.fromDropdown through MailDraftWidgets). */
    @JvmStatic
    fun accountDropdown(changed: Int, composer: Composer, onSelect: Function1<Any?, Any?>, selected: String?, accounts: List<*>) =
        MailDraftWidgets.fromDropdown(selected, accounts, onSelect, composer, changed)

    /** An attachment's size for its row: bytes, KB or MB with one decimal. */
    @JvmStatic
    fun formatFileSize(size: Long): String = when {
        size < 1024 -> "$size B"
        size < 1024 * 1024 -> String.format(java.util.Locale.ROOT, "%.1f KB", size / 1024.0)
        else -> String.format(java.util.Locale.ROOT, "%.1f MB", size / (1024.0 * 1024.0))
    }

    /** A form's default insets: clear of the keyboard. */
    @JvmField
    val DEFAULT_INSETS: Modifier = RuleFormLayout.imeInsets

    /**
     * The row child's modifier step of the host authentication body's second form: sets the row's
     * materialized [modifier] on its node, and gives back RowScope's weight([weight], [fill]).
     */
    @JvmStatic
    fun setModifierAndWeight(composer: Composer, modifier: Modifier, setter: ComposePreviewContent, weight: Float, fill: Boolean): Modifier {
        ComposeNodes.emitValue(composer, setter, modifier)
        return FieldHelper.weight(weight, fill)
    }

    /** The same step where the row's child keeps the weighted modifier by its own type name (ConfigFormLambda). */
    @JvmStatic
    fun setModifierWithWeight(composer: Composer, modifier: Modifier, setter: kotlin.Function2<Any?, Any?, Any?>, weight: Float, fill: Boolean): WeightedModifier {
        ComposeNodes.emitValue(composer, setter, modifier)
        return WeightedModifier(FieldHelper.weight(weight, fill))
    }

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
 * The agent consent prompt: the first commit's consent sheet (ComposeSlotLambda2 composing
 * [VncIconsAndUtils.ConsentSheetHost], material3's ModalBottomSheet) for the window's consent view
 * model ([InjectionLauncher] over the window's consent manager); it shows the manager's first pending
 * prompt and answers it with Allow or Deny, an egress prompt with Deny, Allow session or Allow once.
 */
object ConsentSheets {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun renderConsentSheet(modifier: Any?) {
        val activity = MainActivity.activityRef?.get() ?: return
        val manager = activity.agentConsentManager ?: return
        val launcher = viewModel { InjectionLauncher(manager, activity.touchInjector) }
        ComposeSlotLambda2(launcher, 0, 0).invoke(currentComposer, 0)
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

    /** The filled stop icon (the Files screen's sync button, BookmarkToolbarContent kind 6). */
    @JvmStatic
    fun getStopIcon(): ImageVector = SheetIcons.stop

    /** The icon a toggle row's secondary action button shows (ComposeLambda13 kind 23); the first commit holds no path data for it. */
    @JvmStatic
    fun icon(): ImageVector = ExtraKeysIcons.placeholder("SecondaryAction")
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
