/*
 * Turns a two-argument call into one of three actions on the bound receiver, chosen by kind. Kind
 * 0 forwards a Composer and an int to a composable lambda. Kinds 1 and 2 take a duration from an
 * OffsetValue and launch a DelayedActionCoroutine in the target's scope. The two differ only in
 * the variant byte they pass, and both return the unit instance without waiting for the coroutine.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

/**
 * A {@link FunctionBase} bound to a receiver; {@link #kind} selects which call {@link #invoke} makes
 * on it.
 */
public final class ActionHandler2 extends FunctionBase implements Function2 {
    public final byte kind;

    public ActionHandler2(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte b = this.kind;
        UnitHolder u = UnitHolder.INSTANCE;
        Object r = this.receiver;

        switch (b) {
            case 0: {
                ((ComposableLambda) r).invoke((Composer) p1, ((Number) p2).intValue());
                return u;
            }
            case 1: {
                final long durationMs = ((OffsetValue) p1).value;
                final Continuation continuation = (Continuation) p2;
                final ActionTarget target = (ActionTarget) r;
                // The launch does not suspend the caller. The delayed work runs in its own
                // coroutine in the target's scope.
                CoroutineLauncher.launch(target.scopeHolder.scope(), null, null, new DelayedActionCoroutine(target, durationMs, null, (byte) 2), 3);
                return u;
            }
            // Every kind other than 0 and 1 takes this branch and builds variant 3.
            default: { // kind 2
                final long durationMs = ((OffsetValue) p1).value;
                final Continuation continuation = (Continuation) p2;
                final ActionTarget target = (ActionTarget) r;
                CoroutineLauncher.launch(target.scopeHolder.scope(), null, null, new DelayedActionCoroutine(target, durationMs, null, (byte) 3), 3);
                return u;
            }
        }
    }

}
