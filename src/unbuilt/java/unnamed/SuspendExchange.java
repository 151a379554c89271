/*
 * Coroutine block that runs an FfmpegCommand over the SftpViewModel's session. create makes a
 * fresh copy bound to the new continuation, invoke runs that copy with Unit, and invokeSuspend
 * builds the command and passes it to CommandExecutor.execute, returning its result. Both variants
 * behave the same.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendExchange extends ContinuationImpl3 implements Function2 {
    public final byte variant;
    public final SftpViewModel viewModel;
    public final FfmpegCommand command;

    public SuspendExchange(SftpViewModel sftpViewModel, FfmpegCommand ffmpegCommand, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = sftpViewModel;
        this.command = ffmpegCommand;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.variant) {
            case 0:
                return ((SuspendExchange) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendExchange) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * The scope argument is not kept, and any variant other than 0 becomes 1.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new SuspendExchange(this.viewModel, this.command, continuation, (byte) 0);
            default:
                return new SuspendExchange(this.viewModel, this.command, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // command.build() runs on each invocation, after ResultKt.throwIfError has checked the
        // resume value, and the executor result becomes the block's result.
        switch (this.variant) {
            case 0:
                ResultKt.throwIfError(obj);
                return CommandExecutor.execute(this.viewModel.session, this.command.build());
            default:
                ResultKt.throwIfError(obj);
                return CommandExecutor.execute(this.viewModel.session, this.command.build());
        }
    }
}
