/*
 * Implements UniffiCleaner on a java.lang.ref.Cleaner created per instance, which runs each
 * registered action on its own thread once the value becomes phantom reachable or its cleanable is
 * cleaned.
 */
package sh.haven.spice;

import java.lang.ref.Cleaner;
import java.util.Objects;

final class JavaLangRefCleaner implements UniffiCleaner {
    private final Cleaner cleaner;

    public JavaLangRefCleaner() {
        Cleaner cleanerCreate = Cleaner.create();
        this.cleaner = cleanerCreate;
    }

    public final Cleaner getCleaner() {
        return this.cleaner;
    }

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable action) {
        value.getClass();
        action.getClass();
        // The action must not refer to value, or value stays reachable and the action only runs
        // through an explicit clean().
        Cleaner.Cleanable cleanableRegister = Objects.requireNonNull(this.cleaner.register(value, action));
        return new JavaLangRefCleanable(cleanableRegister);
    }
}
