package unnamed;

import androidx.compose.runtime.MutableState;

import android.security.identity.IdentityCredential;
import android.security.identity.PresentationSession;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

/**
 * Holds one of several unrelated objects. Each single-argument constructor puts its argument in a
 * fixed field and nulls the rest: Signature goes in owner, Cipher in context, Mac in cryptoFields,
 * KeyAgreement in agreement, IdentityCredential in extra, PresentationSession in dirty, and a bare
 * long in timestamp. The five-argument constructor instead keeps layout inputs with a dirty state.
 */
public final class CryptoHolder {
    public Object owner;
    public Object context;
    public Object cryptoFields;
    public Object agreement;
    public Object extra;

    public final Object dirty;
    public long timestamp;

    /**
     * Bits 1, 2 and 8 of flags replace the matching argument with the value already stored. No bit
     * covers the layout options, which always come from the holder.
     */
    public static void update(CryptoHolder s, LayoutDir layoutDirection, DensityInfo density, TextStyleSpec textStyle, int flags) {
        if ((flags & 1) != 0)
            layoutDirection = (LayoutDir) s.owner;
        if ((flags & 2) != 0)
            density = (DensityInfo) s.context;
        TextLayoutOptions textLayoutOptions = (TextLayoutOptions) s.cryptoFields;
        if ((flags & 8) != 0)
            textStyle = (TextStyleSpec) s.agreement;
        Object extra = s.extra;

        LayoutDir oldLayoutDirection = (LayoutDir) s.owner;
        // Requires an instance from the five-argument constructor; the others leave dirty null or
        // holding a PresentationSession.
        MutableState mutableState = (MutableState) s.dirty;
        if (layoutDirection == oldLayoutDirection
                && Objects2.areEqual(density, (DensityInfo) s.context)
                && Objects2.areEqual(textLayoutOptions, (TextLayoutOptions) s.cryptoFields)
                && (Objects2.areEqual(textStyle, (TextStyleSpec) s.agreement))) {
            if (!Objects2.areEqual(extra, s.extra)) {
                s.extra = extra;
                mutableState.setValue(true);
            }
            return;
        }

        // Any changed input overwrites all four fields, then marks the state dirty.
        s.owner = layoutDirection;
        s.context = density;
        s.cryptoFields = textLayoutOptions;
        s.agreement = textStyle;
        mutableState.setValue(true);
    }

    public CryptoHolder(LayoutDir layoutDirection, DensityInfo density, TextLayoutOptions textLayoutOptions, TextStyleSpec textStyle, Object extra) {
        this.owner = layoutDirection;
        this.context = density;
        this.cryptoFields = textLayoutOptions;
        this.agreement = textStyle;
        this.extra = extra;

        // Starts dirty so the first reader treats the inputs as new.
        this.dirty = MutableStateFactory.mutableStateOf(true);
        this.timestamp = 0L;
    }

    public CryptoHolder(Cipher cipher) {
        this.owner = null;
        this.context = cipher;
        this.cryptoFields = null;
        this.agreement = null;
        this.extra = null;
        this.dirty = null;
        this.timestamp = 0L;
    }

    public CryptoHolder(Mac mac) {
        this.owner = null;
        this.context = null;
        this.cryptoFields = mac;
        this.agreement = null;
        this.extra = null;
        this.dirty = null;
        this.timestamp = 0L;
    }

    public CryptoHolder(Signature signature) {
        this.owner = signature;
        this.context = null;
        this.cryptoFields = null;
        this.agreement = null;
        this.extra = null;
        this.dirty = null;
        this.timestamp = 0L;
    }

    public CryptoHolder(IdentityCredential identityCredential) {
        this.owner = null;
        this.context = null;
        this.cryptoFields = null;
        this.agreement = null;
        this.extra = identityCredential;
        this.dirty = null;
        this.timestamp = 0L;
    }

    public CryptoHolder(PresentationSession presentationSession) {
        this.owner = null;
        this.context = null;
        this.cryptoFields = null;
        this.agreement = null;
        this.extra = null;
        this.dirty = presentationSession;
        this.timestamp = 0L;
    }

    public CryptoHolder(KeyAgreement keyAgreement) {
        this.owner = null;
        this.context = null;
        this.cryptoFields = null;
        this.agreement = keyAgreement;
        this.extra = null;
        this.dirty = null;
        this.timestamp = 0L;
    }

    public CryptoHolder(long timestamp) {
        this.owner = null;
        this.context = null;
        this.cryptoFields = null;
        this.agreement = null;
        this.extra = null;
        this.dirty = null;
        this.timestamp = timestamp;
    }
}
