package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.core.data.db.HavenDatabase;

/** The chat screen's view model sends a message to a loopback stand-in of the chat API, shows the reply and stores both. */
@RunWith(RobolectricTestRunner.class)
public class ChatContextTest {

    @Test
    @SuppressWarnings("unchecked")
    public void sentMessageShowsTheModelsReply() throws Exception {
        HttpServer api = ChatHistoryTest.echoApi();
        Context context = RuntimeEnvironment.getApplication();
        HavenDatabase database = Room.inMemoryDatabaseBuilder(context, HavenDatabase.class).build();
        try {
            ItemLocalizer store = new ItemLocalizer(database.y(), database.z(), context);
            ChatContext chat = new ChatContext(store, new ChatRepository(new ChatClient()));
            chat.selectModel(ChatRepositoryTest.aiProfile(api.getAddress().getPort()), "gpt-test");
            chat.send("  Hello  ");
            long deadline = System.currentTimeMillis() + 10_000;
            while (chat.uiState.getValue().isBusy && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            ChatUiState state = chat.uiState.getValue();
            assertFalse(state.isBusy);
            List<String> shown = new ArrayList<>();
            for (ChatUiMessage message : state.messages) shown.add(message.role + ": " + message.text);
            assertEquals(List.of("user: Hello", "assistant: You asked: Hello"), shown);
            List<String> stored = new ArrayList<>();
            for (ChatMessage2 message : (List<ChatMessage2>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> store.findLocalizedItems(state.conversationId, c))) {
                stored.add(message.role + ": " + message.content);
            }
            assertEquals(shown, stored);
        } finally {
            database.close();
            api.stop(0);
        }
    }
}
