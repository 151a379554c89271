/*
 * Coroutine body that generates an ED25519 key pair labeled with the given SshKey's label and
 * returns it as its result. create makes a fresh copy bound to a new continuation, invoke runs
 * invokeSuspend on that copy with Unit, and invokeSuspend does the work. Kind 0 and any other kind
 * take identical paths.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyGenerationContinuation extends ContinuationImpl3 implements Function2 {
    public final byte kind;
    public final SshKey request;

    public KeyGenerationContinuation(SshKey sshKey, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.request = sshKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.kind;
        SshKey sshKey = this.request;
        switch (b) {
            case 0:
                // The copy keeps request and maps any kind other than 0 to 1.
                return new KeyGenerationContinuation(sshKey, continuation, (byte) 0);
            default:
                return new KeyGenerationContinuation(sshKey, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                return ((KeyGenerationContinuation) create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((KeyGenerationContinuation) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        SshKey sshKey = this.request;
        KeyType keyAlgorithm = KeyType.ED25519;
        switch (b) {
            case 0:
                // Rethrows if resumed with a failure, so key generation runs only after a
                // successful resume.
                ResultKt.throwOnFailure(obj);
                return SharedHelpers2.generateKeyPair(keyAlgorithm, sshKey.label);
            default:
                ResultKt.throwOnFailure(obj);
                return SharedHelpers2.generateKeyPair(keyAlgorithm, sshKey.label);
        }
    }
}
