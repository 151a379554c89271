package unnamed;

/**
 * The answer of a step-ca certificate request: CertSuccess carries the signed certificate,
 * FailureInfo the CA's refusal.
 */
public sealed interface CertResult permits CertSuccess, FailureInfo {
}
