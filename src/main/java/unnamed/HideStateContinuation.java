/*
 * Coroutine body, in two variants, that reacts to a boolean state after it resumes. When flag is
 * set, it triggers the FocusRequester only if the pending check on state matches flag2; when both
 * flags are false, it resets state to false. create copies the captured values into a fresh
 * instance bound to a new continuation, and invoke builds that instance and runs its body at once.
 * The two variants differ only in which helper performs the pending check.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class HideStateContinuation extends ContinuationImpl3 implements Function2
{
    /**
     * 0 selects ConnectionStatusKt.isPending and any other value selects StateChecks.isPending;
     * create maps every non-zero variant to 1.
     */
    public final byte variant;
    public final boolean flag;
    public final boolean flag2;
    public final FocusRequester job;
    public final MutableState state;
    
    public HideStateContinuation(final boolean flag, final boolean flag2, final FocusRequester job, final MutableState state, final Continuation continuation, final byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.flag = flag;
        this.flag2 = flag2;
        this.job = job;
        this.state = state;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new HideStateContinuation(this.flag, this.flag2, this.job, this.state, continuation, (byte)0);
            default:
                return new HideStateContinuation(this.flag, this.flag2, this.job, this.state, continuation, (byte)1);
        }
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UnitHolder instance = UnitHolder.INSTANCE;
        final CoroutineScope scope = (CoroutineScope)o;
        final Continuation continuation = (Continuation)o2;
        switch (this.variant) {
            case 0:
                ((HideStateContinuation)this.create(scope, continuation)).invokeSuspend(instance);
                return instance;
            default:
                ((HideStateContinuation)this.create(scope, continuation)).invokeSuspend(instance);
                return instance;
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final UnitHolder instance = UnitHolder.INSTANCE;
        switch (this.variant) {
            case 0:
                // The resume value is handed to throwIfError before any state is read.
                AppUtils2.throwIfError(o);
                if (this.flag) {
                    if (ConnectionStatusKt.isPending(this.state) == this.flag2) {
                        DialogViewModel.trigger(this.job);
                    }
                }
                else if (!this.flag2) {
                    final ValueStateFlow valueStateFlow = (ValueStateFlow) ConnectionStatusKt.ZeroOffset;
                    this.state.setValue(Boolean.FALSE);
                }
                return instance;
            default:
                AppUtils2.throwIfError(o);
                if (this.flag) {
                    if (StateChecks.isPending(this.state) == this.flag2) {
                        DialogViewModel.trigger(this.job);
                    }
                }
                else if (!this.flag2) {
                    this.state.setValue(Boolean.FALSE);
                }
                return instance;
        }
    }
}
