package sh.haven.core.local.proot;

import android.os.Build;

import kotlin.enums.EnumEntriesKt;
import unnamed.ByteArrays;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;

/**
 * Supported CPU architectures, each with its Android ABI name and the
 * slug used for it elsewhere.
 */
public enum Arch {
    AARCH64("arm64-v8a", "aarch64"),
    X86_64("x86_64", "x86_64"),
    ARM("armeabi-v7a", "armv7");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    /**
     * The Android ABI name, which current() checks against Build.SUPPORTED_ABIS.
     */
    private final String abi;
    /**
     * Differs from the ABI name for ARM: "armv7" instead of "armeabi-v7a".
     */
    private final String slug;

    Arch(final String abi, final String slug) {
        this.abi = abi;
        this.slug = slug;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /** The arch of the current process (Companion.current) under the name Kotlin callers use. */
    public static Arch current() {
        return Companion.current();
    }

    public final String getAbi() {
        return this.abi;
    }

    public final String getSlug() {
        return this.slug;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Detect the arch of the current process. Returns null if the device
         * is outside the supported set (32-bit x86, MIPS, etc.).
         */
        public final Arch current() {
            // 64-bit devices often list 32-bit ABIs too. The checks run from widest to narrowest,
            // so AARCH64 wins over ARM whatever order the list has.
            final String[] abis = Build.SUPPORTED_ABIS;
            if (ByteArrays.contains(abis, "arm64-v8a")) return AARCH64;
            if (ByteArrays.contains(abis, "x86_64")) return X86_64;
            if (ByteArrays.contains(abis, "armeabi-v7a")) return ARM;
            return null;
        }
    }
}
