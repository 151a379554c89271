package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

public final class EventMatcherBuilder extends MatcherBuilderBase {
    public Lifecycle2 lifecycle;
    public Function2 callback = new DefaultCallback(2, null, (byte) 1);

    public EventMatcherBuilder(SessionHandle sessionHandle, String str) {
        super(sessionHandle, str);
        // getClass() throws NullPointerException when sessionHandle is null.
        sessionHandle.getClass();
    }

    public final ActionRegistry buildMatcher() {
        ItemPredicate eventMatcher = (ItemPredicate) this.eventMatcher;
        if (eventMatcher == null) {
            // If throwUninitialized returns, throw null raises NullPointerException. The method
            // never continues without a matcher.
            Objects2.throwUninitialized("eventMatcher");
            throw null;
        }
        MatcherOptions options = (MatcherOptions) this.options;
        SessionHandle sessionHandle = (SessionHandle) this.session;
        sessionHandle.getClass();
        ActionRegistry actionRegistry = new ActionRegistry((String) this.name, eventMatcher, sessionHandle, options);
        // The callback is attached before any rule is registered.
        MatcherSuspendLambda callbackLambda = new MatcherSuspendLambda(this, null, (byte) 6);
        actionRegistry.callback = callbackLambda;
        ArrayList arrayList = (ArrayList) this.entries;
        int size = arrayList.size();
        int i = 0;
        // Rules are registered in list order. An empty list leaves the registry with no rules.
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            actionRegistry.register((MatcherRule) obj);
        }
        return actionRegistry;
    }
}
