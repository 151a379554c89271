package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The key screens' text dialog content (ComposeBlockLambda2 kind 24, InputField's body): a one-line
 * field over the dialog's text state, then the title and, in the secondary colour, the subtitle
 * beneath it. No text for the field's label and placeholder slots stands in the first commit:
 * plain labels of their role.
 */
@Composable
fun TitledTextField(title: String, subtitle: String, text: MutableState<Any?>) {
    Column {
        OutlinedTextField(
            value = text.value as String,
            onValueChange = { text.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Text") },
            placeholder = { Text("Enter text") },
            singleLine = true,
        )
        Text(title, modifier = Modifier.padding(top = 12.dp), style = MaterialTheme.typography.bodyMedium)
        Text(
            subtitle,
            modifier = Modifier.padding(top = 2.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
