/*
 * Suspend lambda that saves one key and value for a connection through the view model's
 * connectionStore. invoke builds a fresh copy bound to the given continuation and runs its body at
 * once with Unit. The body checks the resumed value with ResultKt.throwIfError and then saves. The
 * two kinds take separate branches with identical code, and create keeps the kind of the instance
 * it copies.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SendSuspendFunction extends ContinuationImpl3 implements Function2 {
    public final byte kind;
    public final ConnectionsViewModel viewModel;
    public final String connectionId;
    public final String key;
    public final String value;

    public SendSuspendFunction(ConnectionsViewModel connectionsViewModel, String str, String str2, String str3, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.viewModel = connectionsViewModel;
        this.connectionId = str;
        this.key = str2;
        this.value = str3;
    }

    /**
     * The scope argument is ignored; copies differ only in their continuation, and they share the
     * captured strings and view model.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.value;
        switch (this.kind) {
            case 0:
                return new SendSuspendFunction(this.viewModel, this.connectionId, this.key, str, continuation, (byte) 0);
            default:
                return new SendSuspendFunction(this.viewModel, this.connectionId, this.key, str, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((SendSuspendFunction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((SendSuspendFunction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        String str = this.value;
        String str2 = this.key;
        String str3 = this.connectionId;
        ConnectionsViewModel connectionsViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // Runs before the save, so if it throws, nothing is saved.
                ResultKt.throwIfError(obj);
                connectionsViewModel.connectionStore.save(str3, str2, str);
                return unit;
            default:
                ResultKt.throwIfError(obj);
                connectionsViewModel.connectionStore.save(str3, str2, str);
                return unit;
        }
    }
}
