/*
 * Suspend-lambda body that refreshes an SFTP view model: it builds the command's data, wraps the
 * ratio, model and path in a ModelRefreshStep, hands both to the model's dispatcher and returns
 * what await yields. create copies the captured fields into a fresh instance for each completion,
 * and invoke runs that copy from the start with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ModelRefreshTask extends ContinuationImpl3 implements Function2 {
    public final SftpViewModel model;
    public final FfmpegCommand command;
    public final double ratio;
    public final String path;

    public ModelRefreshTask(SftpViewModel model, FfmpegCommand command, double ratio, String path, Continuation completion) {
        super(2, completion);
        this.model = model;
        this.command = command;
        this.ratio = ratio;
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        double ratio = this.ratio;
        String path = this.path;
        return new ModelRefreshTask(this.model, this.command, ratio, path, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ModelRefreshTask) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried by the resumed value is rethrown before any work begins.
        ResultKt.throwOnFailure(result);
        SftpViewModel model = this.model;
        SftpDispatcher dispatcher = model.dispatcher;
        CharacterDictionary commandData = this.command.build();
        ModelRefreshStep step = new ModelRefreshStep(this.ratio, model, this.path);
        // These getClass calls throw NullPointerException on a null dispatcher or null command
        // data, before anything is dispatched.
        dispatcher.getClass();
        commandData.getClass();
        return dispatcher.dispatch(step, commandData).await();
    }
}
