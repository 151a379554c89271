package unnamed;

/** A certificate authority check failure caused by an error (NetworkError). */
public interface ErrorCause extends CertFailure {
}
