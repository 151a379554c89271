package sh.haven.spice;

/**
 * Runs a native object's free action once it is cleaned or its owner becomes unreachable.
 */
public interface UniffiCleaner {
    Companion Companion_2 = new Companion();

    Cleanable register(Object value, Runnable action);

    interface Cleanable {
        void clean();
    }

    final class Companion {
        private Companion() {
        }
    }
}
