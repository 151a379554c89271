package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.core.data.db.HavenDatabase;

/**
 * A chat message goes to a loopback stand-in of the chat API; the exchange is stored through
 * ItemLocalizer (sealed at rest) and read back by a new ItemLocalizer over the reopened database.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** A loopback stand-in of the chat API that answers as the API does: the first choice's message, built from the last user message. */
    static HttpServer echoApi() throws java.io.IOException {
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/v1/chat/completions", exchange -> {
            try {
                JSONArray messages = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                        .getJSONArray("messages");
                String asked = messages.getJSONObject(messages.length() - 1).getString("content");
                byte[] body = new JSONObject().put("choices", new JSONArray().put(new JSONObject().put("index", 0)
                        .put("message", new JSONObject().put("role", "assistant").put("content", "You asked: " + asked))))
                        .toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            }
        });
        api.start();
        return api;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void replyIsStoredAndSurvivesNewStore() throws Exception {
        HttpServer api = echoApi();
        HavenDatabase database = Room.databaseBuilder(context, HavenDatabase.class, "chat-history-test.db").build();
        try {
            ItemLocalizer history = new ItemLocalizer(database.y(), database.z(), context);
            ChatConversation conversation = new ChatConversation("c-1", "ai-1", "Sessions", 1L, 1L, 1L);
            run((scope, continuation) -> history.updateItemTitle(conversation, continuation));
            List<ChatMessage> exchanged = new ArrayList<>();
            ChatEvent answer = (ChatEvent) run((scope, continuation) -> new ChatRepository(new ChatClient()).send(
                    ChatRepositoryTest.aiProfile(api.getAddress().getPort()), "gpt-test", exchanged, "How many sessions?",
                    Collections.emptyList(), (call, c) -> "", continuation));
            assertNull(answer.error);
            for (int i = 0; i < exchanged.size(); i++) {
                ChatMessage2 entry = new ChatMessage2("m-" + i, "c-1", exchanged.get(i).role, exchanged.get(i).content, "gpt-test", null, i);
                run((scope, continuation) -> history.updateLocalizedEntry(entry, continuation));
            }
            try (Cursor raw = database.getOpenHelper().getReadableDatabase().query("SELECT content FROM chat_messages")) {
                while (raw.moveToNext()) assertFalse(raw.getString(0).contains("sessions"));
            }
        } finally {
            database.close();
            api.stop(0);
        }

        HavenDatabase reopened = Room.databaseBuilder(context, HavenDatabase.class, "chat-history-test.db").build();
        try {
            ItemLocalizer store = new ItemLocalizer(reopened.y(), reopened.z(), context);
            List<ChatConversation> conversations = (List<ChatConversation>) run((scope, continuation) -> store.loadLocalizedItems(continuation));
            assertEquals("Sessions", conversations.get(0).title);
            List<String> stored = new ArrayList<>();
            for (ChatMessage2 message : (List<ChatMessage2>) run((scope, continuation) -> store.findLocalizedItems("c-1", continuation))) {
                stored.add(message.role + ": " + message.content);
            }
            assertEquals(List.of("user: How many sessions?", "assistant: You asked: How many sessions?"), stored);
        } finally {
            reopened.close();
        }
    }
}
