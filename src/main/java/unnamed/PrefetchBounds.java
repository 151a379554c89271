package unnamed;

import androidx.compose.foundation.lazy.LazyItemScopeImpl;

/**
 * foundation's LazyItemScopeImpl (the item scope that knows the list's size, for fillParentMax*) under
 * the name the lazy list builds it by; first and last are the two size states it starts unbounded.
 */
public final class PrefetchBounds {
    public final LazyItemScopeImpl scope = new LazyItemScopeImpl();
    public MutableIntValue first;
    public MutableIntValue last;
}
