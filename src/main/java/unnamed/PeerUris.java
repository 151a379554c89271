package unnamed;

/** Yggdrasil peer URIs as TunnelFactory rewrites them. */
public final class PeerUris {
    private PeerUris() {
    }

    /** The peer without surrounding blanks; {@code fallback} when nothing is left. */
    public static String normalize(String peer, String fallback) {
        String trimmed = peer == null ? "" : peer.trim();
        return trimmed.isEmpty() ? fallback : trimmed;
    }
}
