package unnamed;

/**
 * One row of the known_hosts table: the key trusted for hostname:port, its SHA-256 fingerprint
 * and when it was first trusted (epoch milliseconds). An id of 0 lets SQLite assign one on insert.
 */
public final class HostKeyEntry {
    public final long id;
    public final String hostname;
    public final int port;
    public final String keyType;
    public final String publicKeyBase64;
    public final String fingerprint;
    public final long firstSeen;

    public HostKeyEntry(long id, String hostname, int port, String keyType, String publicKeyBase64, String fingerprint, long firstSeen) {
        this.id = id;
        this.hostname = hostname;
        this.port = port;
        this.keyType = keyType;
        this.publicKeyBase64 = publicKeyBase64;
        this.fingerprint = fingerprint;
        this.firstSeen = firstSeen;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HostKeyEntry)) return false;
        HostKeyEntry that = (HostKeyEntry) o;
        return id == that.id && port == that.port && firstSeen == that.firstSeen
                && Objects2.areEqual(hostname, that.hostname) && Objects2.areEqual(keyType, that.keyType)
                && Objects2.areEqual(publicKeyBase64, that.publicKeyBase64) && Objects2.areEqual(fingerprint, that.fingerprint);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = result * 31 + hostname.hashCode();
        result = result * 31 + port;
        result = result * 31 + keyType.hashCode();
        result = result * 31 + publicKeyBase64.hashCode();
        result = result * 31 + fingerprint.hashCode();
        return result * 31 + Long.hashCode(firstSeen);
    }

    @Override
    public String toString() {
        return "HostKeyEntry(id=" + id + ", hostname=" + hostname + ", port=" + port + ", keyType=" + keyType
                + ", publicKeyBase64=" + publicKeyBase64 + ", fingerprint=" + fingerprint + ", firstSeen=" + firstSeen + ")";
    }
}
