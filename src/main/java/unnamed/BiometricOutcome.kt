package unnamed

/** The answer to a biometric prompt (PermissionBroker.prompt). */
enum class BiometricOutcome { ALLOW, DENY, ERROR }
