package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import java.util.List;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.core.data.db.HavenDatabase;

/** The chat screen's Stop (TaggedDispatcher kind 4) cancels the running request and ends the awaited reply. */
@RunWith(RobolectricTestRunner.class)
public class TaggedDispatcherChatTest {

    @Test
    public void stopCancelsTheRequestAndKeepsThePartialReply() {
        Context context = RuntimeEnvironment.getApplication();
        HavenDatabase database = Room.inMemoryDatabaseBuilder(context, HavenDatabase.class).build();
        try {
            ChatContext chat = new ChatContext(new ItemLocalizer(database.y(), database.z(), context), new ChatRepository(new ChatClient()));
            Job request = JobKt.Job(null);
            chat.job = request;
            ChatUiMessage question = new ChatUiMessage("1", "user", "Hello", false, null, List.of());
            chat.uiState.setValue(new ChatUiState(null, "gpt-test", List.of(question,
                    new ChatUiMessage("2", "assistant", "Hi th", true, "gpt-test", List.of())), true, null, null));

            new TaggedDispatcher(0, chat, ChatContext.class, "stopStreaming", "stopStreaming()V", 0, (byte) 4).produce();

            assertTrue(request.isCancelled());
            assertNull(chat.job);
            ChatUiState state = chat.uiState.getValue();
            assertFalse(state.isStreaming);
            assertEquals(question, state.messages.get(0));
            assertEquals("Hi th", state.messages.get(1).text);
            assertFalse(state.messages.get(1).pending);
        } finally {
            database.close();
        }
    }
}
