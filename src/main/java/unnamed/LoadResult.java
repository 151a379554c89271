package unnamed;

/**
 * Outcome of posting a guest notification: Posted, Skipped or Failed. Also what the credential
 * vault's registry gives back for one credential: Found, NoProvider, NotFound, Declined, Failed.
 */
public interface LoadResult {
    final class Found implements LoadResult {
        public final byte[] payload;

        public Found(byte[] payload) {
            this.payload = payload;
        }
    }

    /** No section serves the asked kind. */
    final class NoProvider implements LoadResult {
        public static final NoProvider INSTANCE = new NoProvider();
    }

    final class NotFound implements LoadResult {
        public static final NotFound INSTANCE = new NotFound();
    }

    final class Declined implements LoadResult {
        public final String reason;

        public Declined(String reason) {
            this.reason = reason;
        }
    }

    final class Failed implements LoadResult {
        public final String reason;

        public Failed(String reason) {
            this.reason = reason;
        }
    }
}
