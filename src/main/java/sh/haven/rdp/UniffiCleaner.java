package sh.haven.rdp;

/**
 * Runs a native object's free action once it is cleaned or its owner becomes unreachable.
 */
public interface UniffiCleaner {
    Companion Companion = new Companion();

    Cleanable register(Object value, Runnable action);

    interface Cleanable {
        void clean();
    }

    final class Companion {
        private Companion() {
        }
    }
}
