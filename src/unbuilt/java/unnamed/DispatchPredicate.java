/*
 * Adapts assorted function objects into a java.util.function.Predicate, and the variant chooses
 * which helper receives the stored object together with the tested value. Some variants pass both
 * to a static filter in the Reticulum interface, identity or transport code, or to the NTLM
 * authenticator. Others call the stored function and unbox its Boolean result.
 */
package unnamed;

import com.hierynomus.ntlm.messages.NtlmChallenge;
import com.hierynomus.ntlm.messages.NtlmNegotiateFlag;
import com.hierynomus.smbj.auth.NtlmAuthenticator;

import java.util.function.Predicate;

import network.reticulum.identity.Identity;
import network.reticulum.interfaces.auto.AutoInterface;
import network.reticulum.interfaces.ble.BLEInterface;
import network.reticulum.transport.Transport;

public final class DispatchPredicate implements Predicate {
    public final byte variant;
    /**
     * Its runtime type must match the variant, because test casts it without checking; a mismatch
     * fails with ClassCastException on the first call.
     */
    public final Object predicate;

    public DispatchPredicate(Object predicate, byte variant) {
        this.variant = variant;
        this.predicate = predicate;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                return AutoInterface.validChar((network.reticulum.interfaces.auto.ValidCharFilter) this.predicate, obj);
            case 1:
                return BLEInterface.filter$lambda$17((DatabaseTaskFunction) this.predicate, obj);
            case 2:
                return BLEInterface.filter$lambda$16((DatabaseTaskFunction) this.predicate, obj);
            case 3:
                // Variants 3, 9, 10 and 11 unbox the function's return value, so a null result
                // throws NullPointerException and a non-Boolean result throws ClassCastException.
                return ((Boolean) ((DispatchFallbackHandler) this.predicate).invoke(obj)).booleanValue();
            case 4:
                return Identity.Companion.recallAppData$lambda$65((DatabaseTaskFunction) this.predicate, obj);
            case 5:
                return Identity.Companion.recallAppData$lambda$62((DatabaseTaskFunction) this.predicate, obj);
            case 6:
                return Identity.Companion.recallAppData$lambda$63((DatabaseTaskFunction) this.predicate, obj);
            case 7:
                return Identity.Companion.recallAppData$lambda$64((DatabaseTaskFunction) this.predicate, obj);
            case 8:
                // The tested value must be an NtlmNegotiateFlag here, or the cast fails.
                return NtlmAuthenticator.a((NtlmChallenge) this.predicate, (NtlmNegotiateFlag) obj);
            case 9:
                return ((Boolean) ((ProotToolHandler) this.predicate).invoke(obj)).booleanValue();
            case 10:
                return ((Boolean) ((PrefixPredicate) this.predicate).invoke(obj)).booleanValue();
            case 11:
                return ((Boolean) ((DispatchFunction2) this.predicate).invoke(obj)).booleanValue();
            case 12:
                return Transport.interfaceMode1((DatabaseTaskFunction) this.predicate, obj);
            case 13:
                return Transport.scopeFilter((DispatchFunction2) this.predicate, obj);
            case 14:
                return Transport.receive((RequestMatcher) this.predicate, obj);
            case 15:
                return Transport.packetFilter((DbMappingFunction) this.predicate, obj);
            case 16:
                return Transport.hashFilter((DatabaseTaskFunction) this.predicate, obj);
            // Every variant from 17 upward lands in this branch.
            default:
                return Transport.packetPredicate((DatabaseTaskFunction) this.predicate, obj);
        }
    }
}
