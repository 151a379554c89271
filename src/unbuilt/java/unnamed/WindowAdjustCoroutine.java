/*
 * Suspend lambda with four bodies chosen by kind: growing a ChannelForwarder window, opening a
 * file stream at an offset, applying a scroll delta and growing an SshChannel window. create
 * builds a fresh instance of the same kind for each call, and invoke runs that copy's
 * invokeSuspend once with Unit, so amount and target travel from this instance into the copy. Only
 * kind 2 takes its target from create's argument; the other kinds copy the target they already
 * hold.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class WindowAdjustCoroutine extends ContinuationImpl3 implements Function2 {
    public final byte kind;
    /**
     * The window increment for kinds 0 and 3, the start offset for kind 1 and the scroll delta for
     * kind 2.
     */
    public final long amount;
    public Object target;

    /**
     * target must match kind: a ChannelForwarder for 0, a file path String for 1 and an SshChannel
     * for any value above 2.
     */
    public WindowAdjustCoroutine(Object obj, long j, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        target = obj;
        this.amount = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return new WindowAdjustCoroutine((ChannelForwarder) target, amount, continuation, (byte) 0);
            case 1:
                return new WindowAdjustCoroutine((String) target, amount, continuation, (byte) 1);
            case 2:
                // The kind 2 constructor leaves target unset, so it is filled from obj here.
                WindowAdjustCoroutine coroutine = new WindowAdjustCoroutine(amount, continuation);
                coroutine.target = obj;
                return coroutine;
            default:
                return new WindowAdjustCoroutine((SshChannel) target, amount, continuation, (byte) 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ((WindowAdjustCoroutine) create((ScopeHolder) obj, (Continuation) obj2)).invokeSuspend(UnitHolder.INSTANCE);
                return UnitHolder.INSTANCE;
            case 1:
                // Only kind 1 returns what invokeSuspend produced, the opened stream; the other
                // kinds return Unit.
                return ((WindowAdjustCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitHolder.INSTANCE);
            case 2:
                ((WindowAdjustCoroutine) create((ScrollHolder) obj, (Continuation) obj2)).invokeSuspend(UnitHolder.INSTANCE);
                return UnitHolder.INSTANCE;
            default:
                ((WindowAdjustCoroutine) create((ScopeHolder) obj, (Continuation) obj2)).invokeSuspend(UnitHolder.INSTANCE);
                return UnitHolder.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (kind) {
                case 0:
                    UnitHolder unitHolder = UnitHolder.INSTANCE;
                    // Each body first passes the resume value to AppUtils2.throwIfError, before it
                    // touches target.
                    AppUtils2.throwIfError(obj);
                    ((ChannelForwarder) target).window.increase(amount);
                    ChannelForwarder.log.info("Forwarding channel window adjust +" + amount + ", remote window now " + ((ChannelForwarder) target).window.remaining);
                    // A positive remaining window after the increase hands Unit to
                    // closeChannel.onEof. For example, remaining 32768 triggers the call, while 0
                    // or less does not.
                    if (((ChannelForwarder) target).window.remaining > 0) {
                        ((ChannelForwarder) target).closeChannel.onEof(unitHolder);
                    }
                    return unitHolder;
                case 1:
                    AppUtils2.throwIfError(obj);
                    // A missing file throws FileNotFoundException, which leaves through
                    // sneakyThrow unwrapped.
                    FileInputStream fileInputStream = new FileInputStream(new File((String) target));
                    // Only a positive offset moves the channel. With 0 or a negative amount the
                    // stream starts at the beginning of the file, and with 4096 reading starts at
                    // byte 4096.
                    if (amount > 0) {
                        fileInputStream.getChannel().position(amount);
                    }
                    return fileInputStream;
                case 2:
                    AppUtils2.throwIfError(obj);
                    ScrollHolder holder = (ScrollHolder) target;
                    long delta = amount;
                    ScrollingNode node = holder.node;
                    // Passes amount as the delta, together with the node's dragState and 1 as the
                    // third argument.
                    node.consumeScrollDelta(node.dragState, delta, 1);
                    return UnitHolder.INSTANCE;
                // Mirrors kind 0, but on the SshChannel's rateBucket and dataChannel.
                default:
                    UnitHolder unit = UnitHolder.INSTANCE;
                    AppUtils2.throwIfError(obj);
                    ((SshChannel) target).rateBucket.increase(amount);
                    SshChannel.LOG.info("Window adjust +" + amount + ", remote window now " + ((SshChannel) target).rateBucket.remaining);
                    if (((SshChannel) target).rateBucket.remaining > 0) {
                        ((SshChannel) target).dataChannel.onEof(unit);
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 2 constructor. target stays null until create assigns it.
     */
    public WindowAdjustCoroutine(long j, Continuation continuation) {
        super(2, continuation);
        kind = (byte) 2;
        amount = j;
    }

    // Rethrows checked I/O exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the checked exception passes the compiler and reaches the caller as the
        // same object.
        throw (T) thrown;
    }
}
