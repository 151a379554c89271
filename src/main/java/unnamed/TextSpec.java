package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A value tagged with a kind (CryptoKind builds kinds 0 to 3). areEqual is Kotlin's null-safe
 * equality, which data classes use in their equals.
 */
public class TextSpec {
    public final byte kind;

    public TextSpec(byte kind) {
        this.kind = kind;
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
