package unnamed;

/**
 * Why a certificate authority's check did not pass, as its row shows it: still pending, a root
 * certificate that does not match, an HTTP error or a network error.
 */
public interface CertFailure {
}
