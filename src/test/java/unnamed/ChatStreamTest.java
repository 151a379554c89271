package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A chat whose loopback stand-in of the API streams its answers as server-sent events. */
@RunWith(RobolectricTestRunner.class)
public class ChatStreamTest {

    /** Starts a stand-in that answers the n-th request with the n-th list of event lines. */
    private static HttpServer serve(List<JSONObject> requests, List<List<String>> answers) throws Exception {
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/v1/chat/completions", exchange -> {
            try {
                requests.add(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
                return;
            }
            exchange.getResponseHeaders().add("Content-Type", "text/event-stream");
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                for (String line : answers.get(requests.size() - 1)) {
                    out.write((line + "\n\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        });
        api.start();
        return api;
    }

    private static String delta(String json) {
        return "data: {\"choices\":[{\"index\":0,\"delta\":" + json + ",\"finish_reason\":null}]}";
    }

    private static ChatEvent send(HttpServer api, List<ChatMessage> history, List<ChatToolCall> ran) throws Exception {
        ConnectionProfile profile = ChatRepositoryTest.aiProfile(api.getAddress().getPort());
        ChatRepository chats = new ChatRepository(new ChatClient());
        return (ChatEvent) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> chats.send(profile, "gpt-test", history, "How many sessions?",
                        Collections.singletonList(new ChatToolSpec("list_sessions", "Lists sessions", "{\"type\":\"object\"}")),
                        (call, c) -> {
                            ran.add(call);
                            return "[\"a\",\"b\"]";
                        }, continuation));
    }

    @Test
    public void streamedToolCallAndTextReachTheChat() throws Exception {
        List<JSONObject> requests = Collections.synchronizedList(new ArrayList<>());
        HttpServer api = serve(requests, List.of(
                List.of(delta("{\"role\":\"assistant\",\"tool_calls\":[{\"index\":0,\"id\":\"call_1\",\"type\":\"function\","
                                + "\"function\":{\"name\":\"list_sessions\",\"arguments\":\"{\\\"all\\\"\"}}]}"),
                        delta("{\"tool_calls\":[{\"index\":0,\"function\":{\"arguments\":\":true}\"}}]}"),
                        "data: {\"choices\":[{\"index\":0,\"delta\":{},\"finish_reason\":\"tool_calls\"}]}",
                        "data: [DONE]"),
                List.of(": keep-alive", delta("{\"content\":\"You have \"}"), delta("{\"content\":\"2 sessions.\"}"),
                        "data: {\"choices\":[{\"index\":0,\"delta\":{},\"finish_reason\":\"stop\"}]}",
                        "data: [DONE]")));
        try {
            List<ChatMessage> history = new ArrayList<>();
            List<ChatToolCall> ran = new ArrayList<>();
            ChatEvent answer = send(api, history, ran);

            assertNull(answer.error);
            assertEquals("You have 2 sessions.", answer.content);
            assertTrue(requests.get(0).getBoolean("stream"));
            // The call's pieces come together: its id, its name and the arguments sent in two parts.
            assertEquals("call_1", ran.get(0).id);
            assertEquals("list_sessions", ran.get(0).name);
            assertEquals("{\"all\":true}", ran.get(0).argumentsJson);
            assertEquals("call_1", requests.get(1).getJSONArray("messages").getJSONObject(2).getString("tool_call_id"));
        } finally {
            api.stop(0);
        }
    }

    @Test
    public void errorEventInTheStreamEndsTheAnswer() throws Exception {
        List<JSONObject> requests = Collections.synchronizedList(new ArrayList<>());
        HttpServer api = serve(requests, List.of(List.of(delta("{\"content\":\"Par\"}"),
                "data: {\"error\":{\"message\":\"overloaded\"}}", delta("{\"content\":\"never\"}"))));
        try {
            List<ChatMessage> history = new ArrayList<>();
            ChatEvent answer = send(api, history, new ArrayList<>());

            assertEquals("overloaded", answer.error);
            // The failed answer is not kept in the conversation.
            assertEquals(1, history.size());
        } finally {
            api.stop(0);
        }
    }
}
