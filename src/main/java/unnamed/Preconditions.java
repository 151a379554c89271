/*
 * Byte-tagged callback object plus a set of static exception helpers. The type byte picks the
 * branch in resolve (a layout offset) and in get (which Tink ChaCha20-Poly1305 key template to
 * supply). constructPrimitive builds a Tink ChaCha20Poly1305 from a key. Every static throw helper
 * here always throws, but each is declared void, so call sites follow it with "throw null" to
 * satisfy the compiler.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import android.content.res.Configuration;
import android.graphics.drawable.AnimatedImageDrawable;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.subtle.ChaCha20Poly1305;
import com.sun.mail.iap.ParsingException;

import java.io.EOFException;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import org.bouncycastle.crypto.CryptoServiceConstraintsException;

public final class Preconditions implements IndexResolver, Cancellable, TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction {

    /**
     * Selects the branch in resolve and get. Any value without its own case takes the default
     * branch.
     */
    public final byte type;

    public Preconditions(byte b) {
        this.type = b;
    }

    @Override
    public final void cancel() {
    }

    /** Nothing to begin: like cancel, a no-op (NoOpCancellable's shape). */
    @Override
    public final void start() {
    }

    @Override
    public final int resolve(int i, LayoutDirection layoutDirection) {
        return switch (this.type) {
            case 10 -> Math.round((i / 2.0f) * (0.0f + 1.0f));
            default -> Math.round((i / 2.0f) * ((layoutDirection == LayoutDirection.Ltr ? -1.0f : 1.0f) + 1.0f));
        };
    }

    @Override
    public final Object get() {
        return switch (this.type) {
            case 27 -> ChaCha20Poly1305KeyManager.rawChaCha20Poly1305Template();
            default -> ChaCha20Poly1305KeyManager.chaCha20Poly1305Template();
        };
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        return ChaCha20Poly1305.create((ChaCha20Poly1305Key) key);
    }

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    /**
     * Throws ClassCastException for any other object, so check with isAnimatedImageDrawable first.
     */
    public static AnimatedImageDrawable toAnimatedImageDrawable(Object value) {
        return (AnimatedImageDrawable) value;
    }

    /** A resumed coroutine's result: a failure (Kotlin's, or the code's ResultFailure) throws its exception. */
    public static void throwIfError(Object result) {
        if (result instanceof ResultFailure) {
            throw sneakyThrow(((ResultFailure) result).exception);
        }
        // Any other value passes through unchanged, except Kotlin's Result.Failure, whose
        // exception throwOnFailure rethrows.
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * For example, required 128 and provided 112 give "service does not provide 128 bits of
     * security only 112".
     */
    public static void throwSecurityStrength(int required, int provided) {
        throw new CryptoServiceConstraintsException("service does not provide " + required + " bits of security only " + provided);
    }

    /**
     * The parts are joined with no separators: prefix "bad ", i = 3, ":" and "x" give "bad 3:x".
     */
    public static void throwIllegalArgument(int i, Object first, Object second, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(i).append(first).append(second).toString().toString());
    }

    /**
     * Appends to the caller's builder, so the builder must already hold the message prefix and is
     * left changed.
     */
    public static void throwIndexOutOfBounds(int i, StringBuilder sb) {
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    /**
     * A null value throws NullPointerException instead of the intended exception.
     */
    public static void throwIllegalArgumentValue(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalArgumentPair(Object firstElement, Object secondElement) {
        // String concatenation renders a null element as "null" rather than failing.
        throw new IllegalArgumentException("" + firstElement + secondElement);
    }

    /**
     * Appends the value and a closing quote: message "bad token \"" with value abc gives bad token
     * "abc".
     */
    public static void throwParseError(Object value, String message) throws ParseFailureException {
        throw new ParseFailureException(
                new StringBuilder(
                        message
                )
                        .append(value)
                        .append((Object) "\"")
                        .toString()
        );
    }

    /**
     * ParsingException is checked; sneakyThrow lets it escape without a throws clause.
     */
    public static void throwParsing(String message) {
        throw sneakyThrow(new ParsingException(message));
    }

    public static void throwIllegalState(String s, Object first, Object second) {
        // Joins s, first and second without separators, like throwIllegalArgument.
        throw new IllegalStateException(new StringBuilder(s).append(first).append(second).toString().toString());
    }

    public static void throwInvalidParameters(AlgorithmParameters algorithmParameters) throws InvalidAlgorithmParameterException {
        // The parameters' toString is put into the message, so a null argument throws
        // NullPointerException.
        throw new InvalidAlgorithmParameterException("can't handle parameter " + algorithmParameters.toString());
    }

    public static boolean isAnimatedImageDrawable(Object value) {
        return value instanceof AnimatedImageDrawable;
    }

    /** Kotlin's error(message) in the UniFFI bindings: a destroyed object or an overflowing call counter. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        // Delegates to throwIllegalStateMessage, which always throws.
        throwIllegalStateMessage(message);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwEof(String message) {
        // EOFException is checked and leaves through sneakyThrow undeclared.
        throw sneakyThrow(new EOFException(message));
    }

    public static void throwIllegalArgumentMessage(String message) {
        // Used by ChaCha20Poly1305Cipher to reject key material of the wrong length.
        throw new IllegalArgumentException(message);
    }

    /** Kotlin's error(message): always throws IllegalStateException. */
    public static void logError(String message) {
        throw new IllegalStateException(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
