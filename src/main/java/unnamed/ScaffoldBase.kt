package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The keyboard-interactive challenge dialog ([CompositionInvoker] restarts it): the challenge's name
 * as its title, then its body (the first commit's [ComposeRenderer] kind 2: the destination, the
 * [label] as an error line, the instruction, one field per prompt, and with [firstFlag] the
 * save-as-default switch), then Cancel ([action]) and Submit. Submit, as the last field's IME action,
 * hands the answers in prompt order to [onSubmitWithRemember] with the switch's state when one is
 * given (as the first commit's submit, ActionTask2 kind 23, prefers it), else to [callback]. With
 * [secondFlag] the answers are being sent and Submit is disabled.
 */
@Composable
fun ScaffoldBase(
    challenge: KeyboardInteractiveChallenge,
    callback: ResultCallback3,
    action: ValueProducer,
    label: String?,
    firstFlag: Boolean,
    secondFlag: Boolean,
    onSubmitWithRemember: ((Any?, Any?) -> Any?)? = null,
) {
    val answers = remember(challenge) { SnapshotStateList<String>().apply { repeat(challenge.prompts.size) { add("") } } }
    val saveAsDefault = remember(challenge) { mutableStateOf(false) }
    val onSubmit = remember(challenge, callback, onSubmitWithRemember) {
        object : ValueProducer {
            override fun produce(): Any? =
                if (onSubmitWithRemember != null) onSubmitWithRemember.invoke(answers.toList(), saveAsDefault.value)
                else callback.invoke(answers.toList())
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(challenge.name.ifBlank { "Authentication" }, style = MaterialTheme.typography.titleLarge)
        ComposeRenderer(challenge, label, firstFlag, answers, onSubmit, saveAsDefault).invoke(currentComposer, 0)
        Row {
            TextButton(onClick = { action.produce() }) { Text("Cancel") }
            TextButton(onClick = { onSubmit.produce() }, enabled = !secondFlag) { Text("Submit") }
        }
    }
}

/** Composables the challenge body ([ComposeRenderer] kind 2) and its echoed row ([ItemCompositeLambda]) draw through. */
object ChallengeFields {
    /** material3's Surface with its defaults around [content]. */
    @JvmStatic
    @Composable
    fun surface(content: @Composable () -> Unit) {
        Surface { content() }
    }

    /**
     * A single-line OutlinedTextField with a label slot, keyboard options ([HostAuthFields.keyboardOptions])
     * and keyboard actions; read-only with a trailing icon where the caller gives them (a drop-down field).
     */
    @JvmStatic
    @Composable
    fun textField(value: String, onValueChange: (String) -> Any?, modifier: Modifier?, readOnly: Boolean,
                  label: (@Composable () -> Unit)?, trailingIcon: (@Composable () -> Unit)?,
                  options: KeyboardOptions?, actions: KeyboardActions?, singleLine: Boolean) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier ?: Modifier,
            readOnly = readOnly,
            label = label,
            trailingIcon = trailingIcon,
            keyboardOptions = HostAuthFields.keyboardOptions(options),
            keyboardActions = actions ?: KeyboardActions.Default,
            singleLine = singleLine,
        )
    }

    /** A body-text line (the challenge's error and instruction). */
    @JvmStatic
    @Composable
    fun label(text: String, modifier: Modifier?) {
        Text(text, modifier ?: Modifier, style = MaterialTheme.typography.bodyMedium)
    }
}
