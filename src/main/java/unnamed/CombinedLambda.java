package unnamed;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import java.lang.reflect.Constructor;
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/**
 * Kind 7: the lazy list's item provider (foundation's LazyListItemProviderImpl) over the current
 * interval content, the list state, its item scope and the key index map of the nearest range. The
 * library keeps that class to its package, so it is made through its constructor.
 */
public final class CombinedLambda implements Function0 {
    public final State content;
    public final ListScrollState state;
    public final PrefetchBounds itemScope;
    public final byte kind;

    public CombinedLambda(State content, ListScrollState state, PrefetchBounds itemScope, byte kind) {
        this.content = content;
        this.state = state;
        this.itemScope = itemScope;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        LazyListIntervalContent intervals = (LazyListIntervalContent) content.getValue();
        NearestRangeKeyIndexMap map = new NearestRangeKeyIndexMap(state.state.getNearestRange$foundation(), intervals);
        try {
            return PROVIDER.newInstance(state.state, intervals, itemScope.scope, map);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LazyListItemProviderImpl", e);
        }
    }

    private static final Constructor<?> PROVIDER = providerConstructor();

    private static Constructor<?> providerConstructor() {
        try {
            Constructor<?> constructor = Class.forName("androidx.compose.foundation.lazy.LazyListItemProviderImpl").getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            return constructor;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
