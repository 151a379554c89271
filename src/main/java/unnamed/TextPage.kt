package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * The Text tab's page (PageContentLambda case 6, ActionRunner2.textPage): the AI chat. The main
 * screen is handed the app's AI chat sessions beside the mail ones (ColorFactory.renderScreen's
 * OpenAiSessionManager after MailSessionManager, as the Text tab follows the Mail tab), so this page
 * is the chat of [ChatContext] with the saved AI (OPENAI) profiles. [profileId] is the profile the
 * Connections tab asks to open (the caption state); it is picked once it is known. A profile chip
 * picks the profile; Models lists its endpoint's models as chips that pick one, or the model field
 * names it; the input sends. With no AI profile saved the
 * page says so, and [onClick] (ClickLambda kind 4) leads to the Connections tab where one is added.
 */
object TextPage {
    @JvmStatic
    @Composable
    fun render(profileId: String?, modifier: Modifier, onClick: ValueProducer?, given: ChatContext?) {
        val app = LocalContext.current.applicationContext as HavenBaseApplication
        val graph = app.generatedComponent() as HavenAppComponent
        val chat = given ?: viewModel<ChatContext>(factory = viewModelFactory {
            initializer { ChatContext(graph.scoped(38).get() as ItemLocalizer, graph.scoped(71).get() as ChatRepository) }
        })
        val profilesFlow = remember { (graph.scoped(37).get() as ProfileRepository2).observeProfiles() }
        val profiles by profilesFlow.collectAsState(emptyList())
        val providers = profiles.filter { it.isOpenaiType() }
        val state by chat.uiState.collectAsState()
        var model by rememberSaveable { mutableStateOf(state.modelName ?: "") }
        var input by rememberSaveable { mutableStateOf("") }
        // The asked profile is kept until the saved profiles are known: the pager clears its caption once shown.
        var asked by remember { mutableStateOf(profileId) }
        // Stop is the first commit's stopStreaming (TaggedDispatcher kind 4): the request is cancelled and the reply so far kept.
        val stop = remember(chat) { TaggedDispatcher(0, chat, ChatContext::class.java, "stopStreaming", "stopStreaming()V", 0, 4) }
        LaunchedEffect(profileId) { if (profileId != null) asked = profileId }
        LaunchedEffect(asked, providers) {
            val picked = providers.firstOrNull { it.id == asked } ?: return@LaunchedEffect
            asked = null
            if (chat.uiState.value.provider?.id != picked.id) chat.selectModel(picked, model)
        }
        Column(modifier) {
            if (providers.isEmpty()) {
                Text("No AI profiles", Modifier.padding(16.dp))
                if (onClick != null) Button(onClick = { onClick.invoke() }, Modifier.padding(horizontal = 16.dp)) { Text("Connections") }
                return@Column
            }
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
                for (profile in providers) {
                    FilterChip(
                        selected = state.provider?.id == profile.id,
                        onClick = { chat.selectModel(profile, model) },
                        label = { Text(profile.label) },
                        modifier = Modifier.padding(4.dp),
                    )
                }
            }
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
                Button(onClick = { chat.refreshModels() }, enabled = state.provider != null, modifier = Modifier.padding(4.dp)) {
                    Text("Models")
                }
                for (listed in state.models) {
                    FilterChip(
                        selected = model == listed.id,
                        onClick = {
                            model = listed.id
                            state.provider?.let { chat.selectModel(it, listed.id) }
                        },
                        label = { Text(listed.id) },
                        modifier = Modifier.padding(4.dp),
                    )
                }
            }
            OutlinedTextField(
                value = model,
                onValueChange = { value ->
                    model = value
                    state.provider?.let { chat.selectModel(it, value) }
                },
                label = { Text("Model") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
            LazyColumn(Modifier.weight(1f)) {
                items(state.messages, key = { it.id }) { message ->
                    ListItem(
                        overlineContent = { Text(message.role) },
                        headlineContent = { Text(if (message.pending) "…" else message.text) },
                    )
                }
            }
            state.errorMessage?.let { Text(it, Modifier.padding(16.dp)) }
            Row(Modifier.padding(8.dp)) {
                OutlinedTextField(
                    value = input,
                    onValueChange = { input = it },
                    label = { Text("Message") },
                    modifier = Modifier.weight(1f),
                )
                if (state.isStreaming) {
                    Button(onClick = { stop.produce() }, Modifier.padding(start = 8.dp)) { Text("Stop") }
                } else {
                    Button(
                        onClick = {
                            chat.send(input)
                            input = ""
                        },
                        enabled = state.provider != null && model.isNotBlank() && input.isNotBlank(),
                        modifier = Modifier.padding(start = 8.dp),
                    ) { Text("Send") }
                }
            }
        }
    }
}
