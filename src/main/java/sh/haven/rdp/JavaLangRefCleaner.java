package sh.haven.rdp;

import java.lang.ref.Cleaner;

/** The cleaner on java.lang.ref.Cleaner, whose daemon thread runs the registered actions. */
final class JavaLangRefCleaner implements UniffiCleaner {
    private final Cleaner cleaner = Cleaner.create();

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable action) {
        Cleaner.Cleanable cleanable = cleaner.register(value, action);
        return cleanable::clean;
    }
}
