package sh.haven.rdp;

import com.sun.jna.internal.Cleaner;

/** The cleaner on JNA's own, for runtimes without java.lang.ref.Cleaner. */
final class UniffiJnaCleaner implements UniffiCleaner {
    private final Cleaner cleaner = Cleaner.getCleaner();

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable action) {
        Cleaner.Cleanable cleanable = cleaner.register(value, action);
        return cleanable::clean;
    }
}
