package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

/** A chat goes to a loopback stand-in of the OpenAI chat API, runs the tool call it gets back, and keeps the conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatRepositoryTest {

    /** An AI profile whose API base is http://127.0.0.1:port/v1, with key "sk-test". */
    static ConnectionProfile aiProfile(int port) {
        return new ConnectionProfile("ai-1", "Model", "127.0.0.1", port,
                null, null, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null,
                false, false, 0, null, null, null, null, null, false, null, null, null, null, null, false, null, 0,
                null, null, null, null, null, null, null, null, 0, 0, false, null, null, null, "v1", "sk-test", null,
                false, null, false, null, false, null, null, null, null, null, null, null, false, null, false, null,
                0, null, ~(1 | 8), -1, ~(0x40000 | 0x80000), -1);
    }

    @Test
    public void chatRunsToolCallAndKeepsConversation() throws Exception {
        List<JSONObject> requests = Collections.synchronizedList(new ArrayList<>());
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/v1/chat/completions", exchange -> {
            JSONObject request;
            try {
                request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                request.put("auth", String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
                requests.add(request);
                JSONObject message = new JSONObject().put("role", "assistant");
                if (requests.size() == 1) {
                    message.put("content", JSONObject.NULL).put("tool_calls", new JSONArray().put(new JSONObject()
                            .put("id", "call_1").put("type", "function").put("function", new JSONObject()
                                    .put("name", "list_sessions").put("arguments", "{}"))));
                } else {
                    message.put("content", "You have 2 sessions.");
                }
                byte[] body = new JSONObject().put("choices", new JSONArray().put(new JSONObject()
                        .put("index", 0).put("message", message))).toString().getBytes(StandardCharsets.UTF_8);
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
        try {
            ConnectionProfile profile = aiProfile(api.getAddress().getPort());
            ChatRepository chats = new ChatRepository(new ChatClient());
            List<ChatMessage> history = new ArrayList<>();
            List<ChatToolCall> ran = new ArrayList<>();
            ChatEvent answer = (ChatEvent) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> chats.send(profile, "gpt-test", history, "How many sessions?",
                            Collections.singletonList(new ChatToolSpec("list_sessions", "Lists sessions", "{\"type\":\"object\"}")),
                            (call, c) -> {
                                ran.add(call);
                                return "[\"a\",\"b\"]";
                            }, continuation));

            assertNull(answer.error);
            assertEquals("You have 2 sessions.", answer.content);
            assertEquals("list_sessions", ran.get(0).name);
            assertEquals("Bearer sk-test", requests.get(0).getString("auth"));
            JSONArray second = requests.get(1).getJSONArray("messages");
            JSONObject toolReply = second.getJSONObject(2);
            assertEquals("tool", toolReply.getString("role"));
            assertEquals("call_1", toolReply.getString("tool_call_id"));
            assertEquals("[\"a\",\"b\"]", toolReply.getString("content"));
            List<String> roles = new ArrayList<>();
            for (ChatMessage message : history) roles.add(message.role);
            assertEquals(List.of("user", "assistant", "tool", "assistant"), roles);
            // The session registry lists the profile's chat as connected and closes it by its profile.
            ServiceSource registry = new ServiceSource(chats, (byte) 2);
            assertEquals(List.of(new UnifiedSession(profile.id, profile.id, profile.label, ConnectionStatus.CONNECTED,
                    ConnectionType.OPENAI, null, null)), registry.listSessions());
            registry.close(profile.id);
            assertEquals(0, registry.sessionCount());
        } finally {
            api.stop(0);
        }
    }
}
