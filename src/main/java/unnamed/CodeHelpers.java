/*
 * Static helpers in four groups: string builders, Compose group and string-resource wrappers,
 * BouncyCastle provider registration, and small integer arithmetic. Many methods are aliases that
 * forward to one implementation. buildTextLocal and invokeAndSet end the group they work in
 * through endGroup, while applyPadding and startSpacedGroup start a replace group and leave it
 * open for the caller to end. The only static data are two constant arrays, and copySequenceRange
 * reads SEQUENCE_1_TO_21.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import java.security.Key;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pqc.jcajce.provider.mqom.MQOMKeyFactorySpi;
import org.bouncycastle.pqc.jcajce.provider.snova.SnovaKeyFactorySpi;
import org.json.JSONObject;
import kotlin.jvm.functions.Function2;

public abstract class CodeHelpers {
    public static final int[] PERMUTATION = new int[]{2, 1, 4, 3};
    /**
     * Holds 1 through 21 in order; copySequenceRange copies a prefix of it.
     */
    public static final int[] SEQUENCE_1_TO_21 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21};

    public static String append(String text, CipherParameters parameters) {
        return text.concat(parameters.getClass().getName());
    }

    public static String append(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Appends the three strings after whatever the builder already holds and returns its whole
     * content, so earlier text stays in front.
     */
    public static String append(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static IllegalDirection requireNonNullOrThrow(Object value) {
        AppUtils2.throwIfError(value);
        return new IllegalDirection();
    }

    public static IllegalDirection requireNonEmpty(String value) {
        TextChecks.validate(value);
        return new IllegalDirection();
    }

    /**
     * A zero value throws NullPointerException through throw null; otherwise the result is value
     * minus one, so 5 gives 4.
     */
    public static int decrementChecked(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /**
     * Example: 2, 3, 4, 5 gives 2*3+4+5 = 15; the product wraps on overflow like any long
     * arithmetic.
     */
    public static long multiplyAdd(long first, long second, long third, long fourth) {
        return first * second + third + fourth;
    }

    /**
     * The current contour is closed first, then a new one starts at (x1, y1) with a line to (x2,
     * y2).
     */
    public static void buildPath(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.close();
        builder.moveTo(x1, y1);
        builder.lineTo(x2, y2);
    }

    public static void resetAndSeek(CanvasState canvas, long position) {
        canvas.state().reset();
        canvas.seek(position);
    }

    /**
     * Runs handler with the composer and flags, then ends the innermost node or replace group,
     * which the caller must have started.
     */
    public static void invokeAndSet(int flags, Function2 handler, Composer composer, boolean value) {
        handler.invoke(composer, flags);
        endGroup(composer, value);
    }

    /** Closes the innermost node (isNode) or replace group, as Compose's generated code does. */
    private static void endGroup(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    public static void setAndBind(int value, Composer composer, int key, ComposePreviewContent content) {
        composer.updateRememberedValue(value);
        composer.apply(key, content);
    }

    /**
     * Starts a replace group on composer and leaves it open, then emits a spacer of the given size
     * through target; the caller must end the group, and the Modifier overload and
     * startSpacedGroup do the same.
     */
    public static void applyPadding(float size, int key, Composer composer, Composer target, Companion modifier) {
        composer.startReplaceGroup(key);
        DividerCompose.spacer(target, DimensionUtils.height(modifier, size));
    }

    public static void applyPadding(float size, int key, Composer composer, Composer target, Modifier modifier) {
        composer.startReplaceGroup(key);
        DividerCompose.spacer(target, DimensionUtils.height(modifier, size));
    }

    /** The failure of a precondition check (Compose's checkPrecondition), for the caller to throw. */
    public static IllegalStateException throwWithMessage(String message) {
        return new IllegalStateException(message);
    }

    public static IllegalStateException requireText(String message) {
        return throwWithMessage(message);
    }

    public static IllegalStateException uninitializedProperty(String message) {
        return throwWithMessage(message);
    }

    public static void startSpacedGroup(float size, int key, Composer composer, Composer target, Modifier modifier) {
        composer.startReplaceGroup(key);
        DividerCompose.spacer(target, DimensionUtils.height(modifier, size));
    }

    public static void startGroupWithSpacer(float size, int key, Composer composer, Composer target, Modifier modifier) {
        startSpacedGroup(size, key, composer, target, modifier);
    }

    /**
     * Appends label and number pairs in order, so 3, 4, "w=", ", h=" adds w=3, h=4.
     */
    public static void appendPair(int first, int second, String firstLabel, String secondLabel, StringBuilder builder) {
        builder.append(firstLabel);
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
    }

    /**
     * Builds a one-entry JSON object; any exception from creating or filling it, checked ones
     * included, is rethrown unchanged through rethrow.
     */
    public static JSONObject jsonSingle(String key, String value) {
        JSONObject object;
        try {
            object = new JSONObject();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        try {
            object.put(key, value);
            return object;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Registers a Snova key factory as the key info converter for identifier; registerMqomKeyInfo
     * does the same with an MQOM key factory.
     */
    public static void registerSnovaKeyInfo(BouncyCastleProvider provider, ASN1ObjectIdentifier identifier) {
        provider.addKeyInfoConverter(identifier, new SnovaKeyFactorySpi());
    }

    public static void registerMqomKeyInfo(BouncyCastleProvider provider, ASN1ObjectIdentifier identifier) {
        provider.addKeyInfoConverter(identifier, new MQOMKeyFactorySpi());
    }

    public static int sumFour(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * Integer division truncates toward zero and a zero divisor throws ArithmeticException; 7, 5,
     * 2, 3 gives (7+5-2)/3 = 3.
     */
    public static int divideDiff(int first, int second, int third, int divisor) {
        return (first + second - third) / divisor;
    }

    /**
     * Example: 10, 3, 2, 1 gives (10-3)/2+1 = 3+1 = 4, the 3.5 truncated.
     */
    public static int divideAndAdd(int first, int second, int divisor, int addend) {
        return (first - second) / divisor + addend;
    }

    /**
     * Appends identifier and registers the builder's whole text as an algorithm name mapped to
     * className, then returns a new builder starting with next; the passed builder is not reused.
     */
    public static StringBuilder addOidAlgorithm(StringBuilder builder, ASN1ObjectIdentifier identifier, ConfigurableProvider provider, String className, String next) {
        builder.append(identifier);
        provider.addAlgorithm(builder.toString(), className);
        return new StringBuilder().append(next);
    }

    /**
     * Completes builder with suffix, registers key mapped to that text as class name, then returns
     * a new builder holding next for the following entry.
     */
    public static StringBuilder addAlgorithmAndReset(String suffix, String key, String next, StringBuilder builder, ConfigurableProvider provider) {
        builder.append(suffix);
        provider.addAlgorithm(key, builder.toString());
        return new StringBuilder(next);
    }

    public static StringBuilder addKeyAlgorithm(ConfigurableProvider provider, String type, String className, String next, ASN1ObjectIdentifier identifier) {
        provider.addAlgorithm(type, identifier, className);
        return new StringBuilder().append(next);
    }

    public static StringBuilder addAlgorithmWithOid(StringBuilder builder, String suffix, ConfigurableProvider provider, String type, ASN1ObjectIdentifier identifier) {
        builder.append(suffix);
        provider.addAlgorithm(type, identifier, builder.toString());
        return new StringBuilder();
    }

    public static IllegalDirection fromName(String name) {
        DirectionNames.validate(name);
        return new IllegalDirection();
    }

    /**
     * Wraps color in an AvatarColor and returns the key's provided value for it; wrapLong forwards
     * here.
     */
    public static ProvidedValue zeroIfException(long color, CompositionKey key) {
        return key.provides(new AvatarColor(color));
    }

    /**
     * Reads the string resource through target inside a replace group started on composer with
     * key, then ends it through endGroup with value before returning the text.
     */
    public static String buildTextLocal(Composer composer, int key, int resId, Composer target, boolean value) {
        composer.startReplaceGroup(key);
        String text = StringResources.getStringResource(target, resId);
        endGroup(composer, value);
        return text;
    }

    // buildTextLocal under the names other callers use.
    public static String groupedStringResource(Composer composer, int key, int resId, Composer target, boolean value) {
        return buildTextLocal(composer, key, resId, target, value);
    }

    public static String groupString(Composer composer, int key, int resId, Composer target, boolean value) {
        return buildTextLocal(composer, key, resId, target, value);
    }

    public static String groupedString(Composer composer, int key, int resId, Composer target, boolean value) {
        return buildTextLocal(composer, key, resId, target, value);
    }

    public static String stringInGroup(Composer composer, int key, int resId, Composer target, boolean value) {
        return buildTextLocal(composer, key, resId, target, value);
    }

    public static String stringFor(Composer composer, int key, int resId, Composer target, boolean value) {
        return buildTextLocal(composer, key, resId, target, value);
    }

    public static String textWithModifier(Composer composer, int key, int resId, Composer target, boolean value) {
        return buildTextLocal(composer, key, resId, target, value);
    }

    /**
     * Builds prefix, the float's Java text and suffix, so "a", 1.5, "b" gives a1.5b; concatFloat
     * and wrap forward here.
     */
    public static String appendFloat(String prefix, float value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatFloat(String prefix, float value, String suffix) {
        return appendFloat(prefix, value, suffix);
    }

    public static String wrap(String prefix, float value, String suffix) {
        return appendFloat(prefix, value, suffix);
    }

    public static String finish(StringBuilder builder, String first, String second, String third) {
        return append(builder, first, second, third);
    }

    public static ProvidedValue wrapLong(long color, CompositionKey key) {
        return zeroIfException(color, key);
    }

    public static int[] copySequencePrefix(int length) {
        return copySequenceRange(length);
    }

    public static void invokeContent(int flags, Function2 handler, Composer composer, boolean value) {
        invokeAndSet(flags, handler, composer, value);
    }

    public static void invokeAndEndNode(int flags, Function2 handler, Composer composer, boolean value) {
        invokeAndSet(flags, handler, composer, value);
    }

    /** Composer.Updater's set (Updater.set) under the name other callers use. */
    public static void v(Composer composer, Function2 setter, Object value) {
        Updater.set(composer, setter, value);
    }

    /**
     * Order is first, second, third, value, fourth, so "a", "b", "c", 5, "d" gives abc5d; the
     * builder is returned unfinished.
     */
    public static StringBuilder buildFiveParts(int value, String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(value).append(fourth);
    }

    /**
     * The key's class goes through Class.toString, which gives "class " and the qualified name,
     * then suffix follows.
     */
    public static String appendKeyClass(Key key, StringBuilder builder, String suffix) {
        builder.append(key.getClass());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the first length numbers as a new array, so 3 gives {1, 2, 3}; a negative length
     * throws NegativeArraySizeException and one above 21 makes System.arraycopy throw
     * IndexOutOfBoundsException.
     */
    public static int[] copySequenceRange(int length) {
        int[] result = new int[length];
        System.arraycopy(SEQUENCE_1_TO_21, 0, result, 0, length);
        return result;
    }

    public static boolean equalsChecked(int value, int other) {
        if (value == 0) {
            throw null;
        }
        return value == other;
    }

    public static void reportIfZero(int value, String message) {
        if (value != 0) {
            return;
        }
        Errors.report(message);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
