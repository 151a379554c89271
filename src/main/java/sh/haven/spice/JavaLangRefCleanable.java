/*
 * Adapts a java.lang.ref.Cleaner.Cleanable to UniffiCleaner.Cleanable; clean() forwards to it, and
 * the JDK runs the registered action at most once however often clean() is called.
 */
package sh.haven.spice;

import java.lang.ref.Cleaner;

final class JavaLangRefCleanable implements UniffiCleaner.Cleanable {

    private final Cleaner.Cleanable cleanable;

    public JavaLangRefCleanable(Cleaner.Cleanable cleanable) {
        cleanable.getClass();
        this.cleanable = cleanable;
    }

    @Override
    public void clean() {
        this.cleanable.clean();
    }

    public final Cleaner.Cleanable getCleanable() {
        return this.cleanable;
    }
}
