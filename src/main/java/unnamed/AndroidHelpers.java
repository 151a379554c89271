package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlinx.coroutines.BuildersKt;

/**
 * The app's name in many files for kotlin.collections' list makers (listOf, listOfNotNull,
 * arrayListOf, lastIndex, the overflow failures), kotlin.enums' enumEntries and
 * kotlinx.coroutines' runBlocking, each handing on to the library; and the window of a context's activity.
 */
public final class AndroidHelpers {
    private AndroidHelpers() {
    }

    public static List listOf(Object[] elements) {
        return elements.length > 0 ? ArraysKt.asList(elements) : CollectionsKt.emptyList();
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOfAll(Object... elements) {
        return listOf(elements);
    }

    public static List asList(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static List asList(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOfOne(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOfSingle(Object element) {
        return Collections.singletonList(element);
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /** An empty list for null, otherwise a list of the one element. */
    public static List singleItemList(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOfNullable(Object element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static ArrayList newArrayList(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static EnumEntries enumEntries(Enum[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static EnumEntries entriesOf(Enum[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    /** Runs the block on a new event loop in this thread and returns its result. */
    public static Object runBlockingSafe(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // Passed on unchanged, as a Kotlin caller sees it.
            return ListUtils.<RuntimeException>rethrow(e);
        }
    }

    /** Compose's currentCompositeKeyHash: the hash of the composer's long composite key. */
    public static int compositeKeyHash(Composer composer) {
        return Long.hashCode(composer.getCompositeKeyHashCode());
    }

    /** The composer's long composite key, which the desktop screen's inlined layouts hash themselves. */
    public static long compoundKeyHash(Composer composer) {
        return composer.getCompositeKeyHashCode();
    }
    /** A plain-text HTTP response: the code, its reason phrase as both name and body. */
    public static HttpResponseData createTextResponse(int code, String reason) {
        return new HttpResponseData(code, reason, reason.getBytes(StandardCharsets.UTF_8),
                EmptyList.INSTANCE, 16);
    }

    /**
     * Writes [response] as an HTTP/1.1 reply: status line, content type and length, its headers
     * (kotlin.Pair name/value), "Connection: close" unless keepAlive, then the body.
     */
    public static void writeHttpResponse(OutputStream out, HttpResponseData response, boolean keepAlive)
            throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(response.statusCode).append(' ')
                .append(response.name).append("\r\n");
        if (response.contentType != null) head.append("Content-Type: ").append(response.contentType).append("\r\n");
        head.append("Content-Length: ").append(response.body.length).append("\r\n");
        for (Object header : response.headers) {
            Pair pair = (Pair) header;
            head.append(pair.getFirst()).append(": ").append(pair.getSecond()).append("\r\n");
        }
        if (!keepAlive) head.append("Connection: close\r\n");
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        out.write(response.body);
        out.flush();
    }

    /** A new list for a buildList block (Kotlin's createListBuilder). */
    public static CharacterDictionary createDefaultPool() {
        return new CharacterDictionary();
    }

    /** The list a buildList block filled (Kotlin's ListBuilder.build). */
    public static CharacterDictionary asNonEmpty(CharacterDictionary list) {
        return list;
    }

    /** A command line's arguments: the words of [arguments] split at runs of white space. */
    public static List<String> splitArguments(String arguments) {
        ArrayList<String> words = new ArrayList<>();
        for (String word : arguments.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** foundation's awaitEachGesture: block runs once per gesture, from the first down until every pointer is up (the session canvas's tap handler). */
    public static Object runWithContext(PointerInputScope scope, Function2 block, Continuation continuation) {
        return ForEachGestureKt.awaitEachGesture(scope, block, continuation);
    }

    /** Runs a drag detection (GestureDetectLambda, foundation's detectVerticalDragGestures) on the scope: the terminal toolbar's pointer handler. */
    public static Object detect(PointerInputScope scope, GestureDetectLambda detector, Continuation continuation) {
        return detector.detect(scope, continuation);
    }

    /**
     * The directives of ssh_config text (a profile's sshOptions) as key to value, in the order
     * they stand: each line that is neither blank nor a comment gives its first word (up to a
     * space, tab or '=') as the key, as written, and the rest after the separators as the value.
     * A later line with the same key replaces the earlier one. Null text gives no directives.
     */
    public static Map<String, String> parseCookieHeader(String config) {
        LinkedHashMap<String, String> directives = new LinkedHashMap<>();
        if (config == null) {
            return directives;
        }
        for (String line : StringUtils.lines(config)) {
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                continue;
            }
            int end = 0;
            while (end < trimmed.length() && " \t=".indexOf(trimmed.charAt(end)) < 0) {
                end++;
            }
            if (end == 0) {
                continue;
            }
            int start = end;
            while (start < trimmed.length() && " \t=".indexOf(trimmed.charAt(start)) >= 0) {
                start++;
            }
            directives.put(trimmed.substring(0, end), trimmed.substring(start));
        }
        return directives;
    }

    /** The window of the activity a context belongs to (through its wrappers), or null outside one. */
    public static Window findWindow(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The copy action's icon (a plain placeholder: the first commit holds no path data for it). */
    public static ImageVector getContentCopyIcon() {
        return SettingsIcons.contentCopy();
    }

    /** Kotlin's buildList: its builder (createListBuilder). */
    public static ArgList r() {
        return new ArgList();
    }

    /** Kotlin's buildList: the built list (ListBuilder.build), the builder's own list. */
    public static ArgList n(ArgList builder) {
        return builder;
    }
}
