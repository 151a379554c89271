/*
 * Holds a Backend together with an optional announceFallback string as an immutable value. The two
 * secondary constructors wrap their argument in an adapter and delegate to the primary one, so the
 * backend field is always a Backend. Equality and hashing use both fields.
 */
package unnamed;

public final class FileBackendResolution {
    public final Backend backend;
    public final String announceFallback;

    public FileBackendResolution(Backend backend, String announceFallback) {
        // Dereferencing the argument makes a null backend fail with NullPointerException before
        // any field is assigned. A null announceFallback is accepted.
        backend.getClass();
        this.backend = backend;
        this.announceFallback = announceFallback;
    }

    /** A backend of the Reticulum file system's shape, through BackendImplAdapter. */
    public FileBackendResolution(BackendImpl backend, String announceFallback) {
        this(new BackendImplAdapter(backend), announceFallback);
    }

    /** A backend of the SAF folder backend's shape, through StorageBackendAdapter. */
    public FileBackendResolution(StorageBackend backend, String announceFallback) {
        this(new StorageBackendAdapter(backend), announceFallback);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileBackendResolution)) {
            return false;
        }
        FileBackendResolution other = (FileBackendResolution) o;
        // Backend equality is left to Objects2.areEqual, so two resolutions are equal only when
        // both their backends and their fallback strings match.
        if (!Objects2.areEqual(backend, other.backend)) {
            return false;
        }
        if (!Objects2.areEqual(announceFallback, other.announceFallback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the backend hash times 31 plus the fallback hash, or plus 0 when the
        // fallback is null. For example, a backend hash of 2 and a null fallback give 62.
        int hash = backend.hashCode() * 31;
        String announce = this.announceFallback;
        return hash + (announce == null ? 0 : announce.hashCode());
    }

    @Override
    public final String toString() {
        return "FileBackendResolution(backend=" + backend + ", announceFallback=" + announceFallback + ")";
    }
}
