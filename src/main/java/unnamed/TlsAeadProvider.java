/*
 * Builds one AEAD primitive per provider instance, under double-checked locking, and caches it in
 * a volatile field. createAead uses Tink's AndroidKeysetManager, which keeps the keyset in a
 * private preferences file wrapped by a master key under a fixed keystore alias. When building
 * fails with an error classified as permanent, getAead deletes the stored keyset and the keystore
 * entry, then builds once more. A fixed UTF-8 associated-data constant sits alongside.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * Lazily creates a single AES-256-GCM AEAD whose Tink keyset is kept in shared preferences,
 * wrapped by a master key in the Android Keystore.
 */
public final class TlsAeadProvider {

    private static final String KEYSTORE_ALIAS = "haven_mcp_tls_master";

    public final Context context;

    @Nullable
    public volatile Aead aead;

    public TlsAeadProvider(@NonNull Context context) {
        // Keeps the application context, so the provider never holds a shorter-lived context such
        // as an activity.
        this.context = context.getApplicationContext();
    }
    
    @NonNull
    public final Aead getAead() throws GeneralSecurityException, IOException {
        // The lock-free read is valid because the field is volatile: a primitive is written to it
        // only after it is fully built.
        Aead value = this.aead;
        if (value != null) {
            return value;
        }
    
        /*
            Acquire the lock on this instance
         */
        synchronized (this) {
            /*
               Check again under the lock in case another thread initialised it meanwhile
             */
            value = aead;
            if (value != null) {
                return value;
            }
    
            // Registers Tink's AEAD key types, which getPrimitive needs before the keyset can be
            // turned into a primitive.
            AeadConfig.register();
            try {
                value = createAead();
                aead = value;
            } catch (Exception e) {
                // Any error not classified as permanent is rethrown and leaves aead null, so a
                // later call tries again from scratch.
                if (CertificateStore.classify(CertificateStore.policy, e) != ErrorKind.PERMANENT) {
                    throw e;
                }
                // Permanent failure: drop the stored keyset and the master key, then start over
                try {
                    // commit writes synchronously, so the keyset is gone before the rebuild reads
                    // the preferences. Cleanup failures are swallowed.
                    context.getSharedPreferences("haven_mcp_tls_keyset_prefs", Context.MODE_PRIVATE)
                            .edit().remove("haven_mcp_tls_keyset").commit();
                } catch (Throwable ignored) {
                }
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    // Removing the master key as well means the rebuild starts with no old key
                    // material.
                    if (keyStore.containsAlias(KEYSTORE_ALIAS)) keyStore.deleteEntry(KEYSTORE_ALIAS);
                } catch (Throwable ignored) {
                }
                // A failure on this second attempt propagates to the caller, with no further
                // retry.
                value = createAead();
                aead = value;
            }
            return value;
        }
    }

    public final Aead createAead() throws GeneralSecurityException, IOException {
        AndroidKeysetManager manager = new AndroidKeysetManager.Builder()
                .withSharedPref(context, "haven_mcp_tls_keyset", "haven_mcp_tls_keyset_prefs")
                .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                .withMasterKeyUri("android-keystore://" + KEYSTORE_ALIAS)
                .build();
        // The builder loads the stored keyset, or generates and stores a new AES-256-GCM keyset if
        // none exists. The primitive comes from its primary key.
        return manager.getKeysetHandle().getPrimitive(Aead.class);
    }

    public static final byte[] ASSOCIATED_DATA = "haven-mcp-tls".getBytes(TextCharsets.UTF_8);
}
