package unnamed

// Switches the biometric app lock. Turning it off while it is on needs a successful authentication first.
class BiometricLockToggle(
    val enabled: Boolean,
    val viewModel: SettingsViewModel
) {
    suspend fun run() {
        // Authentication is only required when turning off a lock that is currently on; enabling
        // never prompts.
        if (!enabled && PreferenceKt.currentValue(viewModel.settings.appLockEnabled)) {
            val result = viewModel.authenticator.authenticate(
                "Disable app lock",
                "Authenticate to turn off biometric app lock"
            )
            // Any result other than ALLOW leaves the setting unchanged.
            if (result != AuthResult2.ALLOW) {
                return
            }
        }
        viewModel.settings.setAppLockEnabled(enabled)
    }
}
