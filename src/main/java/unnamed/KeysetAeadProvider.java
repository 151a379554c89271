/*
 * Supplies one AES-256-GCM AEAD primitive whose keyset is kept in shared preferences and wrapped
 * by a master key in the Android keystore. getAead returns the cached primitive when set,
 * otherwise re-checks under the instance lock, registers the AEAD config and calls buildAead. A
 * build failure classed as PERMANENT clears the stored keyset and keystore alias and builds once
 * more; other failures are rethrown.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * Lazily builds the keystore-backed AEAD primitive once, under a lock,
 * and caches it in a volatile field.
 */
public final class KeysetAeadProvider {

    public final Context context;
    public volatile Aead aead;

    public KeysetAeadProvider(Context context) {
        // Throws a NullPointerException at once on a null context.
        context.getClass();
        this.context = context.getApplicationContext();
    }

    public final Aead getAead() throws GeneralSecurityException, IOException {
        Aead cachedAead = aead;
        if (cachedAead != null) {
            return cachedAead;
        }

        synchronized (this) {
            // Second read under the lock catches a primitive built by another thread while this
            // one waited.
            Aead lockedAead = aead;
            if (lockedAead != null) {
                return lockedAead;
            }

            AeadConfig.register();
            Aead resolvedAead;
            try {
                resolvedAead = buildAead();
                aead = resolvedAead;
            } catch (Exception e) {
                // Transient failures propagate unchanged, so a later call retries with the same
                // stored keyset.
                if (CertificateStore.classify(CertificateStore.INSTANCE, e) != FailureKind.PERMANENT) {
                    throw e;
                }

                // Permanent failure: drop the stored keyset and master key, then rebuild once.
                try {
                    // Removing the saved keyset makes the rebuild create a new one; errors here
                    // are swallowed so the rebuild still runs.
                    SharedPreferences prefs = context.getSharedPreferences("haven_adb_wireless_keyset_prefs", 0);
                    prefs.edit().remove("haven_adb_wireless_keyset").commit();
                } catch (Throwable ignored) {
                }

                try {
                    // Deleting the master alias lets the rebuild generate a fresh wrapping key for
                    // the new keyset.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    if (keyStore.containsAlias("haven_adb_wireless_master")) {
                        keyStore.deleteEntry("haven_adb_wireless_master");
                    }
                } catch (Throwable ignored) {
                }

                // A second failure is not caught and reaches the caller.
                resolvedAead = buildAead();
                aead = resolvedAead;
            }

            return resolvedAead;
        }
    }

    public final Aead buildAead() throws GeneralSecurityException, IOException {
        // Reads the keyset from the named preference entry, or creates one from the AES256_GCM
        // template when none is stored.
        KeysetHandle handle = new AndroidKeysetManager.Builder()
                .withSharedPref(context, "haven_adb_wireless_keyset", "haven_adb_wireless_keyset_prefs")
                .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                .withMasterKeyUri("android-keystore://haven_adb_wireless_master")
                .build()
                .getKeysetHandle();
        Object primitive = handle.getPrimitive(Aead.class);
        primitive.getClass();
        return (Aead) primitive;
    }

    /**
     * Decryption succeeds only when the same associated bytes are supplied as at encryption.
     */
    public static final byte[] associatedData = "haven-adb-wireless".getBytes(Charsets.UTF_8);
}
