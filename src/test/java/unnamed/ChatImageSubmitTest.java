package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.room.Room;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import sh.haven.core.data.db.HavenDatabase;

/**
 * An image the user confirms (ViewModelCallback kind 1) is staged and goes, with the submitted
 * message (its default kind), to a loopback stand-in of the chat API as an image part; the stored
 * conversation, loaded again through kind 0, shows the image with the message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatImageSubmitTest {

    @Test
    public void confirmedImageGoesWithTheSubmittedMessage() throws Exception {
        List<JSONObject> asked = new ArrayList<>();
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/v1/chat/completions", exchange -> {
            try {
                JSONArray messages = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                        .getJSONArray("messages");
                JSONObject last = messages.getJSONObject(messages.length() - 1);
                synchronized (asked) {
                    asked.add(last);
                }
                int parts = last.optJSONArray("content") == null ? 0 : last.getJSONArray("content").length();
                byte[] body = new JSONObject().put("choices", new JSONArray().put(new JSONObject().put("message",
                        new JSONObject().put("role", "assistant").put("content", "parts: " + parts)))).toString().getBytes(StandardCharsets.UTF_8);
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
        Context context = RuntimeEnvironment.getApplication();
        HavenDatabase database = Room.inMemoryDatabaseBuilder(context, HavenDatabase.class).build();
        try {
            File picture = new File(context.getCacheDir(), "red.png");
            Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                red.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ItemLocalizer store = new ItemLocalizer(database.y(), database.z(), context);
            ChatContext chat = new ChatContext(store, new ChatRepository(new ChatClient()));
            ConnectionProfile profile = ChatRepositoryTest.aiProfile(api.getAddress().getPort());
            chat.selectModel(profile, "gpt-test");

            MutableState pending = SnapshotStateKt.mutableStateOf(Uri.fromFile(picture), SnapshotStateKt.structuralEqualityPolicy());
            new ViewModelCallback(chat, pending, (byte) 1).invoke(Boolean.FALSE);
            assertEquals(null, pending.getValue());
            pending.setValue(Uri.fromFile(picture));
            new ViewModelCallback(chat, pending, (byte) 1).invoke(Boolean.TRUE);
            await(() -> !chat.uiState.getValue().pendingAttachments.isEmpty());
            assertEquals(1, chat.uiState.getValue().pendingAttachments.size());

            MutableState dialog = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            new ViewModelCallback(chat, dialog, (byte) 2).invoke("What colour?");
            assertEquals(Boolean.FALSE, dialog.getValue());
            await(() -> !chat.uiState.getValue().isStreaming);

            JSONArray parts = asked.get(0).getJSONArray("content");
            assertEquals("What colour?", parts.getJSONObject(0).getString("text"));
            String url = parts.getJSONObject(1).getJSONObject("image_url").getString("url");
            assertTrue(url, url.startsWith("data:image/jpeg;base64,"));
            byte[] sent = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
            Bitmap received = BitmapFactory.decodeByteArray(sent, 0, sent.length);
            assertEquals(40, received.getWidth());
            int pixel = received.getPixel(20, 15);
            assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 50 && Color.blue(pixel) < 50);
            ChatUiState state = chat.uiState.getValue();
            assertTrue(state.pendingAttachments.isEmpty());
            List<ChatUiMessage> shown = state.messages;
            assertEquals("parts: 2", shown.get(shown.size() - 1).text);
            assertEquals(1, shown.get(0).images.size());

            // The stored conversation comes back with its image through kind 0.
            ChatContext later = new ChatContext(store, new ChatRepository(new ChatClient()));
            later.selectModel(profile, "gpt-test");
            MutableState history = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            new ViewModelCallback(later, history, (byte) 0).invoke(state.conversationId);
            assertFalse((Boolean) history.getValue());
            await(() -> later.uiState.getValue().isLoaded);
            List<ChatUiMessage> loaded = later.uiState.getValue().messages;
            assertEquals("What colour?", loaded.get(0).text);
            EncodedImage image = (EncodedImage) loaded.get(0).images.get(0);
            assertNotNull(image.base64);
            assertEquals(url, "data:" + image.mimeType + ";base64," + image.base64);
        } finally {
            database.close();
            api.stop(0);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
