package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The code's names for the checks of kotlin.jvm.internal.Intrinsics: Kotlin's == on two values
 * (null-safe equals), compare, and the error for a lateinit property read before it was set.
 */
public final class Objects2 {
    /** A static the view-model key map reads beside the keys (dagger's lazy class key holder). */
    public static int keyIndex;

    private Objects2() {
    }

    /** The value's text, "null" for null (Kotlin's toString() on a nullable value). */
    public static String describe(Object value) {
        return String.valueOf(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean q(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsValue(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqualNullable(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalNullable(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsNullable(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean valuesEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean same(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean sameValue(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compare(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The main content's text preview of the window's client. */
    public static void renderTextPreview(String content, Composer composer, int changed) {
        ClientPreviews.text(content, composer, changed);
    }

    /** The main content's preview of a PDF the window's client holds (its content, as text). */
    public static void renderDocumentPreview(String content, Composer composer, int changed) {
        ClientPreviews.text(content, composer, changed);
    }

    /** The main content's preview of another file the window's client holds: its name. */
    public static void renderFilePreview(String fileName, Composer composer, int changed) {
        ClientPreviews.text(fileName, composer, changed);
    }

    /** The main content's view of the client's connection state. */
    public static void renderConnectionInfo(StateHolder4 holder, Composer composer, int changed) {
        ClientPreviews.connection(holder, composer, changed);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void G(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUndefinedForReified() {
        Intrinsics.throwUndefinedForReified();
    }

    /** kotlinx's MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) with its defaults mask. */
    public static MutableSharedFlow createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow,
            int defaults) {
        return SharedFlowKt.MutableSharedFlow((defaults & 1) != 0 ? 0 : replay, (defaults & 2) != 0 ? 0 : extraBufferCapacity,
                (defaults & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    /** A stored AnyConnect tunnel config, or null (AnyConnectConfigBlob.fromJsonBytes). */
    public static AnyConnectConfigBlob decodeConfig(byte[] bytes) {
        return AnyConnectConfigBlob.fromJsonBytes(bytes);
    }

    public static AnyConnectConfigBlob parseAnyConnectConfig(byte[] bytes) {
        return AnyConnectConfigBlob.fromJsonBytes(bytes);
    }

    /** The route row's arrow: the first commit's auto-mirrored KeyboardArrowRight vector. */
    public static ImageVector arrowIcon() {
        return SettingsIcons.keyboardArrowRight();
    }

    /** The desktop entry's button label (RemoteAccessSetupContent mode 1). */
    public static final kotlin.jvm.functions.Function3 DefaultContent = RemoteAccessParts.INSTALL_LABEL;
}
