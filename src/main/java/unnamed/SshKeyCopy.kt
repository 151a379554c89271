package unnamed

/** [this] with the biometric flag replaced; every other column kept. */
fun SshKey.copy(biometricProtected: Boolean): SshKey =
    SshKey.copy(this, null, null, null, null, biometricProtected, null, null, false, null, 0x3a3a)
