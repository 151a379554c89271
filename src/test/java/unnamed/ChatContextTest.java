package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.json.JSONObject;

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
            while (chat.uiState.getValue().isStreaming && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            ChatUiState state = chat.uiState.getValue();
            assertFalse(state.isStreaming);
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

    /** A stand-in endpoint: /v1/models lists two models (or answers 401); a chat reply names the model it was asked for. */
    private static HttpServer modelsApi(boolean refuse) throws java.io.IOException {
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/v1/models", exchange -> {
            String text = refuse ? "{\"error\":{\"message\":\"bad key\"}}"
                    : "{\"data\":[{\"id\":\"alpha\",\"owned_by\":\"lab\"},{\"id\":\"beta\"}]}";
            respond(exchange, refuse ? 401 : 200, text);
        });
        api.createContext("/v1/chat/completions", exchange -> {
            try {
                String model = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getString("model");
                respond(exchange, 200, new JSONObject().put("choices", new JSONArray().put(new JSONObject()
                        .put("message", new JSONObject().put("role", "assistant").put("content", "from " + model)))).toString());
            } catch (org.json.JSONException e) {
                exchange.sendResponseHeaders(500, -1);
            }
        });
        api.start();
        return api;
    }

    private static void respond(com.sun.net.httpserver.HttpExchange exchange, int code, String text) throws java.io.IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void refreshedModelIsTheOneAsked() throws Exception {
        HttpServer api = modelsApi(false);
        Context context = RuntimeEnvironment.getApplication();
        HavenDatabase database = Room.inMemoryDatabaseBuilder(context, HavenDatabase.class).build();
        try {
            ChatRepository sessions = new ChatRepository(new ChatClient());
            ChatContext chat = new ChatContext(new ItemLocalizer(database.y(), database.z(), context), sessions);
            ConnectionProfile profile = ChatRepositoryTest.aiProfile(api.getAddress().getPort());
            chat.selectModel(profile, "");
            chat.refreshModels();
            await(() -> !chat.uiState.getValue().models.isEmpty());
            List<ModelInfo> listed = chat.uiState.getValue().models;
            assertEquals(List.of(new ModelInfo("alpha", "lab"), new ModelInfo("beta", null)), listed);
            assertEquals(listed, sessions.modelsFor("ai-1"));
            chat.selectModel(profile, listed.get(1).id);
            chat.send("hi");
            await(() -> !chat.uiState.getValue().isStreaming);
            List<ChatUiMessage> messages = chat.uiState.getValue().messages;
            assertEquals("from beta", messages.get(messages.size() - 1).text);
        } finally {
            database.close();
            api.stop(0);
        }
    }

    @Test
    public void refusedModelListShowsTheApiError() throws Exception {
        HttpServer api = modelsApi(true);
        Context context = RuntimeEnvironment.getApplication();
        HavenDatabase database = Room.inMemoryDatabaseBuilder(context, HavenDatabase.class).build();
        try {
            ChatContext chat = new ChatContext(new ItemLocalizer(database.y(), database.z(), context), new ChatRepository(new ChatClient()));
            chat.selectModel(ChatRepositoryTest.aiProfile(api.getAddress().getPort()), "");
            chat.refreshModels();
            await(() -> chat.uiState.getValue().errorMessage != null);
            assertEquals("HTTP 401: bad key", chat.uiState.getValue().errorMessage);
            assertEquals(List.of(), chat.uiState.getValue().models);
        } finally {
            database.close();
            api.stop(0);
        }
    }
}
