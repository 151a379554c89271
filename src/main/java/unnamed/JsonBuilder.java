package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small shared helpers the callers reach under one name: a list's element counted from the end,
 * a toString/message built from its parts, a substring, and a JSONObject started with its first
 * entries or given an array.
 */
public final class JsonBuilder {
    private JsonBuilder() {
    }

    /** The element fromEnd places from the end: 1 is the last one. */
    public static Object getFromEnd(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    public static Object elementAt(int fromEnd, List list) {
        return getFromEnd(fromEnd, list);
    }

    public static Object itemAt(int fromEnd, List list) {
        return getFromEnd(fromEnd, list);
    }

    public static String substring(int start, int end, String text) {
        return text.substring(start, end);
    }

    public static String slice(int start, int end, String text) {
        return text.substring(start, end);
    }

    /** first + text + second + value + third: a value placed after a text field. */
    public static String concatInt(int value, String first, String text, String second, String third) {
        return first + text + second + value + third;
    }

    public static String formatWithInt(int value, String first, String text, String second, String third) {
        return concatInt(value, first, text, second, third);
    }

    public static String format(int value, String first, String text, String second, String third) {
        return concatInt(value, first, text, second, third);
    }

    public static String concat(int value, String first, String text, String second, String third) {
        return concatInt(value, first, text, second, third);
    }

    public static String concatWithNumber(int value, String first, String text, String second, String third) {
        return concatInt(value, first, text, second, third);
    }

    public static String buildPrompt(int value, String first, String text, String second, String third) {
        return concatInt(value, first, text, second, third);
    }

    /** prefix + value + separator + text + suffix: a value placed before a text field. */
    public static String buildObject(int value, String prefix, String separator, String text, String suffix) {
        return prefix + value + separator + text + suffix;
    }

    /** prefix + text + suffix, once checked must not be null. */
    public static String concatChecked(String checked, String prefix, String text, String suffix) {
        checked.getClass();
        return prefix + text + suffix;
    }

    public static String concat(String checked, String prefix, String text, String suffix) {
        return concatChecked(checked, prefix, text, suffix);
    }

    public static String format(String checked, String prefix, String text, String suffix) {
        return concatChecked(checked, prefix, text, suffix);
    }

    public static String join(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void append(StringBuilder builder, float first, String separator, float second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    /** {flagKey: flag, noteKey: note}: a yes/no answer with a note on it. */
    public static JSONObject flagWithNote(String flagKey, String noteKey, String note, boolean flag) {
        return of(flagKey, flag, noteKey, note);
    }

    /** A new JSONObject holding key: value. */
    public static JSONObject of(String key, boolean value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static JSONObject objectWith(String key, boolean value) {
        return of(key, value);
    }

    public static JSONObject jsonWith(String key, boolean value) {
        return of(key, value);
    }

    public static JSONObject build(String key, boolean value) {
        return of(key, value);
    }

    /** A new JSONObject holding the two entries. */
    public static JSONObject of(String key, Object value, String otherKey, Object otherValue) {
        try {
            return new JSONObject().put(key, value).put(otherKey, otherValue);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static JSONObject build(String key, Object value, String otherKey, Object otherValue) {
        return of(key, value, otherKey, otherValue);
    }

    /** Puts array under key and returns a new empty array for the caller's next list. */
    public static JSONArray putArray(JSONObject object, String key, JSONArray array) {
        try {
            object.put(key, array);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return new JSONArray();
    }

    public static JSONArray getOrCreateArray(JSONObject object, String key, JSONArray array) {
        return putArray(object, key, array);
    }

    /** The inlined layouts' key hash step: Updater.set of the composite key hash on the current node. */
    public static void applyKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        AlignmentSpec.set(composer, setter, hash);
    }

    public static void emitIntKey(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        applyKeyHash(hash, composer, setter, sameComposer);
    }

    public static void updateNode(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        applyKeyHash(hash, composer, setter, sameComposer);
    }

    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        applyKeyHash(hash, composer, setter, sameComposer);
    }

    public static void setCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        applyKeyHash(hash, composer, setter, sameComposer);
    }

    /**
     * An inlined icon's path step on PathBuilder2's icon builder (kind 3; see HashUtils.addCornerArc):
     * line to (x, y), a relative horizontal line of dx, a relative vertical line of dy, close.
     */
    public static void addRoundedRect(PathBuilder2 path, float x, float y, float dx, float dy) {
        path.addMoveTo(x, y);
        path.addVerticalLine(dx);
        path.addVerticalStep(dy);
        path.addClose();
    }

    /** An inlined icon's first steps: a new icon path (PathBuilder2 kind 3), move to (x, y), line to (x2, y2). */
    public static PathBuilder2 beginArc(float x, float y, float x2, float y2) {
        PathBuilder2 path = new PathBuilder2((byte) 3);
        path.addRelLineTo(x, y);
        path.addMoveTo(x2, y2);
        return path;
    }

    /** Closes the subpath, starts the next at (x, y) and draws a line by (dx, dy). */
    public static void addCircle(PathBuilder2 path, float x, float y, float dx, float dy) {
        path.close();
        path.moveTo(x, y);
        path.lineToRelative(dx, dy);
    }

    /**
     * Shows prefix + message in the screen's message state: set when expect is null, else only
     * over expect.
     */
    public static void showError(String prefix, String message, MutableStateFlow state, Object expect) {
        String text = prefix + message;
        if (expect == null) {
            state.setValue(text);
        } else {
            state.compareAndSet(expect, text);
        }
    }

    /** The margin that centres a target of [size] units scaled by [scale] in [available] pixels, split over [parts] sides (the session canvas's fit). */
    public static float centerOffset(int size, float scale, float available, float parts) {
        return (available - size * scale) / parts;
    }

    /** An inlined layout's composite key hash step (ComposeHelpers.updateCompositeKeyHash), as the desktop setup card writes it. */
    public static void emitLayoutNode(int hash, Composer composer, NodeSetter setter, Composer sameComposer) {
        ComposeHelpers.updateCompositeKeyHash(hash, composer, setter, sameComposer);
    }

    /** A spacer of the given height, then a string resource (the credential fields' switch label). */
    public static String stringWithSpacing(float height, int resId, Composer composer, Composer target, Modifier modifier) {
        return Concat.withSpacing(height, resId, composer, target, modifier);
    }

    /** A spacer of the given height, then the state's value (the credential fields' first field). */
    public static Object stateText(Modifier modifier, float height, Composer composer, MutableState state) {
        DividerCompose.spacer(composer, DimensionUtils.height(modifier, height));
        return state.getValue();
    }

    public static void emitHash(int hash, Composer composer, ComposeKey setter, Composer sameComposer) {
        applyKeyHash(hash, composer, setter, sameComposer);
    }

    /** The layout node's composite-key-hash update, as the settings dialogs' preview box (ErrorMessageContent2) emits it. */
    public static void emitKeyed(int hash, Composer composer, ComposePreviewContent setter, Composer sameComposer) {
        KeyHashHelper.applyKeyHash(hash, composer, setter, sameComposer);
    }
}
