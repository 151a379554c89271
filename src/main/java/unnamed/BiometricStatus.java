package unnamed;

/**
 * Whether the device can run the app lock's prompt (biometric or device credential), as
 * BiometricAuthenticator.checkAvailability reports it.
 */
public enum BiometricStatus {
    AVAILABLE,
    NOT_ENROLLED,
    NO_HARDWARE
}
