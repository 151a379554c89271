package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.junit.Test;

public class CoroutineLauncherTest {

    /** A suspend lambda built on ContinuationImpl3 as the code builds them: it records its coroutine's name. */
    static final class NameRecorder extends ContinuationImpl3 implements Function2 {
        final List<String> names;

        NameRecorder(List<String> names, Continuation<Object> completion) {
            super(2, completion);
            this.names = names;
        }

        @Override
        public Continuation create(Object value, Continuation completion) {
            return new NameRecorder(names, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((NameRecorder) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            names.add(((CoroutineName) getContext().get(CoroutineName.Key)).getName());
            return Unit.INSTANCE;
        }
    }

    @Test
    public void launchUsesContextAndStartUnlessTheMaskLeavesThemAtTheirDefaults() {
        List<String> names = new ArrayList<>();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                Dispatchers.getUnconfined().plus(new CoroutineName("scope")));
        CoroutineName given = new CoroutineName("given");

        CoroutineLauncher.launch(scope, given, null, new NameRecorder(names, null), 2);
        CoroutineLauncher.launch(scope, given, null, new NameRecorder(names, null), 3);
        assertEquals(List.of("given", "scope"), names);

        Job lazy = CoroutineLauncher.launch(scope, given, CoroutineStart.LAZY, new NameRecorder(names, null), 1);
        assertEquals(2, names.size());
        lazy.start();
        assertEquals(List.of("given", "scope", "scope"), names);
    }
}
