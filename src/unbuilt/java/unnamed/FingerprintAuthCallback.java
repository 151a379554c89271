/*
 * Routes fingerprint authentication callbacks to an EventSink reached through owner, which must be
 * a FingerprintCallbackImpl whose target is a FingerprintNode holding the sink in tertiary. Errors
 * go straight to postMessage. Failures and help messages go to EventDispatchers held on the
 * MutableConfig behind the sink's ownerRef and are posted through postOnMainThread. A success
 * turns the result's crypto object into a CryptoHolder and posts an AuthResult.
 */
package unnamed;

import android.hardware.fingerprint.FingerprintManager;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    public final DiscoveryAdapter owner;

    public FingerprintAuthCallback(DiscoveryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Each cast in this chain throws ClassCastException if the owner's structure differs from
        // the one described above.
        EventSink output = (EventSink) ((FingerprintNode) ((FingerprintCallbackImpl) owner).target).tertiary;
        output.postMessage(errMsgId, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        // If ref no longer yields a MutableConfig, the event is dropped.
        Reference ref = ((EventSink) ((FingerprintNode) ((FingerprintCallbackImpl) owner).target).tertiary).ownerRef;
        MutableConfig target = (MutableConfig) ref.get();
        // Failures are reported only when failureEnabled is set; help messages have no such
        // switch.
        if (target != null && target.failureEnabled) {
            MutableConfig target2 = (MutableConfig) ref.get();
            EventDispatcher failureDispatcher = target2.failureDispatcher;
            // The dispatcher is created on first use and stored, so later failures post to the
            // same instance.
            if (failureDispatcher == null) {
                failureDispatcher = new EventDispatcher();
                target2.failureDispatcher = failureDispatcher;
            }
            MutableConfig.postOnMainThread(failureDispatcher, Boolean.TRUE);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Reference ref = ((EventSink) ((FingerprintNode) ((FingerprintCallbackImpl) owner).target).tertiary).ownerRef;
        MutableConfig target = (MutableConfig) ref.get();
        if (target != null) {
            MutableConfig target2 = (MutableConfig) ref.get();
            EventDispatcher helpDispatcher = target2.helpDispatcher;
            // Like the failure dispatcher, this one is created once and then reused.
            if (helpDispatcher == null) {
                helpDispatcher = new EventDispatcher();
                target2.helpDispatcher = helpDispatcher;
            }
            MutableConfig.postOnMainThread(helpDispatcher, helpString);
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        DiscoveryAdapter adapter = this.owner;
        FingerprintNode holder = FingerprintUtils.toHolder(FingerprintUtils.fromResult(result));

        FingerprintCallbackImpl callback = (FingerprintCallbackImpl) adapter;
        // Throws NullPointerException when owner is null, before any crypto object is examined.
        callback.getClass();
        CryptoHolder cryptoHolder = null;
        // Only the first non-null object is used, in this order: Cipher in secondary, then
        // Signature in primary, then Mac in tertiary. For example, a holder with both a Cipher and
        // a Mac yields a Cipher-based CryptoHolder. A null holder, or one with none of these,
        // leaves cryptoHolder null.
        if (holder != null) {
            Cipher secondaryCipher = (Cipher) holder.secondary;
            if (secondaryCipher != null) {
                cryptoHolder = new CryptoHolder(secondaryCipher);
            } else {
                Signature primarySignature = (Signature) holder.primary;
                if (primarySignature != null) {
                    cryptoHolder = new CryptoHolder(primarySignature);
                } else {
                    Mac mac = (Mac) holder.tertiary;
                    if (mac != null) {
                        cryptoHolder = new CryptoHolder(mac);
                    }
                }
            }
        }
        CryptoHolder cryptoHolder2 = cryptoHolder;
        // The posted result still carries cryptoHolder when it is null, which happens when
        // authentication succeeded without a crypto object.
        AuthResult authResult = new AuthResult(cryptoHolder2, 2);

        EventSink output = (EventSink) ((FingerprintNode) callback.target).tertiary;
        output.postEvent(authResult);
    }
}
