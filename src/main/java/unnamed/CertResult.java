package unnamed;

/** The answer of a step-ca certificate request: CertSuccess carries the signed certificate. */
public interface CertResult {
}
