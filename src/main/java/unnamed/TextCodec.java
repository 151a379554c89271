package unnamed;

import android.content.Context;

/**
 * The AI-chat history's sealing of stored text (titles, message contents, attachments), handed on
 * to the credential vault's keyset (CertificateStore). Only the members whose callers are in the
 * build are here; the first commit's whole class waits in src/unbuilt.
 */
public abstract class TextCodec {

    /** The negation of a key-exchange step's condition. */
    public static NotExpression newWrapper(FlagPredicate condition) {
        return new NotExpression(condition);
    }

    /** Both conditions of a key-exchange step. */
    public static AndPredicate pairOf(FlagPredicate first, FlagPredicate second) {
        return new AndPredicate(first, second);
    }

    /** value as an unsigned 64-bit number in radix (UnsignedLong's text), as the JDK renders it. */
    public static String toUnsignedString(int radix, long value) {
        return Long.toUnsignedString(value, radix);
    }

    public static String encode(Context context, String plain) {
        return CertificateStore.INSTANCE.encrypt(context, plain);
    }

    /** The opened text, or null when the stored value does not open. */
    public static String decode(Context context, String stored) {
        try {
            return CertificateStore.INSTANCE.decrypt(context, stored);
        } catch (Exception e) {
            return null;
        }
    }
}
