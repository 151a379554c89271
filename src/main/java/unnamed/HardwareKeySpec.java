package unnamed;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;

/**
 * What HardwareSshKeys asks AndroidKeyStore for: an ECDSA P-256 signing key under an alias,
 * optionally in StrongBox.
 */
public final class HardwareKeySpec {
    public final String alias;
    public final boolean strongBox;
    public final String algorithm = KeyProperties.KEY_ALGORITHM_EC;
    /** Whether each use of the key needs a fresh strong-biometric match. */
    public final boolean bindToStrongBiometrics;

    public HardwareKeySpec(String alias, boolean strongBox) {
        this(alias, strongBox, false);
    }

    public HardwareKeySpec(String alias, boolean strongBox, boolean bindToStrongBiometrics) {
        this.alias = alias;
        this.strongBox = strongBox;
        this.bindToStrongBiometrics = bindToStrongBiometrics;
    }

    /** The keystore spec: P-256 (secp256r1), signing and verifying with SHA-256. */
    public final AlgorithmParameterSpec toParameterSpec() {
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256);
        if (strongBox && Build.VERSION.SDK_INT >= 28) {
            builder.setIsStrongBoxBacked(true);
        }
        if (bindToStrongBiometrics) {
            builder.setUserAuthenticationRequired(true).setInvalidatedByBiometricEnrollment(true);
            if (Build.VERSION.SDK_INT >= 30) {
                builder.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG);
            }
        }
        return builder.build();
    }
}
