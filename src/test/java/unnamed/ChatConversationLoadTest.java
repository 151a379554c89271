package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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

/** A stored conversation loads into the chat (ContinuationJob kind 1) and the next message continues it. */
@RunWith(RobolectricTestRunner.class)
public class ChatConversationLoadTest {

    @Test
    @SuppressWarnings("unchecked")
    public void loadedConversationIsShownAndContinued() throws Exception {
        HttpServer api = countingApi();
        Context context = RuntimeEnvironment.getApplication();
        HavenDatabase database = Room.inMemoryDatabaseBuilder(context, HavenDatabase.class).build();
        try {
            ItemLocalizer store = new ItemLocalizer(database.y(), database.z(), context);
            ChatContext chat = new ChatContext(store, new ChatRepository(new ChatClient()));
            chat.selectModel(ChatRepositoryTest.aiProfile(api.getAddress().getPort()), "gpt-new");
            run(c -> store.updateItemTitle(new ChatConversation("c1", "ai-1", "Earlier", 1, 1, 1), c));
            run(c -> store.updateLocalizedEntry(new ChatMessage2("m1", "c1", "user", "Look", null,
                    "[{\"mimeType\":\"image/png\",\"base64\":\"AAAA\"},{\"mimeType\":\"image/png\"}]", 1), c));
            run(c -> store.updateLocalizedEntry(new ChatMessage2("m2", "c1", "assistant", "A cat", "gpt-old", "{broken", 2), c));

            // Another profile's key leaves the chat as it was.
            run(c -> new ContinuationJob(chat, "c1", "ai-2", null, (byte) 1).invoke(null, c));
            assertFalse(chat.uiState.getValue().isLoaded);

            run(c -> new ContinuationJob(chat, "c1", "ai-1", null, (byte) 1).invoke(null, c));
            ChatUiState loaded = chat.uiState.getValue();
            assertTrue(loaded.isLoaded);
            assertEquals("gpt-old", loaded.modelName);
            assertEquals("c1", loaded.conversationId);
            assertEquals(2, loaded.messages.size());
            List<EncodedImage> images = (List<EncodedImage>) loaded.messages.get(0).images;
            assertEquals(1, images.size());
            assertEquals("AAAA", images.get(0).base64);
            assertTrue(loaded.messages.get(1).images.isEmpty());

            chat.send("More");
            long deadline = System.currentTimeMillis() + 10_000;
            while (chat.uiState.getValue().isStreaming && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            List<ChatUiMessage> shown = chat.uiState.getValue().messages;
            assertEquals("gpt-old after 3 messages: More", shown.get(shown.size() - 1).text);
            List<String> stored = new ArrayList<>();
            for (ChatMessage2 message : (List<ChatMessage2>) run(c -> store.findLocalizedItems("c1", c))) {
                stored.add(message.role + ": " + message.content);
            }
            assertEquals(List.of("user: Look", "assistant: A cat", "user: More", "assistant: gpt-old after 3 messages: More"), stored);
        } finally {
            database.close();
            api.stop(0);
        }
    }

    private interface Step {
        Object call(kotlin.coroutines.Continuation<Object> c);
    }

    private static Object run(Step step) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> step.call((kotlin.coroutines.Continuation<Object>) c));
    }

    /** A stand-in chat endpoint whose reply names the model, how many messages it was sent and the last one. */
    private static HttpServer countingApi() throws java.io.IOException {
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/v1/chat/completions", exchange -> {
            try {
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONArray messages = request.getJSONArray("messages");
                String text = request.getString("model") + " after " + messages.length() + " messages: "
                        + messages.getJSONObject(messages.length() - 1).getString("content");
                byte[] body = new JSONObject().put("choices", new JSONArray().put(new JSONObject()
                        .put("message", new JSONObject().put("role", "assistant").put("content", text))))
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
}
