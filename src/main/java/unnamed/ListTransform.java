package unnamed;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** Combines the latest saved profiles and workspaces into one pair for the shortcut sync. */
public final class ListTransform implements Function3<Object, Object, Continuation<? super Pair<Object, Object>>, Object> {
    public static final ListTransform INSTANCE = new ListTransform();

    @Override
    public Object invoke(Object profiles, Object workspaces, Continuation<? super Pair<Object, Object>> continuation) {
        return new Pair<>(profiles, workspaces);
    }
}
