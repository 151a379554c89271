package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** Material3's list item for AnimationDefaults.listItem (Java: the slots, then composer and flags). */
object ListItems {
    @JvmStatic
    @Composable
    fun item(
        headlineContent: @Composable () -> Unit,
        modifier: Modifier,
        supportingContent: (@Composable () -> Unit)?,
        leadingContent: (@Composable () -> Unit)?,
        trailingContent: (@Composable () -> Unit)?,
        colors: ListItemColors?,
    ) {
        ListItem(
            headlineContent = headlineContent,
            modifier = modifier,
            supportingContent = supportingContent,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            colors = colors ?: ListItemDefaults.colors(),
        )
    }

    /**
     * The same list item under the name a connection row calls, with the caller's changed and
     * default-argument flags: the leading slot and colours may be left out (null). The slots come
     * from Java as composable lambdas (a composer and changed flags in, any result out).
     */
    @JvmStatic
    @Composable
    fun listItem(
        headlineContent: Any,
        modifier: Modifier,
        supportingContent: Any?,
        leadingContent: Any? = null,
        trailingContent: Any?,
        colors: ListItemColors? = null,
    ) {
        item(slot(headlineContent)!!, modifier, slot(supportingContent), slot(leadingContent), slot(trailingContent), colors)
    }

    /**
     * The connections screen's password prompt for [profile] (its password-profile state, or the
     * view model's password prompt): a dialog whose body is the first commit's sign-in form
     * (HostAuthScreenContent kind 0, handed [offerKeys], [mode] and the assigned key's [keyName] as
     * the screen picks them: with keys offered it asks for the username too), then Cancel
     * ([onDismiss], as is a tap outside) and Connect. Connect, or the password field's IME action,
     * hands [onSubmit] the profile with the entered username and password, and whether the form's
     * save option is ticked.
     */
    @JvmStatic
    @Composable
    fun passwordDialog(
        profile: ConnectionProfile,
        offerKeys: Boolean,
        onDismiss: ValueProducer,
        onSubmit: BiCallback,
        mode: AuthPromptMode,
        keyName: String?,
    ) {
        val username = remember(profile.id) { mutableStateOf(profile.username ?: "") }
        val password = remember(profile.id) { mutableStateOf("") }
        val save = remember(profile.id) { mutableStateOf(false) }
        val submit = { onSubmit.invoke(withLogin(profile, username.value.trim(), password.value), save.value) }
        val onAction = object : ValueProducer {
            override fun produce(): Any? {
                submit()
                return Unit
            }
        }
        val label = if (mode == AuthPromptMode.ASSIGNED_ENCRYPTED_KEY_PASSPHRASE) "Passphrase" else "Password"
        AlertDialog(
            onDismissRequest = { onDismiss.produce() },
            confirmButton = { TextButton(onClick = { submit() }) { Text("Connect") } },
            dismissButton = { TextButton(onClick = { onDismiss.produce() }) { Text("Cancel") } },
            title = { Text(profile.label ?: profile.host ?: "") },
            text = {
                HostAuthScreenContent(false, profile, offerKeys, mode, keyName, label, onAction, username, password, save)
                    .invoke(currentComposer, 0)
            },
        )
    }

    /** [profile] with [username] and [password] as its SSH login; every other field kept (copy's mask1 bits 4 and 5 cleared). */
    internal fun withLogin(profile: ConnectionProfile, username: String, password: String): ConnectionProfile =
        ConnectionProfile.copy(profile, null, null, null, 0, username, password, null, null, null, false, false, 0, null, 0,
            null, null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0, null, null, null,
            false, null, false, 0, false, null, null, false, false, false, null, null, false, null, null, null, null, null, false,
            null, 0, null, null, null, false, null, null, null, 0, null, null, null, null, null, false, null, null, null, null,
            null, 0, 0, false, null, null, null, null, null, null, null, null, false, null, false, null, false, null, null, null,
            null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, null, false, 0, false,
            false, false, null, 0, null, false, null, false, null, null, null, 0, (16 or 32).inv(), -1, -1, -1)

    @Suppress("UNCHECKED_CAST")
    private fun slot(content: Any?): (@Composable () -> Unit)? {
        if (content == null) return null
        val block = content as (Composer, Int) -> Any?
        val slot: @Composable () -> Unit = { block(currentComposer, 0) }
        return slot
    }
}
